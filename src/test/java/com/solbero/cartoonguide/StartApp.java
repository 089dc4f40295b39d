package com.solbero.cartoonguide;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command of the README, not a test: starts the app on Robolectric as Android's
 * launcher would, against the stand-in configuration server, and prints each screen it reaches
 * with its visible texts, up to guide page 1 (or the test screen).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppFlow.serve();
        // Uses the manifest's launcher intent, so this follows whichever activity is marked as the
        // launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(BuildConfig.class.getPackage().getName());
        Activity splash = show(launcher);
        // Waited for before printing the splash, so its texts are the ones after loading, ending
        // at "100 %".
        Intent next = AppFlow.next();
        print(splash);
        Activity page = show(next);
        // Page 1 types its text, so waiting for Next makes the printout show all of it.
        if (page instanceof Pageteamhalonum1) AppFlow.idleUntil(page.findViewById(R.id.next1)::isShown);
        print(page);
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + AppFlow.texts(activity));
    }
}
