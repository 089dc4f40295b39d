/*
 * Shows one tip, chosen by the integer position in the launch intent. The title and image come
 * from the shared arrays, and after a two-second spinner TypeWriterView types out the text while
 * the scroll view follows it to the bottom. loadTips turns the position into index i and flags the
 * last tip; only that tip can show the action button. The button is governed by isbtndl: "false"
 * hides it, "gplay" opens btnlink, and "dl" queues a DownloadManager download. Pausing removes the
 * typing, onTypingRemoved records the text, and onResume types it again if the shown text differs.
 */
package com.solbero.cartoonguide;

import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.bumptech.glide.Glide;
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

public class Page_steteamhalopbystep extends AppCompatActivity implements TypeWriterListener {
    public TypeWriterView typeWriterView;
    /** The text whose typing onPause removed, typed again on resume unless it had ended. */
    private String removedText;
    /**
     * Index into the shared arrays, set by loadTips. It stays 0 when the position matches no index
     * in 0..length-1.
     */
    int i=0;
    /**
     * lasttips becomes 1 only when position is the last index; position comes from the intent.
     */
    int lasttips=0,position;
    /**
     * Key under which the list screen passes the tapped position.
     */
    static String tips;
    ImageView img;
    ImageView back;
    RelativeLayout tips1;
    TextView title;
    TextView usern ;
    ScrollView scrollView;
    CircularProgressButton circularProgressButton;
    BannerAdView mBannerAdView;
    RelativeLayout actstep;
    private NativeBannerView mNativeBannerView;
    private NativeAdLoader mNativeAdLoader;
    ProgressBar prog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.steteamhalops);
        Page_TheSplteamhaloash.launchMusic.startmusic();
        usern = findViewById(R.id.usernamofsteps);
        usern.setText("");

        // Must run before loadTips, which uses tips1, and before the back listener is set, which
        // uses back.
        InitializeTips();
//--------------- hide name ----------------
        actstep=findViewById(R.id.actstep);
        // The content stays hidden and the spinner stays on until the two-second task below swaps
        // them.
        actstep.setVisibility(View.GONE);
        scrollView = findViewById(R.id.scroll);
        prog =findViewById(R.id.prog);
        prog.setVisibility(View.VISIBLE);


//---------------- banners ---------------------


        mBannerAdView = findViewById(R.id.banner_ad_view);
        mBannerAdView.setBlockId(Page_TheSplteamhaloash.banid);
        mBannerAdView.setAdSize(AdSize.stickySize(-1));
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAdView.loadAd(adRequest);


//--------------------- native --------------------

        mNativeBannerView = findViewById(R.id.native_template);

        createNativeAdLoader();
        refreshNativeAd();


//------get tips item click------

        Intent intent = getIntent();
        // A missing extra defaults to 0, which shows the first tip.
        position = intent.getIntExtra(tips, 0);
        // Runs before the title and image are set, because both read i.
        loadTips();

//----------- set fonts ----------------

        Typeface text_typeface = Typeface.createFromAsset(getAssets(), Page_TheSplteamhaloash.fontxt);
        Typeface btn_typeface = Typeface.createFromAsset(getAssets(), Page_TheSplteamhaloash.fontbtn);
        circularProgressButton = findViewById(R.id.dlbtn);
        circularProgressButton.setTypeface(btn_typeface);
        // The button starts hidden; only the delayed task can show it, and only for the last tip.
        circularProgressButton.setVisibility(View.GONE);
        circularProgressButton.setTextSize(40);


        title = findViewById(R.id.title);
        typeWriterView = findViewById(R.id.textView);

        typeWriterView.setTypeface(text_typeface);
        typeWriterView.setTextSize(30);

//---------------- get item click index -----------------

        title.setText( Page_TheSplteamhaloash.TitlePre_Array[i]);
        img = findViewById(R.id.imagetips);
        Glide.with(this).load(Page_TheSplteamhaloash.ImgPre_Array[i]).into(img);




//------------------- animate text -----------------

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                prog.setVisibility(View.GONE);
                actstep.setVisibility(View.VISIBLE);
                typeWriterView.setDelay(30);
                typeWriterView.setWithMusic(true);
                // Example: with a length of 6, only position 5 gets here. Any isbtndl other than
                // "false" then shows the button, but a click acts only for "gplay" or "dl".
                if(lasttips==1) {

                    if (Page_TheSplteamhaloash.isbtndl.equals("false")) {
                        circularProgressButton.setVisibility(View.GONE);
                    } else {
                        circularProgressButton.setVisibility(View.VISIBLE);
                    }
                }
                typeWriterView.animateText(Page_TheSplteamhaloash.Content_Array[i]);
                typeWriterView.setTypeWriterListener(Page_steteamhalopbystep.this);


            }
        }, 2000);

