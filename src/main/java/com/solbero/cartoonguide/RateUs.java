/*
 * Shows a one-time rating dialog, reading preferences and the review switch from static fields of
 * Page_TheSplteamhaloash. Okay launches that class's stored intent, and either button saves
 * "FirstTimeInstall" so later calls never show it again.
 */
package com.solbero.cartoonguide;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class RateUs {
    Activity activity;
    /**
     * The activity hosts the dialog and launches the rating intent.
     */
    RateUs(Activity activity) {this.activity =activity; }
    public void showrate()
    {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialteamhaloog_layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back and outside taps cannot close it, so only the buttons do, and each writes the flag.
        dialog.setCancelable(false);

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        Button btn_okay = dialog.findViewById(R.id.btn_okay);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

        btn_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity starts before the flag is saved and the dialog closed.
                activity.startActivity(Page_TheSplteamhaloash.i);

                // To know Rate Dialog Shown so no need to show again
                SharedPreferences.Editor preferenceEditor = Page_TheSplteamhaloash.preferences.edit();
                preferenceEditor.putString("FirstTimeInstall", "Yes");
                // apply writes in the background; the in-memory preferences see the value at once.
                preferenceEditor.apply();
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // To know Rate Dialog Shown so no need to show again
                SharedPreferences.Editor preferenceEditor = Page_TheSplteamhaloash.preferences.edit();
                preferenceEditor.putString("FirstTimeInstall", "Yes");
                preferenceEditor.apply();
                dialog.dismiss();
            }
        });

        // The dialog is built on every call but shown only while the key is unset, read as "", and
        // review is the string "true"; any stored value, not just "Yes", keeps it hidden.
        if(Page_TheSplteamhaloash.preferences.getString("FirstTimeInstall","").equals("") && Page_TheSplteamhaloash.review.equals("true")){
            dialog.show();
        }
    }

}
