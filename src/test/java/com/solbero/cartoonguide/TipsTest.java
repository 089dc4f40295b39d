/*
 * Tests the tips list, its drawer, the tip detail page, the last tip's download button, the rate
 * dialog, and the drawer's share and privacy items. Before each test the default config is served
 * and the splash runs to its end, so the tip arrays, links and preferences on
 * Page_TheSplteamhaloash are filled. Tests that change the config serve and launch again before
 * opening the next page. Static state such as interstitialCounter and the stored preferences
 * outlives each activity, so tests reset it where the outcome depends on it.
 */
package com.solbero.cartoonguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    @Before
    public void loadConfig() throws Exception {
        AppFlow.serve();
        AppFlow.launch();
    }

    /**
     * A tall screen, so that all six rows get laid out and findViewHolderForAdapterPosition
     * returns a holder for each one.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void listShowsTheTipImagesAndTitlesInOrderWithNativeAdsInRowsTwoAndFive() {
        Page_allteamhalo_tips tips = Robolectric.buildActivity(Page_allteamhalo_tips.class).setup().get();
        AppFlow.idle(3000);
        RecyclerView strip = tips.findViewById(R.id.recyclerViewHoriz);
        RecyclerView list = tips.findViewById(R.id.recyclerView);
        // Six rows, one for each tip in the served config.
        assertEquals(6, list.getAdapter().getItemCount());
        // Images arrive asynchronously, so this waits until the strip's first picture has loaded
        // before checking the rows.
        AppFlow.idleUntil(() -> ((ImageView) strip.getChildAt(0).findViewById(R.id.xd_pic1)).getDrawable() != null);
        for (int i = 0; i < 6; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(Page_TheSplteamhaloash.TitlePre_Array[i], ((TextView) row.findViewById(R.id.title_preview)).getText().toString());
            // Native ad views are expected only at positions 2 and 5, that is, the third and sixth
            // rows.
            assertEquals(i == 2 || i == 5, row.findViewById(R.id.native_template).isShown());
        }
    }

    @Test
    public void menuButtonOpensAndClosesTheDrawer() {
        Page_allteamhalo_tips tips = Robolectric.buildActivity(Page_allteamhalo_tips.class).setup().get();
        DrawerLayout drawer = tips.findViewById(R.id.drawerl);
        tips.findViewById(R.id.menu_btn).performClick();
        AppFlow.idle(1000);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        tips.findViewById(R.id.menu_btn).performClick();
        AppFlow.idle(1000);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void tappingATipOpensItsDetailPageThroughAnInterstitialOnEveryOtherTap() throws Exception {
        // The counter is static and shared with other tests; it is reset because its starting
        // value decides which tap shows the interstitial.
        Page_allteamhalo_tips.interstitialCounter = 0;
        Page_allteamhalo_tips tips = Robolectric.buildActivity(Page_allteamhalo_tips.class).setup().get();
        AppFlow.idle(3000);
        RecyclerView list = tips.findViewById(R.id.recyclerView);
        MediaPlayer player = AppFlow.player();

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The first tap, from a counter of 0, is expected to show the interstitial, which pauses
        // the music until the detail page opens.
        AppFlow.idleUntil(() -> !player.isPlaying());
        Page_steteamhalopbystep detail = AppFlow.follow(Page_steteamhalopbystep.class);
        assertEquals(Page_TheSplteamhaloash.TitlePre_Array[1], ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertTrue(player.isPlaying());

        RecyclerView strip = tips.findViewById(R.id.recyclerViewHoriz);
        // The second tap skips the interstitial, so the music keeps playing and the tip's index
        // arrives as an intent extra.
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap's delay runs on the main looper's clock, as all the work after it does.
        AppFlow.idle(3000);
        Intent tip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(player.isPlaying());
        assertEquals(0, tip.getIntExtra(Page_steteamhalopbystep.tips, -1));
    }

    private static ActivityController<Page_steteamhalopbystep> openTip(int index) {
        // Builds the intent the list would send, with the tip index under the detail page's extra
        // key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Page_steteamhalopbystep.class).putExtra(Page_steteamhalopbystep.tips, index);
        return Robolectric.buildActivity(Page_steteamhalopbystep.class, intent).setup();
    }

    @Test
    public void detailShowsTheTitleImageAndTypedTextOfItsTipAlsoWhenLeftMidwayAndBackClosesIt() {
        ActivityController<Page_steteamhalopbystep> page = openTip(2);
        Page_steteamhalopbystep detail = page.get();
        AppFlow.idleUntil(() -> detail.typeWriterView.length() > 0);
        // Stops and resumes the page after typing has begun, to check that typing goes on to the
        // full content.
        page.pause().stop().restart().start().resume();
        // Waits for the full length and then compares the text exactly, which also catches typing
        // that restarted or doubled.
        AppFlow.idleUntil(() -> detail.typeWriterView.length() == Page_TheSplteamhaloash.Content_Array[2].length());
        assertEquals(Page_TheSplteamhaloash.Content_Array[2], detail.typeWriterView.getText().toString());
        assertEquals(Page_TheSplteamhaloash.TitlePre_Array[2], ((TextView) detail.findViewById(R.id.title)).getText().toString());
        AppFlow.idleUntil(() -> ((ImageView) detail.findViewById(R.id.imagetips)).getDrawable() != null);
        // The download button is expected only on the last tip, index 5.
        assertEquals(View.GONE, detail.findViewById(R.id.dlbtn).getVisibility());

        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void lastTipButtonQueuesTheDownloadOrOpensTheLinkOrStaysHidden() throws Exception {
        View button = openTip(5).get().findViewById(R.id.dlbtn);
        AppFlow.idleUntil(button::isShown);
        button.performClick();
        // Gives the button's delayed work 2.5 s of looper time before the queued request is
        // checked.
        AppFlow.idle(2500);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one request is queued, with the served link as its URI and downloadtitle as its
        // title.
        assertEquals(1, downloads.getRequestCount());
        assertEquals(Page_TheSplteamhaloash.btnlink, shadowOf(downloads.getRequest(0)).getUri().toString());
        assertEquals("Cartoon Guide theme", shadowOf(downloads.getRequest(0)).getTitle().toString());
        assertEquals("Successfully Downloaded", ShadowToast.getTextOfLatestToast());

        // In gplay mode the button is expected to open the link in a viewer instead of downloading
        // it, and to pause the music.
        AppFlow.serve("{\"isbtndl\": \"dl\"}", "{\"isbtndl\": \"gplay\"}");
        AppFlow.launch();
        View gplay = openTip(5).get().findViewById(R.id.dlbtn);
        AppFlow.idleUntil(gplay::isShown);
        gplay.performClick();
        Intent link = AppFlow.next();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Page_TheSplteamhaloash.btnlink, link.getDataString());
        assertFalse(AppFlow.player().isPlaying());

        AppFlow.serve("{\"isbtndl\": \"dl\"}", "{\"isbtndl\": \"false\"}");
        AppFlow.launch();
        Page_steteamhalopbystep last = openTip(5).get();
        // A fixed idle, because the button should never show here.
        AppFlow.idle(3000);
        assertTrue(last.findViewById(R.id.actstep).isShown());
        assertEquals(View.GONE, last.findViewById(R.id.dlbtn).getVisibility());
    }

    @Test
    public void rateDialogShowsOnceWhenReviewIsTrueAndOkayOpensTheStorePage() throws Exception {
        // With review true in the default config, the dialog shows on the first open.
        Robolectric.buildActivity(Page_allteamhalo_tips.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_okay).performClick();
        assertEquals("market://details?id=com.solbero.cartoonguide", AppFlow.next().getDataString());
        assertFalse(dialog.isShowing());
        // Reopening after okay must not show the dialog again, so the count of shown dialogs stays
        // at one.
        Robolectric.buildActivity(Page_allteamhalo_tips.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Clearing the shared preferences brings the dialog back; after cancel the next open shows
        // none, so the count ends at two.
        Page_TheSplteamhaloash.preferences.edit().clear().commit();
        Robolectric.buildActivity(Page_allteamhalo_tips.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        Robolectric.buildActivity(Page_allteamhalo_tips.class).setup();
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        // With review false the dialog stays away, even though the preferences were cleared.
        AppFlow.serve("{\"review\": \"true\"}", "{\"review\": \"false\"}");
        AppFlow.launch();
        Page_TheSplteamhaloash.preferences.edit().clear().commit();
        Robolectric.buildActivity(Page_allteamhalo_tips.class).setup();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void drawerSharesTheAppLinkAndOpensThePrivacyPage() {
        Page_allteamhalo_tips tips = Robolectric.buildActivity(Page_allteamhalo_tips.class).setup().get();
        NavigationView navigation = tips.findViewById(R.id.xd_nav_view);
        // Triggers the menu items directly, as a tap in the drawer would.
        navigation.getMenu().performIdentifierAction(R.id.a_6, 0);
        Intent share = AppFlow.next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Cartoon Guide ** Install from this link : https://play.google.com/store/apps/details?id=com.solbero.cartoonguide", share.getStringExtra(Intent.EXTRA_TEXT));

        navigation.getMenu().performIdentifierAction(R.id.a_8, 0);
        Pageteamhalo_Privacy privacy = AppFlow.follow(Pageteamhalo_Privacy.class);
        // The first visible text on the privacy page is expected to be the privacy string.
        assertEquals(privacy.getString(R.string.privacy_text), AppFlow.texts(privacy).get(0));
    }
}
