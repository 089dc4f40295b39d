/*
 * Starts two ad SDKs for the stored activity when init is called: the Yandex mobile ads SDK with
 * an empty completion callback, then Appodeal for interstitials using the app key read from the
 * splash screen's static fields.
 */
package com.solbero.cartoonguide;

import android.app.Activity;

import com.appodeal.ads.Appodeal;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

public class AdsManager {

    Activity activity;

    //Interstitial
    public static InterstitialAd mInterstitialAd;

    public AdsManager(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        MobileAds.initialize(activity, new InitializationListener() {
            @Override
            public void onInitializationCompleted() {

            }
        });

        // appkey is null until the splash screen's config parse sets it, so init must run after
        // that parse.
        Appodeal.initialize(activity, Page_TheSplteamhaloash.appkey, Appodeal.INTERSTITIAL, true);

        if (Page_TheSplteamhaloash.teststatus.equals("true")){
            Appodeal.setTesting(true);
        }

    }


}