//---------------------- show activity download button under tips --------------------------------------------

        circularProgressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                circularProgressButton.startAnimation();
                // After the button animation starts, the action waits two seconds.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (Page_TheSplteamhaloash.isbtndl.equals("gplay")) {
                            // Starting googleplay activity
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Page_TheSplteamhaloash.btnlink));
                            startActivity(intent);
                            Page_TheSplteamhaloash.launchMusic.stopmusic();
                        } else if(Page_TheSplteamhaloash.isbtndl.equals("dl")) {
                            //---------------------- download activity ---------------------
                            Uri uri = Uri.parse(Page_TheSplteamhaloash.btnlink);
                            downloadFile(uri,Page_TheSplteamhaloash.downloadtitle,Page_TheSplteamhaloash.downloadtitle);
                            Toast.makeText(Page_steteamhalopbystep.this, "Successfully Downloaded", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 2000);

            }
        });
//----------- back ---------------------


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    //--------- download activity ---------------------

    public void downloadFile(Uri uri, String title, String description) {
        // Queues the download with the system DownloadManager. Its notification stays visible
        // during the transfer and after it completes. Title and description are both downloadtitle
        // here.
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(title);
        request.setDescription(description);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        downloadManager.enqueue(request);
    }

    private void createNativeAdLoader() {
        mNativeAdLoader = new NativeAdLoader(this);
        mNativeAdLoader.setNativeAdLoadListener(mNativeAdLoadListener);
    }

    private void refreshNativeAd() {
        // Hidden until onAdLoaded binds an ad. A failed load leaves it hidden, because
        // onAdFailedToLoad does nothing.
        mNativeBannerView.setVisibility(View.GONE);
        NativeAdRequestConfiguration adConfiguration = new NativeAdRequestConfiguration.Builder(Page_TheSplteamhaloash.nativeid)
                .setShouldLoadImagesAutomatically(true)
                .build();
        mNativeAdLoader.loadAd(adConfiguration);
    }

    private void bindNativeAd(final NativeAd nativeAd) {
        mNativeBannerView.setAd(nativeAd);
        mNativeBannerView.setVisibility( View.VISIBLE);
    }


    private final NativeAdLoadListener mNativeAdLoadListener = new NativeAdLoadListener() {
        @Override
        public void onAdLoaded(@NonNull final NativeAd nativeAd) {
            bindNativeAd(nativeAd);
        }

        @Override
        public void onAdFailedToLoad(@NonNull final AdRequestError error) {

        }
    };





    private void InitializeTips() {
        tips1 = findViewById(R.id.relative_tips1);

        back = findViewById(R.id.back);

    }
    private void loadTips() {

        // Gives the same result as setting i to position when 0 ≤ position < length. Example: with
        // a length of 6, position 5 sets i to 5 and lasttips to 1. Position 7 matches nothing, so
        // i stays 0 and tips1 keeps its layout visibility.
        for (int i = 0; i < Page_TheSplteamhaloash.length; i++) {

            if (position == i) {
                setTips(tips1);
                this.i = i;
                if (i == (Page_TheSplteamhaloash.length - 1)) {
                    lasttips=1;
                }
            }

        }

    }

    /**
     * Shows the given tips container.
     */
    private void setTips(RelativeLayout tips) {

        tips.setVisibility(View.VISIBLE);

    }





    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        Page_TheSplteamhaloash.launchMusic.startmusic();
        super.onResume();
        // Example: if "Hello" was paused after "Hel", removedText is "Hello", which differs from
        // the shown text, so typing starts again from the start. A finished text matches and is
        // left alone, and removedText stays null until the first removal.
        if (removedText != null && !removedText.contentEquals(typeWriterView.getText())) typeWriterView.animateText(removedText);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        // Stops the typing animation so it does not keep running while the screen is not visible;
        // onResume starts it again if it had not ended.
        typeWriterView.removeAnimation();
        super.onPause();
    }

    @Override
    protected void onStop() {

        // Removes the animation again in case it was restarted between onPause and onStop.
        typeWriterView.removeAnimation();
        super.onStop();
    }


    @Override
    public void onTypingStart(String string) {

    }

    @Override
    public void onTypingEnd(String string) {
        // Posted, so the scroll happens after the last character has been laid out.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    @Override
    public void onCharacterTyped(String string, int pos) {

        // Keeps the newest typed character in view on every character.
        scrollView.fullScroll(View.FOCUS_DOWN);

    }

    @Override
    public void onTypingRemoved(String string) {
        // Saves the text so onResume can decide whether to type it again.
        removedText = string;
    }
}
