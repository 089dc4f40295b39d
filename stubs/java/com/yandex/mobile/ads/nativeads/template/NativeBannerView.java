// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: a plain ad service
// stand-in that lets the app run. A view that holds an ad shows a plain placeholder: a solid colour
// and the word "Ad".
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.ads.nativeads.NativeAd;

public class NativeBannerView extends AppCompatTextView {
    public NativeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAd(NativeAd ad) {
        setBackgroundColor(Color.rgb(0x8E, 0x24, 0xAA));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }
}
