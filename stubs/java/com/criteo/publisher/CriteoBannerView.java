// Stand-in for the Criteo Publisher SDK, which no registry here serves: a plain ad service
// stand-in with only what the banner event task com.criteo.publisher.m0.a_2 uses.
package com.criteo.publisher;

import android.content.Context;
import android.view.View;

public class CriteoBannerView extends View {
    public CriteoBannerView(Context context) {
        super(context);
    }
}
