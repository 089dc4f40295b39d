// Stand-in for the Appodeal SDK, which no registry here serves: a plain ad service stand-in that
// lets the app run. An interstitial is loaded once initialize has had a non-empty app key: show
// then returns true and reports shown, then closed, later on the main thread to the callbacks set
// by then; with none loaded, show returns false and reports nothing.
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

    public static boolean show(Activity activity, int adTypes) {
        if (appKey == null || appKey.isEmpty()) return false;
        Handler main = new Handler(Looper.getMainLooper());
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
        return true;
    }
}
