package com.solbero.cartoonguide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import configserver.ConfigServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs the app under Robolectric as a device would: the stand-in configuration server on
 * 127.0.0.1, media for MediaPlayer, the main looper's clock, and the activities the app starts.
 */
final class AppFlow {
    /**
     * Relative to the working directory of the test run.
     */
    private static final Path CONFIG = Paths.get("stubs/config");
    /**
     * Created once per JVM and reused; later serve calls only rewrite app.json in it.
     */
    private static Path served;

    private AppFlow() {
    }

    /**
     * Serves a copy of stubs/config whose app.json has each pair of strings replaced, and points
     * the splash at it.
     */
    static void serve(String... replacements) throws IOException {
        if (served == null) {
            served = Files.createTempDirectory("config");
            try (Stream<Path> files = Files.walk(CONFIG)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Path copy = served.resolve(CONFIG.relativize(file).toString());
                    if (Files.isDirectory(file)) Files.createDirectories(copy);
                    else Files.copy(file, copy);
                }
            }
            // Set only on the first call, so a test that changes url must restore it.
            Page_TheSplteamhaloash.url = ConfigServer.start(served) + "/app.json";
        }
        // Always rereads the original file, so replacements never build up across calls.
        String json = Files.readString(CONFIG.resolve("app.json"));
        // Replaces every occurrence as plain text. The strings come in (old, new) pairs, so an odd
        // count throws.
        for (int i = 0; i < replacements.length; i += 2) json = json.replace(replacements[i], replacements[i + 1]);
        Files.writeString(served.resolve("app.json"), json);
        // Every source reports a 60000 ms length and 0 ms preparation delay, so MediaPlayer.create
        // succeeds. A test that needs other media must set its provider after serve.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** Idles the main looper 100 ms at a time while other threads work, until done holds. */
    static void idleUntil(BooleanSupplier done) {
        // 30 s of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // Lets Volley and server threads run between looper steps.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the next activity that the app starts and returns its intent. */
    static Intent next() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each started activity is seen
        // once.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the next activity that the app starts, checks that it is a cls and starts it. */
    static <T extends Activity> T follow(Class<T> cls) {
        Intent intent = next();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the launcher activity and returns the intent that it starts once it has loaded. */
    static Intent launch() {
        Robolectric.buildActivity(Page_TheSplteamhaloash.class).setup();
        return next();
    }

    /** The background music's player, null until the music first starts. */
    static MediaPlayer player() throws ReflectiveOperationException {
        Field player = LaunchMusic.class.getDeclaredField("player");
        player.setAccessible(true);
        // launchMusic is static, so this reads the player left by the latest splash.
        return (MediaPlayer) player.get(Page_TheSplteamhaloash.launchMusic);
    }

    /** The texts shown on the activity's screen. */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown needs the view and all its ancestors visible, so hidden subtrees are skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
