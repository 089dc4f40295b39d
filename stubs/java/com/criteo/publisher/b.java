// Stand-in for the Criteo Publisher SDK, which no registry here serves: a plain ad service
// stand-in with only what the banner event task com.criteo.publisher.m0.a_2 uses. The log entries of banner events.
package com.criteo.publisher;

public class b {
    /** The entry for a banner that failed to load. */
    public static String a(CriteoBannerView view) {
        return "BannerView(" + view + ") failed to load";
    }

    /** The entry for a banner that loaded. */
    public static String b(CriteoBannerView view) {
        return "BannerView(" + view + ") is loaded";
    }
}
