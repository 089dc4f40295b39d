// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: a plain ad service
// stand-in that lets the app run. A banner with a block id gets its ad on the main thread after
// loadAd returns and shows a plain placeholder: a solid colour and the word "Ad".
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.ads.common.AdRequest;

public class BannerAdView extends AppCompatTextView {
    private String blockId;

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    /**
     * Empty in this stub; in Yandex the method sets the banner's size.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
        if (blockId == null || blockId.isEmpty()) return;
        post(new Runnable() {
            @Override
            public void run() {
                setBackgroundColor(Color.rgb(0x43, 0xA0, 0x47));
                setTextColor(Color.WHITE);
                setGravity(Gravity.CENTER);
                setText("Ad");
            }
        });
    }
}
