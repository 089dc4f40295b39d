package com.solbero.cartoonguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Drives the splash progress bar and its percent label, and starts the next screen when the value
 * reaches its end.
 */
public class ProgressAnimation extends Animation {
    private Context context;
    private ProgressBar progressBar;
    private TextView textView;
    private float from;
    private float to;
    private Activity activity;
    private boolean ended;


    /**
     * from and to are percent values for the bar. The activity goes to AdsManager, and the context
     * starts the next screen.
     */
    public ProgressAnimation(Context context, ProgressBar progressBar, TextView textView, float from, float to, Activity activity) {
        this.context = context;
        this.progressBar = progressBar;
        this.textView = textView;
        this.from = from;
        this.to = to;
        this.activity = activity;

    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Linear interpolation: from 0 to 100 at time 0.25 gives 25, shown as "25 %".
        float value = from + (to - from) * interpolatedTime;
        // Casting truncates, so 99.9 shows as "99 %" and "100 %" appears only on the last frame.
        progressBar.setProgress((int) value);
        textView.setText((int) value + " %");
        // Exact float compare; it holds only when interpolatedTime is 1. Animation applies that last
        // frame twice (it asks for one more frame after the end), so ended lets ads be set up and
        // the next screen start only once.
        if (value == to && !ended) {
            // Set before the calls below, so these steps run once even though the last frame comes
            // again.
            ended = true;
            new AdsManager(activity).init();
            // In test mode the music is skipped and a different screen is opened.
            if (Page_TheSplteamhaloash.teststatus.equals("true")) {
                context.startActivity(new Intent(context, DumteamhaloActivity.class));
            } else {
                // startmusic needs the music URI from the server config to be set.
                Page_TheSplteamhaloash.launchMusic.startmusic();
                // Started from the stored context; nothing here finishes the splash activity.
                context.startActivity(new Intent(context, Pageteamhalonum1.class));
            }

        }

    }
}
