/*
 * Shows a screen whose button starts hidden. A click hides it again and shows a loading text, and
 * two seconds later, on the main thread, doubles a counter and shows the new value.
 */
package com.solbero.cartoonguide;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

public class DumteamhaloActivity extends AppCompatActivity {

    CircularProgressButton btn;
    TextView generated;

    /**
     * Starts at 1, so successive updates show 2, 4, 8 and so on; after 31 doublings the int wraps
     * to Integer.MIN_VALUE, and after 32 it stays 0.
     */
    int clickCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitteamhaloy_dum);

        btn = findViewById(R.id.genebtn);
        generated = findViewById(R.id.generated);

        btn.setVisibility(View.GONE);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), Page_allteamhalo_tips.class);
                btn.setVisibility(View.GONE);
                generated.setText("Loading ...");

                // Each click posts its own runnable to this thread's looper, so two clicks within
                // two seconds double the counter twice.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickCount *= 2;
                        generated.setText(String.valueOf(clickCount));
                    }
                }, 2000);

            }
        });

    }
}
