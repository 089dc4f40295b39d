// Stand-in for the Appodeal SDK, which no registry here serves: a plain ad service stand-in that
// lets the app run. An interstitial shown after initialize with a non-empty app key
// reports shown, then closed; otherwise its show fails. The app sets its callbacks after show
// returns, so they are called later on the main thread, whichever are set by then.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Appodeal {
    public static final int INTERSTITIAL = 3;
    private static final long SHOW_MS = 1000;
    private static String appKey;
    private static InterstitialCallbacks callbacks;

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
        Appodeal.appKey = appKey;
    }

    public static void setTesting(boolean testing) {
        // Every ad of this stand-in is a placeholder already.
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        Appodeal.callbacks = callbacks;
    }

    public static void show(Activity activity, int adTypes) {
        Handler main = new Handler(Looper.getMainLooper());
        if (appKey == null || appKey.isEmpty()) {
            main.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (callbacks != null) callbacks.onInterstitialShowFailed();
                }
            }, SHOW_MS);
            return;
        }
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callbacks != null) callbacks.onInterstitialShown();
            }
        }, SHOW_MS);
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callbacks != null) callbacks.onInterstitialClosed();
            }
        }, 2 * SHOW_MS);
    }
}
