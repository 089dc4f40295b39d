/*
 * Drives the guide pages under Robolectric against the config server that AppFlow starts. The
 * tests check the typed texts, the buttons that show once typing ends, and the page each button
 * opens. Each test serves the default config first. Tests that read values from the splash call
 * AppFlow.launch, so the static fields on Page_TheSplteamhaloash are filled before a page uses
 * them. Loops over config variants call serve again, which rewrites app.json in place before the
 * next launch.
 */
package com.solbero.cartoonguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import in.codeshuffle.typewriterview.TypeWriterView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Before
    public void loadConfig() throws Exception {
        AppFlow.serve();
    }

    @Test
    public void pageOneTypesTheEntryTextThenNextOpensPageTwo() {
        // Only the splash is built here, not launch(), so follow can take the page-one intent that
        // the splash starts.
        Robolectric.buildActivity(Page_TheSplteamhaloash.class).setup();
        Pageteamhalonum1 page = AppFlow.follow(Pageteamhalonum1.class);
        View next = page.findViewById(R.id.next1);
        // The button starts hidden and is expected to show only after typing ends, which the wait
        // below relies on.
        assertEquals(View.GONE, next.getVisibility());

        // idleUntil moves the main looper on in 100 ms steps, for up to 30 s of wall time, so the
        // typewriter's delayed posts run.
        AppFlow.idleUntil(next::isShown);
        assertEquals("Welcome to the Cartoon Guide!", ((TypeWriterView) page.findViewById(R.id.textView1)).getText().toString());
        next.performClick();
        AppFlow.follow(Pagenteamhaloum2.class);
        // Page one is expected to finish itself once it has opened page two.
        assertTrue(page.isFinishing());
    }

    /** Opens the page and waits for its button, which shows once typing ends, then checks the typed text. */
    private static Activity typed(Class<? extends Activity> page, String text) {
        // Started directly, without the intent a previous page would send; the text comes from
        // static fields that an earlier launch filled.
        Activity activity = Robolectric.buildActivity(page).setup().get();
        AppFlow.idleUntil(activity.findViewById(R.id.btn)::isShown);
        assertEquals(text, ((TextView) activity.findViewById(R.id.typeWriterView)).getText().toString());
        return activity;
    }

    @Test
    public void pageTwoTypesItsTextAndLeadsThroughTheInterstitialToPageFourPausingTheMusic() throws Exception {
        // launch runs the splash to its end, so welcometxt0 and the music player are set before
        // page two opens.
        AppFlow.launch();
        Activity page = typed(Pagenteamhaloum2.class, Page_TheSplteamhaloash.welcometxt0);
        assertEquals("Ad", ((TextView) page.findViewById(R.id.banner_ad_view)).getText().toString());

        page.findViewById(R.id.btn).performClick();
        MediaPlayer player = AppFlow.player();
        // The click is expected to pause the music while the interstitial shows; the wait fails
        // with timed out if it never pauses.
        AppFlow.idleUntil(() -> !player.isPlaying());
        AppFlow.follow(Pagenuteamhalom4.class);
        assertTrue(player.isPlaying());
    }

    @Test
    public void pageFourTypesOnceTheNativeAdAnswersLoadedOrFailedAndOpensPageFive() throws Exception {
        // The second pass serves an empty native id, so the ad cannot load; both passes must still
        // type the text and lead on to page five.
        for (String nativeId : new String[] {"demo-native-1", ""}) {
            AppFlow.serve("demo-native-1", nativeId);
            AppFlow.launch();
            Activity page = typed(Pagenuteamhalom4.class, Page_TheSplteamhaloash.welcometxt);
            // An empty id expects the template to be hidden, and the real id expects it to be
            // shown.
            assertEquals(nativeId.isEmpty(), page.findViewById(R.id.native_template).getVisibility() == View.GONE);

            page.findViewById(R.id.btn).performClick();
            AppFlow.follow(Pageteamhalonum5.class);
        }
    }

    @Test
    public void pageFiveLeadsThroughTheInterstitialToPageThreeAlsoWhenTheAdFailsToShow() throws Exception {
        // An empty app key is served on the second pass, and page three must open either way.
        for (String appKey : new String[] {"demo-app-key", ""}) {
            AppFlow.serve("demo-app-key", appKey);
            AppFlow.launch();
            typed(Pageteamhalonum5.class, Page_TheSplteamhaloash.welcometxt2).findViewById(R.id.btn).performClick();
            AppFlow.follow(Pagenteamhaloum3.class);
        }
    }

    @Test
    public void pagesTwoFourAndFiveTypeOnToTheirButtonWhenTheUserLeavesMidwayAndReturns() {
        AppFlow.launch();
        for (Class<? extends Activity> cls : List.of(Pagenteamhaloum2.class, Pagenuteamhalom4.class, Pageteamhalonum5.class)) {
            ActivityController<? extends Activity> page = Robolectric.buildActivity(cls).setup();
            TextView text = page.get().findViewById(R.id.typeWriterView);
            AppFlow.idleUntil(() -> text.length() > 0);
            // Leaves and returns midway through typing; the wait after it fails unless typing
            // carries on to the end and shows the button.
            page.pause().stop().restart().start().resume();
            AppFlow.idleUntil(page.get().findViewById(R.id.btn)::isShown);
        }
    }

    @Test
    public void leavingPageTwoOrFiveRightAfterItsButtonShowsNoDialogAndOpensNoPage() {
        AppFlow.launch();
        for (Class<? extends Activity> cls : List.of(Pagenteamhaloum2.class, Pageteamhalonum5.class)) {
            ActivityController<? extends Activity> page = Robolectric.buildActivity(cls).setup();
            View button = page.get().findViewById(R.id.btn);
            AppFlow.idleUntil(button::isShown);
            button.performClick();
            // Back and destroy follow right after the click, then 8 s of looper time pass, so any
            // delayed dialog or page start would have run.
            page.get().onBackPressed();
            page.pause().stop().destroy();
            AppFlow.idle(8000);
            assertNull(ShadowDialog.getLatestDialog());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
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

        // The key and spacing must match app.json exactly, or replace changes nothing and the
        // second half runs on the default config.
        AppFlow.serve("{\"teststatus\": \"false\"}", "{\"teststatus\": \"true\"}");
        AppFlow.launch();
        page = Robolectric.buildActivity(Pagenteamhaloum3.class).setup().get();
        // A fixed idle instead of a wait, because the button is expected never to show.
        AppFlow.idle(3000);
        assertEquals(View.GONE, page.findViewById(R.id.next8).getVisibility());
        assertTrue(page.findViewById(R.id.act3).isShown());
    }
}
