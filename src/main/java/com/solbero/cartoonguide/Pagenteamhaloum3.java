/*
 * Shows a page with a banner ad and a native ad, then lets the user continue to
 * Page_allteamhalo_tips. A spinner shows for 2 s while both ads are requested, and then the
 * content is revealed. The next button is made visible by the 2 s reveal or by the native ad's
 * load result, whichever comes first. In every case this happens only when
 * Page_TheSplteamhaloash.teststatus is not "true". Tapping the button plays its loading animation
 * and, 2 s later, opens the tips page and finishes this one.
 */
package com.solbero.cartoonguide;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import java.util.TimerTask;

public class Pagenteamhaloum3 extends AppCompatActivity {

    TextView textView1;
    CircularProgressButton circularProgressButton;
    RelativeLayout act3;
    ProgressBar prog;
    private Handler handler = new Handler();
    BannerAdView mBannerAdView;//bannerAd
    private NativeBannerView mNativeBannerView;//NativeBannerView
    private NativeAdLoader mNativeAdLoader;//NativeBannerView
    private TimerTask timerTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiteamhaloty_3);


        act3=findViewById(R.id.act3);
        act3.setVisibility(View.GONE);
        prog=findViewById(R.id.prog);
        prog.setVisibility(View.VISIBLE);
        circularProgressButton=findViewById(R.id.next8);
        circularProgressButton.setVisibility(View.GONE);
        Typeface font = Typeface.createFromAsset(getAssets(), Page_TheSplteamhaloash.fontxt);
        Typeface font1=Typeface.createFromAsset(getAssets(), Page_TheSplteamhaloash.fontbtn);
        // Starts the shared music on each creation of this page.
        Page_TheSplteamhaloash.launchMusic.startmusic();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        circularProgressButton.setTextSize(40);
        textView1=findViewById(R.id.textView1);

        circularProgressButton.setTypeface(font1);
        textView1.setTypeface(font);
        textView1.setTextSize(40);
        mBannerAdView =findViewById(R.id.banner_ad_view);//bannerAd
        mBannerAdView.setBlockId(Page_TheSplteamhaloash.banid);//bannerAd
        mBannerAdView.setAdSize(AdSize.stickySize(-1));//bannerAd
        mBannerAdView.setVisibility(View.VISIBLE);//bannerAd
        AdRequest adRequest = new AdRequest.Builder().build(); //bannerAd
        mBannerAdView.loadAd(adRequest);
        mNativeBannerView = findViewById(R.id.native_template);//NativeBannerView
        // The loader must exist before refreshNativeAd uses it, and mNativeBannerView must already
        // be found because refreshNativeAd hides it.
        createNativeAdLoader();//NativeBannerView
        refreshNativeAd();
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                prog.setVisibility(View.GONE);
                act3.setVisibility(View.VISIBLE);
                // This is an exact, case-sensitive match: only the string "true" keeps the button
                // hidden, while any other value, such as "True", shows it.
                if(!Page_TheSplteamhaloash.teststatus.equals("true")){
                    circularProgressButton.setVisibility(View.VISIBLE);
                }

            }
        }, 2000);
        circularProgressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(getApplicationContext(), Page_allteamhalo_tips.class);

                circularProgressButton.startAnimation();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(intent);
                        // Finishing takes this page off the back stack, so going back from the
                        // tips page does not return here.
                        finish();
                    }
                },2000);
            }
        });
    }


    /**
     * Initialised as a field, so it exists before onCreate calls createNativeAdLoader. Both
     * outcomes apply the same teststatus rule as the 2 s reveal, so the button's final state does
     * not depend on which one finishes first.
     */
    private final NativeAdLoadListener mNativeAdLoadListener = new NativeAdLoadListener() {//NativeBannerView
        @Override
        public void onAdLoaded(@NonNull NativeAd nativeAd) {
            circularProgressButton.setVisibility(View.VISIBLE);
            if(Page_TheSplteamhaloash.teststatus.equals("true")){
                circularProgressButton.setVisibility(View.GONE);
            }
            bindNativeAd(nativeAd);
        }

        @Override
        public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
            // On failure the native view stays hidden, as refreshNativeAd left it; only the button
            // is updated.
            circularProgressButton.setVisibility(View.VISIBLE);
            if(Page_TheSplteamhaloash.teststatus.equals("true")){
                circularProgressButton.setVisibility(View.GONE);
            }
        }
    };

    private void createNativeAdLoader() { //NativeBannerView
        mNativeAdLoader = new NativeAdLoader(this);
        mNativeAdLoader.setNativeAdLoadListener(mNativeAdLoadListener);
    }

    private void refreshNativeAd() { //NativeBannerView
        // The view stays hidden until an ad is bound, so no empty template shows while the request
        // runs.
        mNativeBannerView.setVisibility(View.GONE);
        NativeAdRequestConfiguration request =
                new NativeAdRequestConfiguration.Builder(Page_TheSplteamhaloash.nativeid)
                        .setShouldLoadImagesAutomatically(true)
                        .build();
        mNativeAdLoader.loadAd(request);

    }

    private void bindNativeAd(NativeAd nativeAd) { //NativeBannerView
        // Binding and showing happen together, so the view is visible only with an ad set in it.
        mNativeBannerView.setAd(nativeAd);
        mNativeBannerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

}
