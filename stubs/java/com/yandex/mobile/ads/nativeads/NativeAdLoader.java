// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: a plain ad service
// stand-in that lets the app run. The loader answers on the main thread after loadAd returns: an
// ad when the request's id is non-empty, a failure otherwise.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestError;

public class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(final NativeAdRequestConfiguration configuration) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (configuration.adUnitId == null || configuration.adUnitId.isEmpty()) {
                    listener.onAdFailedToLoad(new AdRequestError());
                } else {
                    listener.onAdLoaded(new NativeAd());
                }
            }
        });
    }
}
