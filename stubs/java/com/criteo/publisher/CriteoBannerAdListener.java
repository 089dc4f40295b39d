// Stand-in for the Criteo Publisher SDK, which no registry here serves: a plain ad service
// stand-in with only what the banner event task com.criteo.publisher.m0.a_2 uses.
package com.criteo.publisher;

public interface CriteoBannerAdListener {
    void onAdReceived(CriteoBannerView view);

    void onAdFailedToReceive(CriteoErrorCode code);

    void onAdClicked();

    void onAdLeftApplication();
}
