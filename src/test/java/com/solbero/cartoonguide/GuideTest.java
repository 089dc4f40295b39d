package com.solbero.cartoonguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import in.codeshuffle.typewriterview.TypeWriterView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Before
    public void loadConfig() throws Exception {
        AppFlow.serve();
    }

    @Test
    public void pageOneTypesTheEntryTextThenNextOpensPageTwo() {
        Robolectric.buildActivity(Page_TheSplteamhaloash.class).setup();
        Pageteamhalonum1 page = AppFlow.follow(Pageteamhalonum1.class);
        View next = page.findViewById(R.id.next1);
        assertEquals(View.GONE, next.getVisibility());

        AppFlow.idleUntil(next::isShown);
        assertEquals("Welcome to the Cartoon Guide!", ((TypeWriterView) page.findViewById(R.id.textView1)).getText().toString());
        next.performClick();
        AppFlow.follow(Pagenteamhaloum2.class);
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageTwoTypesItsTextAndLeadsThroughTheInterstitialToPageFourPausingTheMusic() throws Exception {
        AppFlow.launch();
        Pagenteamhaloum2 page = Robolectric.buildActivity(Pagenteamhaloum2.class).setup().get();
        View button = page.findViewById(R.id.btn);
        AppFlow.idleUntil(button::isShown);
        assertEquals(Page_TheSplteamhaloash.welcometxt0, Pagenteamhaloum2.typeWriterView.getText().toString());
        assertEquals("Ad", ((TextView) page.findViewById(R.id.banner_ad_view)).getText().toString());

        button.performClick();
        MediaPlayer player = AppFlow.player();
        AppFlow.idleUntil(() -> !player.isPlaying());
        AppFlow.follow(Pagenuteamhalom4.class);
        assertTrue(player.isPlaying());
    }

    @Test
    public void pageFourTypesOnceTheNativeAdAnswersLoadedOrFailedAndOpensPageFive() throws Exception {
        for (String nativeId : new String[] {"demo-native-1", ""}) {
            AppFlow.serve("demo-native-1", nativeId);
            AppFlow.launch();
            Pagenuteamhalom4 page = Robolectric.buildActivity(Pagenuteamhalom4.class).setup().get();
            View button = page.findViewById(R.id.btn);
            AppFlow.idleUntil(button::isShown);
            assertEquals(Page_TheSplteamhaloash.welcometxt, Pagenuteamhalom4.typeWriterView.getText().toString());
            assertEquals(nativeId.isEmpty(), page.findViewById(R.id.native_template).getVisibility() == View.GONE);

            button.performClick();
            AppFlow.follow(Pageteamhalonum5.class);
        }
    }

    @Test
    public void pageFiveLeadsThroughTheInterstitialToPageThreeAlsoWhenTheAdFailsToShow() throws Exception {
        for (String appKey : new String[] {"demo-app-key", ""}) {
            AppFlow.serve("demo-app-key", appKey);
            AppFlow.launch();
            Pageteamhalonum5 page = Robolectric.buildActivity(Pageteamhalonum5.class).setup().get();
            View button = page.findViewById(R.id.btn);
            AppFlow.idleUntil(button::isShown);
            assertEquals(Page_TheSplteamhaloash.welcometxt2, Pageteamhalonum5.typeWriterView.getText().toString());

            button.performClick();
            AppFlow.follow(Pagenteamhaloum3.class);
        }
    }

    @Test
    public void pageThreeButtonOpensTheTipsAndStaysHiddenInTestMode() throws Exception {
        AppFlow.launch();
        Pagenteamhaloum3 page = Robolectric.buildActivity(Pagenteamhaloum3.class).setup().get();
        View button = page.findViewById(R.id.next8);
        AppFlow.idleUntil(button::isShown);
        button.performClick();
        AppFlow.follow(Page_allteamhalo_tips.class);
        assertTrue(page.isFinishing());

        AppFlow.serve("{\"teststatus\": \"false\"}", "{\"teststatus\": \"true\"}");
        AppFlow.launch();
        page = Robolectric.buildActivity(Pagenteamhaloum3.class).setup().get();
        AppFlow.idle(3000);
        assertEquals(View.GONE, page.findViewById(R.id.next8).getVisibility());
        assertTrue(page.findViewById(R.id.act3).isShown());
    }
}
