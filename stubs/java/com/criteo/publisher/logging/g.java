// Stand-in for the Criteo Publisher SDK, which no registry here serves: a plain ad service
// stand-in with only what the banner event task com.criteo.publisher.m0.a_2 uses. A logger that writes its entries to the Android log.
package com.criteo.publisher.logging;

import android.util.Log;

public class g {
    private final String tag;

    g(String tag) {
        this.tag = tag;
    }

    public void a(String entry) {
        Log.i(tag, entry);
    }
}
