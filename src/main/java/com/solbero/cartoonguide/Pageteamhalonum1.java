/*
 * Shows the first page in the chain: a spinner for 2 s, then the text from
 * Page_TheSplteamhaloash.welcomeentry typed character by character. The next button stays hidden
 * until typing ends. A tap animates the button and 2 s later opens Pagenteamhaloum2 and finishes
 * this page, so this page is not left under page two on the back stack. Unlike the later pages, it
 * does not stop or restart typing in its lifecycle methods.
 */
package com.solbero.cartoonguide;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import in.codeshuffle.typewriterview.TypeWriterListener;
import in.codeshuffle.typewriterview.TypeWriterView;

public class Pageteamhalonum1 extends AppCompatActivity implements TypeWriterListener {
    CircularProgressButton circularProgressButton;
    LinearLayout linearLayout;
    ProgressBar prog;
    TypeWriterView typeWriterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitteamhaloy_1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Starts the music that the later pages share through launchMusic.
        Page_TheSplteamhaloash.launchMusic.startmusic();
        Typeface font = Typeface.createFromAsset(getAssets(), Page_TheSplteamhaloash.fontxt);
        Typeface font1=Typeface.createFromAsset(getAssets(), Page_TheSplteamhaloash.fontbtn);
        linearLayout = findViewById(R.id.act1);
        linearLayout.setVisibility(View.GONE);
        prog=findViewById(R.id.prog);
        prog.setVisibility(View.VISIBLE);
        typeWriterView = findViewById(R.id.textView1);
        typeWriterView.setTypeface(font);
        typeWriterView.setTextSize(50);
        circularProgressButton = findViewById(R.id.next1);
        circularProgressButton.setTypeface(font1);
        circularProgressButton.setVisibility(View.GONE);
        circularProgressButton.setTextSize(40);

        // After 2000 ms this hides the spinner, shows the content and types welcomeentry with a 30
        // ms gap per character. An 80-character text therefore takes about 2.4 s before the button
        // shows.
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                prog.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                typeWriterView.setDelay(30);
                typeWriterView.setWithMusic(true);
                typeWriterView.animateText(Page_TheSplteamhaloash.welcomeentry);
                // Attached after typing starts; onTypingEnd only runs through it, and that is what
                // reveals the button.
                typeWriterView.setTypeWriterListener(Pageteamhalonum1.this);
            }
        }, 2000);


        circularProgressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                circularProgressButton.startAnimation();
                // During these 2 s the button shows the loading animation started just above.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(getApplicationContext(), Pagenteamhaloum2.class));
                        finish();
                    }
                },2000);
            }
        });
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

    @Override
    public void onTypingStart(String text) {

    }

    @Override
    public void onTypingEnd(String text) {
        // This is the only place the button becomes visible on this page.
        circularProgressButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCharacterTyped(String text, int position) {

    }

    @Override
    public void onTypingRemoved(String text) {

    }
}
