/*
 * Shows the second page in a chain of pages, which Pageteamhalonum1 opens: a spinner for 2 s, then
 * an image and a welcome text typed out character by character while a banner ad loads. When
 * typing ends, the next button appears. Tapping it waits, covers the screen with a progress
 * dialog, then tries an Appodeal interstitial and opens Pagenuteamhalom4 once the ad is closed,
 * fails or cannot be shown. Page four opens without this page finishing, so the pause, stop and
 * resume methods use removedText and the typewriter listener methods to stop and restart typing
 * and to reset the button.
 */
package com.solbero.cartoonguide;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.bumptech.glide.Glide;
import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

import in.codeshuffle.typewriterview.TypeWriterListener;
import in.codeshuffle.typewriterview.TypeWriterView;

public class Pagenteamhaloum2 extends AppCompatActivity implements TypeWriterListener {

    CircularProgressButton circularProgressButton;
    RelativeLayout relativeLayout;
    ProgressBar prog;
    ImageView welcome;
    private Handler handler = new Handler();
    BannerAdView mBannerAdView;//bannerAd
    public TypeWriterView typeWriterView;
    /** The text whose typing onPause removed, typed again on resume unless it had ended. */
    private String removedText;
    ScrollView scrollView;
    AdsManager adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actteamhaloivity_2);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adsManager =new AdsManager(this);
        // Music is started on every creation of this page through the shared
        // Page_TheSplteamhaloash.launchMusic, which the other pages in the chain also start.
        Page_TheSplteamhaloash.launchMusic.startmusic();
        relativeLayout = findViewById(R.id.act4);
        // The content stays hidden and the spinner stays shown until the 2 s delay below swaps
        // them.
        relativeLayout.setVisibility(View.GONE);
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
        welcome=findViewById(R.id.welcomeimage);
        mBannerAdView =findViewById(R.id.banner_ad_view);//bannerAd
        mBannerAdView.setBlockId(Page_TheSplteamhaloash.banid);//bannerAd
        mBannerAdView.setAdSize(AdSize.stickySize(-1));
        mBannerAdView.setVisibility(View.VISIBLE);//bannerAd
        AdRequest adRequest = new AdRequest.Builder().build(); //bannerAd
        mBannerAdView.loadAd(adRequest);

        // Glide loads the image into welcome asynchronously, from whatever source welcomeimage0
        // names, and ties the request to this activity's lifecycle.
        Glide.with(this).load(Page_TheSplteamhaloash.welcomeimage0).into(welcome);

        // Runs on the main thread 2000 ms after onCreate and starts typing welcometxt0 with a 30
        // ms gap per character. A 200-character text therefore takes about 6 s before onTypingEnd
        // shows the button.
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                // The button is still hidden here; this puts it back in its normal state in case
                // it was left in its loading state.
                circularProgressButton.revertAnimation();
                prog.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.VISIBLE);
                typeWriterView.setDelay(30);
                typeWriterView.setWithMusic(true);
                typeWriterView.animateText(Page_TheSplteamhaloash.welcometxt0);
                // The listener is attached just after typing starts; onCharacterTyped, onTypingEnd
                // and onTypingRemoved below only run through it.
                typeWriterView.setTypeWriterListener(Pagenteamhaloum2.this);
            }
        }, 2000);

        circularProgressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Total wait before the interstitial is requested: 2000 ms here plus 3000 ms
                // below, about 5 s after the tap.
                circularProgressButton.startAnimation();
                // Both delays run on handler, whose callbacks onDestroy removes.
                handler.postDelayed(new Runnable()
                {
                    public void run()
                    {
                        // The dialog covers the screen while the interstitial is awaited and is
                        // dismissed as it is asked to show.
                        final ProgressDialog progressDialog = new ProgressDialog(Pagenteamhaloum2.this);
                        progressDialog.show();
                        // Set after show because ProgressDialog builds its own layout when it is
                        // first shown, which would replace a view set earlier.
                        progressDialog.setContentView(R.layout.progreteamhaloss_dialog);

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                // The callbacks are registered before show, so no event raised
                                // during show is missed.
                                Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                                    @Override
                                    public void onInterstitialLoaded(boolean isPrecache) {
                                        progressDialog.dismiss();
                                    }

                                    // The failure and close callbacks each open page four, so the
                                    // user moves on whether or not an ad was seen.
                                    @Override
                                    public void onInterstitialFailedToLoad() {
                                        startActivity(new Intent(getApplicationContext(), Pagenuteamhalom4.class));
                                    }

                                    @Override
                                    public void onInterstitialShown() {
                                        // Music stops while the ad is on screen; page four's
                                        // onCreate starts it again.
                                        Page_TheSplteamhaloash.launchMusic.stopmusic();
                                    }

                                    @Override
                                    public void onInterstitialShowFailed() {
                                        startActivity(new Intent(getApplicationContext(), Pagenuteamhalom4.class));
                                    }

                                    @Override
                                    public void onInterstitialClicked() {

                                    }

                                    @Override
                                    public void onInterstitialClosed() {
                                        startActivity(new Intent(getApplicationContext(), Pagenuteamhalom4.class));
                                    }


                                    @Override
                                    public void onInterstitialExpired() {

                                    }
                                });
                                // No interstitial loaded: nothing will be shown or closed.
                                if (!Appodeal.show(Pagenteamhaloum2.this, Appodeal.INTERSTITIAL)) {
                                    startActivity(new Intent(getApplicationContext(), Pagenuteamhalom4.class));
                                }
                            }
                        }, 3000);

                    }
                },2000);}
        });
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Stops typing when the page leaves the foreground; onStop repeats it, and onResume starts
        // it again if it had not ended.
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
        // Back from page four, which this page opened without finishing.
        circularProgressButton.revertAnimation();
        // Example: if typing stopped after 12 of 40 characters, the view holds 12 characters and
        // differs from removedText, so all 40 are typed again. If typing had ended, the texts
        // match and nothing restarts.
        if (removedText != null && !removedText.contentEquals(typeWriterView.getText())) typeWriterView.animateText(removedText);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onTypingStart(String text)
    {

    }

    @Override
    public void onTypingEnd(String text)
    {
        // This is the only place the next button becomes visible. The scroll is posted so that it
        // runs after the view has laid out the last line.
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

        // Keeps the newest typed line in view as the text grows.
        scrollView.fullScroll(View.FOCUS_DOWN);

    }

    @Override
    public void onTypingRemoved(String text)
    {
        removedText = text;
    }
}
