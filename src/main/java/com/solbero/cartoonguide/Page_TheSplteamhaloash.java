/*
 * Splash screen that checks the network, loads a remote JSON config and a list of tips into public
 * static fields, and then plays a progress animation that opens the next screen. The steps run in
 * a chain: onCreate starts getappkeyfromserver, whose success calls getdatafromserver for the same
 * url, whose success calls progressAnim. Starting offline, a failed request or a missing JSON
 * field each show the dialog from buildDialog, whose button ends the process. AdsManager,
 * LaunchMusic and ProgressAnimation read the shared statics teststatus, appkey, music and
 * launchMusic.
 */
package com.solbero.cartoonguide;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Page_TheSplteamhaloash extends AppCompatActivity {


    /**
     * getdatafromserver fills these as parallel arrays: index i of the titles, images and texts
     * all come from the same content_app entry.
     */
    public static String[] TitlePre_Array;
    public static String[] ImgPre_Array;

    public static String appkey;
    public static String nativeid;
    public static String fontxt;
    public static String fontbtn;



    public static String[] Content_Array;
    public static int length;



    /**
     * Starts as an empty string rather than null, so the equals checks in other classes work
     * before the config arrives; it is set from app_info entry 0.
     */
    public static String teststatus="";
    public static String review="";
    public static String welcometxt0;
    public static String welcometxt;
    public static String welcometxt2;

    public static String welcomeimage0;
    public static String welcomeimage;
    public static String welcomeimage2;


    public static String welcomeentry;


    public static String isbtndl;
    public static String btnlink;
    public static String downloadtitle;


    public static DataService dataService;
    public static DataService dataService2;

    public static DataService dataService3;

    /**
     * Overwritten by app_info entry 12. Its value picks the music entry and the font files, and
     * any unmatched value falls to the default branch.
     */
    public static String niche="none";

    public static String FirsTime;
    public static SharedPreferences preferences;

    /**
     * A URI string that LaunchMusic parses, taken from one of app_info entries 13 to 17 as chosen
     * by niche.
     */
    public static String music;

    public static Intent i;

    public static String banid;

    /**
     * Created in onCreate only when online; ProgressAnimation calls startmusic on it at the end of
     * the animation.
     */
    public static LaunchMusic launchMusic;

    ProgressBar progressBar;
    TextView textView;
    WP7ProgressBar progressBar2;


    public static  String  email;
    public static  String pass;


    /**
     * Both requests fetch this same address, so one document must hold both the app_info and the
     * content_app arrays.
     */
    public static String url="https://config.example/data/app.json";
    long delay = 4000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before the connectivity check so that the offline dialog appears over the splash
        // layout.
        setContentView(R.layout.activteamhaloity_splash);


        // When offline nothing is fetched and none of the fields below is set; the dialog is the
        // only way forward.
        if (!isConnected(this))
        {
            buildDialog(this).show();
        }
        else
        {
            setContentView(R.layout.activteamhaloity_splash);
            launchMusic = new LaunchMusic(this);


            // FirsTime, email and pass default to an empty string when their keys have never been
            // stored.
            preferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE);

            FirsTime=preferences.getString("FirstTimeInstall","");
            email =preferences.getString("email","");
            pass=preferences.getString("pass","");


            dataService = new DataService(this);
            dataService2 = new DataService(this);
            dataService3 = new DataService(this);


            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("market://details?id=" + getPackageName()));




            // The request is asynchronous and Volley delivers its result on the main thread, which
            // can't run it until onCreate returns. So the views found below are assigned before
            // progressAnim uses them.
            getappkeyfromserver();




            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);




            progressBar2 = findViewById(R.id.progressBar);
            // The loading bar shows while both requests run; progressAnim swaps it for the
            // progress bar and its text.
            progressBar2.showProgressBar();
            progressBar2.setVisibility(View.VISIBLE);

            progressBar = findViewById(R.id.progressb);
            textView = findViewById(R.id.text_View);

            // A max of 100 matches the 0 to 100 range given to ProgressAnimation, so the progress
            // value equals the percent shown.
            progressBar.setMax(100);
            progressBar.setScaleY(3f);

        }

    }

    /**
     * Called only after both fetches succeed. The animation is attached with setAnimation and no
     * start time, so it begins when the bar next draws. Over 3000 ms it moves the bar from 0 to
     * 100, and then ProgressAnimation opens the next screen.
     */
    public void progressAnim() {
        progressBar2.setVisibility(View.GONE);
        progressBar2.hideProgressBar();
        progressBar.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        ProgressAnimation progressAnimation = new ProgressAnimation(this,progressBar,textView,0,100,this);
        progressAnimation.setDuration(3000);
        progressBar.setAnimation(progressAnimation);
    }

    /**
     * Reads the config by fixed position in app_info: entry 0 is teststatus, 1 review, 2 to 8 the
     * welcome texts and images, 9 to 11 the ad ids and app key, and 12 the niche. Entries 13 to 17
     * hold one music entry per niche and 18 to 20 the download button. The array needs at least 21
     * entries, though only the music entry for the chosen niche is read.
     */
    private void getappkeyfromserver() {
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Each request gets its own queue, which is stopped as soon as its one reply
                // arrives.
                queue.stop();
                // Any missing index or key stops parsing there; the later fields keep their old
                // values, getdatafromserver is not called and the exit dialog shows.
                try {
                    JSONArray jsonArray = response.getJSONArray("app_info");

                    JSONObject teststat = jsonArray.getJSONObject(0);
                    teststatus= teststat.getString("teststatus");

                    JSONObject revobj = jsonArray.getJSONObject(1);
                    review= revobj.getString("review");

                    JSONObject welcometxtentry = jsonArray.getJSONObject(2);
                    welcomeentry= welcometxtentry.getString("welcomeentry");


                    JSONObject welcomeOb = jsonArray.getJSONObject(3);
                    welcometxt0 = welcomeOb.getString("welcome1");

                    JSONObject welcomeimg0 = jsonArray.getJSONObject(4);
                    welcomeimage0 = welcomeimg0.getString("image1");


                    JSONObject welcomeOb2 = jsonArray.getJSONObject(5);
                    welcometxt = welcomeOb2.getString("welcome2");

                    JSONObject welcomeimg = jsonArray.getJSONObject(6);
                    welcomeimage = welcomeimg.getString("image2");


                    JSONObject welcomeOb3 = jsonArray.getJSONObject(7);
                    welcometxt2 = welcomeOb3.getString("welcome3");

                    JSONObject welcomeimg2 = jsonArray.getJSONObject(8);
                    welcomeimage2 = welcomeimg2.getString("image3");



                    JSONObject banidobj = jsonArray.getJSONObject(9);
                    banid= banidobj.getString("idbanner");

                    JSONObject appkeyobj = jsonArray.getJSONObject(10);
                    appkey= appkeyobj.getString("appkey");

                    JSONObject nativeidobj = jsonArray.getJSONObject(11);
                    nativeid= nativeidobj.getString("idNative");


                    JSONObject nicheobj = jsonArray.getJSONObject(12);
                    niche= nicheobj.getString("niche");


                    // Matching ignores case, so "HORROR" picks entry 13 and the horror fonts, and
                    // "Casual" picks entry 14.
                    if(niche.equalsIgnoreCase("horror")){
                        JSONObject musictxt = jsonArray.getJSONObject(13);
                        music= musictxt.getString("horromusic");
                        fontxt = "hoteamhalorror.ttf";
                        fontbtn = "hoteamhalorrorbtn.ttf";
                    }else if(niche.equalsIgnoreCase("casual")) {
                        JSONObject musictxt = jsonArray.getJSONObject(14);
                        music= musictxt.getString("casualmusic");
                        fontxt = "cateamhalosual.ttf";
                        fontbtn = "teamhalocasualbtn.ttf";
                    }else if(niche.equalsIgnoreCase("action")) {
                        JSONObject musictxt = jsonArray.getJSONObject(15);
                        music= musictxt.getString("actionmusic");
                        fontxt = "actteamhaloion.ttf";
                        fontbtn = "actteamhaloionbtn.otf";
                    }else if(niche.equalsIgnoreCase("kids")) {
                        JSONObject musictxt = jsonArray.getJSONObject(16);
                        music= musictxt.getString("kidsmusic");
                        fontxt = "kiteamhalod.ttf";
                        fontbtn = "kidbteamhalotn.ttf";
                    }else {
                        JSONObject musictxt = jsonArray.getJSONObject(17);
                        music= musictxt.getString("defaultmusic");
                        fontxt = "cateamhalosual.ttf";
                        fontbtn = "teamhalocasualbtn.ttf";
                    }



                    // Read after the niche branch, so a failure from here on still leaves music
                    // and the fonts set.
                    JSONObject btndlobj = jsonArray.getJSONObject(18);
                    isbtndl= btndlobj.getString("isbtndl");


                    JSONObject btndllink = jsonArray.getJSONObject(19);
                    btnlink= btndllink.getString("btnlink");


                    JSONObject btndltitle = jsonArray.getJSONObject(20);
                    downloadtitle= btndltitle.getString("downloadtitle");


                    // The tips load starts only after every config field above has parsed, so it
                    // never runs on a partial config.
                    getdatafromserver();

                } catch (JSONException e) {
                    e.printStackTrace();
                    buildDialog(Page_TheSplteamhaloash.this).show();
                }


            }
        }, new Response.ErrorListener() {
            // Network and server errors show the exit dialog.
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                buildDialog(Page_TheSplteamhaloash.this).show();
            }

        });

        queue.add(request);

    }

    /**
     * Fetches url again through DataService and copies each content_app entry's title, image and
     * text into the three arrays.
     */
    private void getdatafromserver() {
        try {
            dataService.getData(url, new DataService.OnDataResponse() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("content_app");
                        // length and the arrays are set before any entry is read. An entry that
                        // fails leaves the later slots null while length already counts them, and
                        // the dialog then shows.
                        length=jsonArray.length();

                        TitlePre_Array  = new String[jsonArray.length()];
                        ImgPre_Array = new String[jsonArray.length()];
                        Content_Array = new String[jsonArray.length()];

                        // This int i shadows the static Intent field i, but only inside the loop.
                        for (int i=0;i<jsonArray.length();i++){
                            JSONObject titlePre_jesonObject = jsonArray.getJSONObject(i);
                            TitlePre_Array[i]= titlePre_jesonObject.getString("title");
                            ImgPre_Array[i]= titlePre_jesonObject.getString("image");
                            Content_Array[i]=titlePre_jesonObject.getString("text");

                        }


                    }catch (JSONException e) {
                        e.printStackTrace();
                        // A tip without its title, image or text stops here with the exit dialog.
                        onError(e.getMessage());
                        return;
                    }
                    // Reached only when every entry has parsed; an empty content_app gives length
                    // 0 and still starts the animation.
                    progressAnim();
                }

                // On error progressAnim is never called; the exit dialog shows instead.
                @Override
                public void onError(String message) {
                    buildDialog(Page_TheSplteamhaloash.this).show();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Parses the same tip fields as getdatafromserver, but errors are only printed, its queue is
     * not stopped and no animation follows.
     */
    private void getdata() {
        RequestQueue queue = Volley.newRequestQueue(this.getApplicationContext());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("");
                    length=jsonArray.length();


                    TitlePre_Array  = new String[jsonArray.length()];
                    ImgPre_Array = new String[jsonArray.length()];
                    Content_Array = new String[jsonArray.length()];

                    for (int i=0;i<length;i++){
                        JSONObject titlePre_jesonObject = jsonArray.getJSONObject(i);
                        TitlePre_Array[i]= titlePre_jesonObject.getString("title");
                        ImgPre_Array[i]= titlePre_jesonObject.getString("image");
                        Content_Array[i]=titlePre_jesonObject.getString("text");

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }

        });

        queue.add(request);

    }


    /**
     * Needs an active network that is connected or connecting, and also needs the wifi or mobile
     * network in that state. An active network of another type on its own returns false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {

            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileNetworkInfo != null && mobileNetworkInfo.isConnectedOrConnecting()) || (wifiNetworkInfo != null && wifiNetworkInfo.isConnectedOrConnecting())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns the builder, so each caller must call show. The same no-internet text appears for
     * offline starts, request failures and JSON errors alike. Ok finishes the activity and then
     * System.exit(0) ends the whole process, dropping any request still pending.
     */
    public AlertDialog.Builder buildDialog(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No Internet Connection");
        builder.setMessage("Please enable Mobile Data or wifi to access this. Press ok to Exit");

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();
                System.exit(0);
            }
        });



        return builder;
    }

}
