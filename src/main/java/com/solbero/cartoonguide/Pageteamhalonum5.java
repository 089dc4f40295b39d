/*
 * Runs a welcome screen: it starts the shared launch music, loads a banner ad and a welcome image,
 * shows a spinner for 2 s, then types the welcome text and reveals a button when typing ends. A
 * click runs a chain on the handler field: button spinner, progress dialog, then an Appodeal
 * interstitial, moving on to Pagenteamhaloum3 when the ad fails, closes or is not shown. Typing is
 * cut in onPause and onStop; onTypingRemoved stores the text in removedText and onResume retypes
 * it. Fonts, texts, image, block id and music come from static fields of Page_TheSplteamhaloash,
 * which must be set before this screen starts.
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

import java.util.Timer;
import java.util.TimerTask;

public class Pageteamhalonum5 extends AppCompatActivity implements TypeWriterListener  {


    public static int k;
    public TypeWriterView typeWriterView;
    /** The text whose typing onPause removed, typed again on resume unless it had ended. */
    private String removedText;
    RelativeLayout act5;
    ScrollView scrollView;
    ProgressBar prog;
    ImageView welcome;
    BannerAdView mBannerAdView;
    CircularProgressButton circularProgressButton;

    /**
     * Built on the thread that creates the activity, so its callbacks run there. It carries only
     * the click chain; the 2000 ms startup post in onCreate goes through a separate Handler that
     * onDestroy does not clear.
     */
    private Handler handler = new Handler();
    private Timer timer;
    private TimerTask timerTask;

    int select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activteamhaloity_5);

        //***************LaunchScreen Music**************

        Page_TheSplteamhaloash.launchMusic.startmusic();

        //***************Words Animation**************

        act5 = findViewById(R.id.act5);
        // The content stays hidden behind the spinner until the delayed runnable below swaps them.
        act5.setVisibility(View.GONE);

        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), Page_TheSplteamhaloash.fontxt);
        Typeface myCustomFont2 = Typeface.createFromAsset(getAssets(), Page_TheSplteamhaloash.fontbtn);


        prog = findViewById(R.id.prog);

        prog.setVisibility(View.VISIBLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        typeWriterView =  findViewById(R.id.typeWriterView);
        typeWriterView.setTypeface(myCustomFont);
        typeWriterView.setTextSize(30);




        //***********Banner*********

        mBannerAdView = findViewById(R.id.banner_ad_view);
        mBannerAdView.setBlockId(Page_TheSplteamhaloash.banid);
        mBannerAdView.setAdSize(AdSize.stickySize(-1));
        mBannerAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAdView.loadAd(adRequest);

//***********Words Animation*******


        circularProgressButton = findViewById(R.id.btn);
        circularProgressButton.setTypeface(myCustomFont2);
        circularProgressButton.setTextSize(40);
        // Hidden until onTypingEnd, so the user cannot leave before the text has been typed.
        circularProgressButton.setVisibility(View.GONE);

        scrollView = findViewById(R.id.scroll);
        welcome = findViewById(R.id.welcomeimage);

        //**********Image Animation************

        Glide.with(this)
                .load(Page_TheSplteamhaloash.welcomeimage2)

                .into(welcome);

        //********** Words Animation*********


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Runs 2000 ms after onCreate: the spinner goes and the content appears just as
                // typing begins.
                prog.setVisibility(View.GONE);
                act5.setVisibility(View.VISIBLE);

                typeWriterView.setDelay(30);
                typeWriterView.setWithMusic(true);

                typeWriterView.animateText(Page_TheSplteamhaloash.welcometxt2);

                // From here on, the typing callbacks below drive scrolling, the button's reveal
                // and removedText.
                typeWriterView.setTypeWriterListener(Pageteamhalonum5.this);
            }
        }, 2000);


        circularProgressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns the button into a spinner; onResume turns it back after returning from the
                // next page.
                circularProgressButton.startAnimation();
                // The dialog appears 2000 ms after the click, and the ad call 3000 ms after that,
                // so about 5 s in all; both run on handler, whose callbacks onDestroy removes.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        final ProgressDialog progressDialog = new ProgressDialog(Pageteamhalonum5.this);
                        progressDialog.show();
                        // Set after show, since the dialog builds its own content during show and
                        // would otherwise replace this layout.
                        progressDialog.setContentView(R.layout.progreteamhaloss_dialog);

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                // Callbacks are registered before show, so every event raised
                                // during that show call is delivered here.
                                Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {


                                    @Override
                                    public void onInterstitialLoaded(boolean isPrecache) {


                                        // The progress dialog is closed already; navigation
                                        // waits for shown, failed or closed.
                                        progressDialog.dismiss();

                                    }

                                    @Override
                                    public void onInterstitialFailedToLoad() {

                                        // A failed load or show also moves on, so the user is not
                                        // left on this screen.
                                        startActivity(new Intent(getApplicationContext(), Pagenteamhaloum3.class));

                                    }


                                    @Override
                                    public void onInterstitialClicked() {

                                    }

                                    @Override
                                    public void onInterstitialShown() {

                                        // Music stops only once the ad is really on screen; it is
                                        // not restarted on return to this page.
                                        Page_TheSplteamhaloash.launchMusic.stopmusic();
                                    }

                                    @Override
                                    public void onInterstitialShowFailed() {

                                        startActivity(new Intent(getApplicationContext(), Pagenteamhaloum3.class));
                                    }

                                    @Override
                                    public void onInterstitialClosed() {
                                        startActivity(new Intent(getApplicationContext(), Pagenteamhaloum3.class));

                                    }

                                    @Override
                                    public void onInterstitialExpired() {

                                    }
                                });
                                // show the interstitial after 3 seconds; with none loaded, move on
                                if (!Appodeal.show(Pageteamhalonum5.this, Appodeal.INTERSTITIAL)) {
                                    // A false result means no interstitial was shown, so no
                                    // callback will move the user on and this line does it
                                    // instead.
                                    startActivity(new Intent(getApplicationContext(), Pagenteamhaloum3.class));
                                }

                            }
                        }, 3000);
                    }
                }, 2000);
            }
        });
    }



//***********Typing On Pause*********

    @Override
    protected void onPause() {
        super.onPause();
        // Stops typing while the screen is not in front; onResume starts it again if it had not
        // ended.
        typeWriterView.removeAnimation();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Also cut here, since onStop can follow without another onPause-to-onResume cycle in
        // between.
        typeWriterView.removeAnimation();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from page three, which this page opened without finishing.
        circularProgressButton.revertAnimation();
        // Skipped when no typing was cut yet, as on the first resume after onCreate, or when the
        // view already shows exactly that text; otherwise typing starts again from the first
        // character.
        if (removedText != null && !removedText.contentEquals(typeWriterView.getText())) typeWriterView.animateText(removedText);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message of handler, so a pending dialog
        // or ad step cannot run on a destroyed activity.
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onTypingStart(String visibleText) {

    }

    @Override
    public void onCharacterTyped(String visibleText, int characterPosition) {
        // Called for each character, keeping the newest typed line in view as the text grows past
        // the screen.
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);

    }

    @Override
    public void onTypingRemoved(String visibleText) {
        // Read back only in onResume.
        removedText = visibleText;
    }

    @Override
    public void onTypingEnd(String visibleText) {

        circularProgressButton.setVisibility(View.VISIBLE);
        // Posted so the scroll runs after layout has measured the now-visible button; scrolling at
        // once would stop short of it.
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

}
