// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: a plain ad service
// stand-in that lets the app run.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
