/*
 * Shows the page that Pagenteamhaloum2 opens: a spinner for 2 s, then content with a banner ad, a
 * native ad and a welcome text typed character by character. Typing starts when the native ad
 * request ends, whether it loaded or failed, not on a timer, so the text may begin before or after
 * the 2 s reveal. When typing ends the next button appears; a tap animates it and 2 s later opens
 * Pageteamhalonum5 without finishing this page. The pause, stop and resume methods stop typing and
 * restart it through removedText, which onTypingRemoved fills.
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
import android.widget.ScrollView;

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

import in.codeshuffle.typewriterview.TypeWriterListener;
import in.codeshuffle.typewriterview.TypeWriterView;

public class Pagenuteamhalom4 extends AppCompatActivity implements TypeWriterListener {

    CircularProgressButton circularProgressButton;
    RelativeLayout act4;
    ProgressBar prog;
    private Handler handler = new Handler();
    BannerAdView mBannerAdView;//bannerAd
    private NativeBannerView mNativeBannerView;//NativeBannerView
    private NativeAdLoader mNativeAdLoader;//NativeBannerView
    public TypeWriterView typeWriterView;
    /** The text whose typing onPause removed, typed again on resume unless it had ended. */
    private String removedText;
    ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activteamhaloity_4);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Restarts the shared music, which Pagenteamhaloum2 stops while its interstitial is on
        // screen.
        Page_TheSplteamhaloash.launchMusic.startmusic();

        act4=findViewById(R.id.act4);
        // The content stays hidden until the 2 s delay below reveals it.
        act4.setVisibility(View.GONE);
        Typeface font = Typeface.createFromAsset(getAssets(), Page_TheSplteamhaloash.fontxt);
        Typeface font1=Typeface.createFromAsset(getAssets(), Page_TheSplteamhaloash.fontbtn);
        prog=findViewById(R.id.prog);
        prog.setVisibility(View.VISIBLE);
        typeWriterView = findViewById(R.id.typeWriterView);
        typeWriterView.setTypeface(font);
        scrollView=findViewById(R.id.scroll);
        typeWriterView.setTextSize(30);
        circularProgressButton = findViewById(R.id.btn);
        circularProgressButton.setTypeface(font1);
        circularProgressButton.setVisibility(View.GONE);
        circularProgressButton.setTextSize(40);
        mBannerAdView =findViewById(R.id.banner_ad_view);//bannerAd
        mBannerAdView.setBlockId(Page_TheSplteamhaloash.banid);//bannerAd
        mBannerAdView.setAdSize(AdSize.stickySize(-1));//bannerAd
        mBannerAdView.setVisibility(View.VISIBLE);//bannerAd
        AdRequest adRequest = new AdRequest.Builder().build(); //bannerAd
        mBannerAdView.loadAd(adRequest);
        mNativeBannerView = findViewById(R.id.native_template);//NativeBannerView
        createNativeAdLoader();//NativeBannerView
        // The loader has to be built before this request is made. The listener it registers is a
        // field set when the object is constructed, so it is already non-null.
        refreshNativeAd();

        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                // The button is still hidden here; this clears any loading animation left running
                // on it.
                circularProgressButton.revertAnimation();
                prog.setVisibility(View.GONE);
                act4.setVisibility(View.VISIBLE);
            }
        }, 2000);

        circularProgressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                circularProgressButton.startAnimation();
                new Handler().postDelayed(new Runnable()
                {
                    public void run()
                    {
                        startActivity(new Intent(Pagenuteamhalom4.this, Pageteamhalonum5.class));
                    }
                },2000);
            }
        });

    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Typing stops when the page is paused; onResume starts it again if it had not ended.
        typeWriterView.removeAnimation();

    }
    @Override
    protected void onStop()
    {
        super.onStop();
        typeWriterView.removeAnimation();
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        // Back from page five, which this page opened without finishing.
        circularProgressButton.revertAnimation();
        // Example: typing cut after 50 of 120 characters leaves 50 in the view, which differs from
        // the stored 120-character text, so all 120 are typed again. After onTypingEnd the two
        // match and nothing restarts.
        if (removedText != null && !removedText.contentEquals(typeWriterView.getText())) typeWriterView.animateText(removedText);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onTypingStart(String text)
    {

    }

    @Override
    public void onTypingEnd(String text)
    {
        // The next button appears only after the whole text is typed. The scroll is posted so that
        // it runs after the last line is laid out.
        circularProgressButton.setVisibility(View.VISIBLE);
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    @Override
    public void onCharacterTyped(String text, int position) {

        // Follows the text down as each character makes it longer.
        scrollView.fullScroll(View.FOCUS_DOWN);

    }

    @Override
    public void onTypingRemoved(String text)
    {
        removedText = text;
    }

    /**
     * Both outcomes start the same typing, so a failed ad never stops the page. At 30 ms per
     * character, a 100-character welcometxt takes about 3 s before the button shows.
     */
    private final NativeAdLoadListener mNativeAdLoadListener = new NativeAdLoadListener() {//NativeBannerView
        @Override
        public void onAdLoaded(@NonNull NativeAd nativeAd) {

            bindNativeAd(nativeAd);
            typeWriterView.setDelay(30);
            typeWriterView.setWithMusic(true);
            typeWriterView.animateText(Page_TheSplteamhaloash.welcometxt);
            // The listener is attached after typing starts; the button, the scrolling and the
            // resume check all rely on its callbacks.
            typeWriterView.setTypeWriterListener(Pagenuteamhalom4.this);

        }

        @Override
        public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {

            typeWriterView.setDelay(30);
            typeWriterView.setWithMusic(true);
            typeWriterView.animateText(Page_TheSplteamhaloash.welcometxt);
            typeWriterView.setTypeWriterListener(Pagenuteamhalom4.this);
        }
    };

    private void createNativeAdLoader() { //NativeBannerView
        mNativeAdLoader = new NativeAdLoader(this);
        mNativeAdLoader.setNativeAdLoadListener(mNativeAdLoadListener);
    }

    private void refreshNativeAd() { //NativeBannerView
        // Hidden until bindNativeAd sets an ad, so no empty template shows in the meantime.
        mNativeBannerView.setVisibility(View.GONE);
        NativeAdRequestConfiguration request =
                new NativeAdRequestConfiguration.Builder(Page_TheSplteamhaloash.nativeid)
                        .setShouldLoadImagesAutomatically(true)
                        .build();
        mNativeAdLoader.loadAd(request);

    }

    private void bindNativeAd(NativeAd nativeAd) { //NativeBannerView
        // Only a loaded ad makes this view visible; on failure it stays hidden.
        mNativeBannerView.setAd(nativeAd);
        mNativeBannerView.setVisibility(View.VISIBLE);
    }
}
