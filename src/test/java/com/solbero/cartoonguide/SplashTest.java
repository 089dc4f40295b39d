/*
 * Covers the splash screen's start-up: no network, a normal load of the served config, test mode,
 * the niche choices, music that cannot play, and each way the config load can fail. Most tests
 * rewrite app.json through AppFlow.serve, start the splash, then read the static fields it fills.
 * The failure test points Page_TheSplteamhaloash.url at a local server that fails after a set
 * number of answers. It restores the field in a finally block, because later tests share it.
 */
package com.solbero.cartoonguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void offlineStartShowsTheNoInternetDialog() throws Exception {
        // Served even for the offline case, so the url field is set as in the other tests.
        AppFlow.serve();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the connectivity service reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Page_TheSplteamhaloash.class).setup();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet Connection", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Please enable Mobile Data or wifi to access this. Press ok to Exit", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Ok", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void onlineStartLoadsTheServerConfigAndOpensPageOneWithMusic() throws Exception {
        AppFlow.serve();
        Page_TheSplteamhaloash splash = Robolectric.buildActivity(Page_TheSplteamhaloash.class).setup().get();
        // next waits for the activity the splash starts, and for the default config that must be
        // page one.
        assertEquals(Pageteamhalonum1.class.getName(), AppFlow.next().getComponent().getClassName());
        assertEquals("100 %", ((TextView) splash.findViewById(R.id.text_View)).getText().toString());

        // These values come from the stubs/config app.json that the server copies.
        assertEquals("false", Page_TheSplteamhaloash.teststatus);
        assertEquals("demo-app-key", Page_TheSplteamhaloash.appkey);
        assertEquals("Cartoon Guide theme", Page_TheSplteamhaloash.downloadtitle);
        assertEquals(6, Page_TheSplteamhaloash.length);
        assertEquals("Add sound and music", Page_TheSplteamhaloash.TitlePre_Array[5]);
        // Image paths are expected to be resolved against the server's address, and its port
        // changes from run to run, hence the pattern.
        assertTrue(Page_TheSplteamhaloash.ImgPre_Array[0].matches("http://127.0.0.1:\\d+/img/tip1.png"));
        assertTrue(Page_TheSplteamhaloash.music.endsWith("/music/casual.wav"));
        // player() reads the private player field of the shared LaunchMusic by reflection.
        assertTrue(AppFlow.player().isPlaying());
        assertTrue(AppFlow.player().isLooping());
        // The percent bar ends at 100 % and opens page 1 once.
        AppFlow.idle(1000);
        // A second start of page one would show up here, so null means it was started only once.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void testStatusTrueOpensTheTestScreenWithoutMusic() throws Exception {
        AppFlow.serve("{\"teststatus\": \"false\"}", "{\"teststatus\": \"true\"}");
        // teststatus true is expected to open the test screen and leave the player field unset, so
        // player() returns null.
        assertEquals(DumteamhaloActivity.class.getName(), AppFlow.launch().getComponent().getClassName());
        assertNull(AppFlow.player());
    }

    @Test
    public void nichePicksItsMusicEntryAndFontsAndAnyOtherNicheTheDefaults() throws Exception {
        // Each row holds the served niche, the expected music name, the text font and the button
        // font. The mixed case checks that matching ignores case, and unknown niches fall back to
        // the default music and the casual fonts.
        String[][] cases = {
            {"horror", "horror", "hoteamhalorror.ttf", "hoteamhalorrorbtn.ttf"},
            {"Casual", "casual", "cateamhalosual.ttf", "teamhalocasualbtn.ttf"},
            {"ACTION", "action", "actteamhaloion.ttf", "actteamhaloionbtn.otf"},
            {"kids", "kids", "kiteamhalod.ttf", "kidbteamhalotn.ttf"},
            {"none", "default", "cateamhalosual.ttf", "teamhalocasualbtn.ttf"},
            {"sports", "default", "cateamhalosual.ttf", "teamhalocasualbtn.ttf"},
        };
        for (String[] c : cases) {
            // serve copies the untouched stubs/config app.json each time, so only this case's
            // niche differs.
            AppFlow.serve("{\"niche\": \"casual\"}", "{\"niche\": \"" + c[0] + "\"}");
            AppFlow.launch();
            assertTrue(c[0], Page_TheSplteamhaloash.music.endsWith("/music/" + c[1] + ".wav"));
            assertEquals(c[0], c[2], Page_TheSplteamhaloash.fontxt);
            assertEquals(c[0], c[3], Page_TheSplteamhaloash.fontbtn);
            // Both fonts are assets, so every page can create them.
            RuntimeEnvironment.getApplication().getAssets().open(c[2]).close();
            RuntimeEnvironment.getApplication().getAssets().open(c[3]).close();
        }
    }

    @Test
    public void musicThatCannotBePlayedLeavesTheAppGoingWithoutIt() throws Exception {
        AppFlow.serve();
        // A provider that returns null leaves ShadowMediaPlayer without media info for any source,
        // so the music never starts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        assertEquals(Pageteamhalonum1.class.getName(), AppFlow.launch().getComponent().getClassName());
        // The player field stays null, yet the app still reaches page one; the stop call that
        // follows must not throw with no player.
        assertNull(AppFlow.player());
        // What an interstitial does when it shows.
        Page_TheSplteamhaloash.launchMusic.stopmusic();
    }

    @Test
    public void aFailedConfigOrContentRequestOrAConfigWithAMissingEntryShowsTheExitDialog() throws Exception {
        // The spinner never stops here: frames come only as the clock moves, as on a device, so
        // that the looper doesn't idle through frames forever.
        ShadowChoreographer.setPaused(true);
        // Renaming the downloadtitle key leaves the config without that entry, which is the first
        // failure case.
        AppFlow.serve("{\"downloadtitle\"", "{\"title\"");
        showsTheExitDialog();

        // Serves the unchanged config again and keeps its url, so failingAfter can fetch it and
        // the field can be restored afterwards.
        AppFlow.serve();
        String config = Page_TheSplteamhaloash.url;
        try {
            // With answered 0 the first request, for the config, fails. With 1 the config is
            // answered with 200 and the next request, for the content, gets 500.
            for (int answered = 0; answered < 2; answered++) {
                Page_TheSplteamhaloash.url = failingAfter(answered, config);
                showsTheExitDialog();
            }
        } finally {
            Page_TheSplteamhaloash.url = config;
        }
    }

    private static void showsTheExitDialog() {
        // Kept so that the wait below ends only when a new dialog appears, not on one left over
        // from an earlier case.
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(Page_TheSplteamhaloash.class).setup();
        AppFlow.idleUntil(() -> ShadowDialog.getLatestDialog() != before);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet Connection", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // No activity may have been started alongside the dialog.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A server on 127.0.0.1 that answers its first requests with the config at url, then fails. */
    private static String failingAfter(int answers, String url) throws IOException {
        // The config bytes are read once from the running server, so the handler answers with
        // exactly the same content.
        byte[] config;
        try (InputStream in = new URL(url).openStream()) {
            config = in.readAllBytes();
        }
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system choose a free port, which is read back below to build the url.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // getAndIncrement counts every request, so with answers 1 the first request gets the
            // config and every later one gets 500.
            if (requests.getAndIncrement() < answers) {
                exchange.sendResponseHeaders(200, config.length);
                exchange.getResponseBody().write(config);
            } else {
                // A length of -1 sends the status with no body.
                exchange.sendResponseHeaders(500, -1);
            }
            // Closing the exchange completes the response, so the client's read can finish.
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app.json";
    }
}
