/*
 * Shows a tips menu with a horizontal strip of preview images and a one-column vertical list of
 * titles. Both lists have Page_TheSplteamhaloash.length items and read that class's shared arrays.
 * A tap in either list stores a context and an intent for Page_steteamhalopbystep in activity
 * fields, shows a progress dialog for three seconds, then calls ShowInterstitial. ShowInterstitial
 * tries an interstitial on every other call, using a static counter, and opens the tip after the
 * ad or at once. Vertical rows at positions 2 and 5 also load a native ad, and every row shows its
 * content after two seconds.
 */
package com.solbero.cartoonguide;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

public class Page_allteamhalo_tips extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    RecyclerView.LayoutManager layoutManager;
    ImageView menu_btn;
    ContentAdapter adapter;
    ContentAdapterHorizon adapterHorizon;
    LinearLayoutManager layoutManagerHorizon;
    /**
     * Static, so the count is kept across instances of this activity in one process. Even values
     * (0, 2, 4, …) make ShowInterstitial try an ad.
     */
    static int interstitialCounter=0;
    TextView usern ;
    BannerAdView mBannerAdView;
    RecyclerView mRecyclerView,mRecyclerViewhoriz;
    /**
     * context and intent are written by an item tap and read later by ShowInterstitial and its
     * callbacks, so a tap must set them before ShowInterstitial runs.
     */
    Context context;
    Intent intent;
    /**
     * Replaced on each tap; each delayed task dismisses whatever dialog this field holds when it
     * runs.
     */
    ProgressDialog progressDialog;
    ImageView backimage;
    NavigationView navigationView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iteteamhaloms);
        menu_btn = findViewById(R.id.menu_btn);
        // Starts the shared background music; onInterstitialShown stops it and
        // Page_steteamhalopbystep.onCreate starts it again.
        Page_TheSplteamhaloash.launchMusic.startmusic();
        // Builds both lists right after setContentView, because loadItems finds the RecyclerViews
        // by id in this layout.
        loadItems();
        usern = findViewById(R.id.usernamof);

//--------------- hide name ----------------

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        usern.setText("");

//------------------------------ nav view -----------------------------------

        navigationView = findViewById(R.id.xd_nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        //-----------------------------
        View headerLayout = navigationView.getHeaderView(0);
        backimage = headerLayout.findViewById(R.id.imagegnav);
        // Glide fills the drawer header image from the shared welcomeimage0 source.
        Glide.with(this).load(Page_TheSplteamhaloash.welcomeimage0).into(backimage);
//------------------- drawer -----------------------------------
        final DrawerLayout drawerLayout = findViewById(R.id.drawerl);



//---------------------- banner --------------------



        mBannerAdView = findViewById(R.id.banner_ad_view);
        mBannerAdView.setBlockId(Page_TheSplteamhaloash.banid);
        mBannerAdView.setAdSize(AdSize.stickySize(-1));
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAdView.loadAd(adRequest);




//---------------------- drawer -----------------------------


        menu_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the drawer: one tap opens it, the next closes it.
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    drawerLayout.openDrawer(Gravity.START);
                }
            }
        });

        new RateUs(this).showrate();
    }

    /**
     * Attaches a layout manager and an adapter to each RecyclerView. setHasFixedSize tells
     * RecyclerView that adapter changes do not change its own size.
     */
    private void loadItems() {

//------------------- recyclers recently ----------------

        mRecyclerViewhoriz = findViewById(R.id.recyclerViewHoriz);
        layoutManagerHorizon = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        mRecyclerViewhoriz.setHasFixedSize(true);
        mRecyclerViewhoriz.setLayoutManager(layoutManagerHorizon);
        adapterHorizon = new ContentAdapterHorizon(mRecyclerViewhoriz.getContext());
        mRecyclerViewhoriz.setAdapter(adapterHorizon);

//-------------------  key recyclers -------------------------------

        mRecyclerView = findViewById(R.id.recyclerView);
        // A span count of 1 lays the grid out as a single column.
        layoutManager =  new GridLayoutManager(this, 1);


        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ContentAdapter(mRecyclerView.getContext());
        mRecyclerView.setAdapter(adapter);



    }
    /**
     * Worked example: the counter starts at 0, so the first tap tries an ad and the counter
     * becomes 1. The second tap finds an odd value and opens the tip directly, and the counter
     * becomes 2. So taps 1, 3, 5, … try an ad. The counter is increased after either branch.
     */
    public void ShowInterstitial(){
        if (interstitialCounter %2 == 0) {
            // The callbacks are set before show() is called, so events raised during that call
            // reach them.
            Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                @Override
                public void onInterstitialLoaded(boolean isPrecache) {
                    // progressDialog was already dismissed by the delayed task before this method
                    // ran, so this dismisses a dialog that is already closed.
                    progressDialog.dismiss();
                }

                @Override
                public void onInterstitialFailedToLoad() {
                    // A failed load still opens the tip, so the user is not left on this screen.
                    context.startActivity(intent);
                }

                @Override
                public void onInterstitialShowFailed() {
                    context.startActivity(intent);
                }

                @Override
                public void onInterstitialShown() {
                    // Music stays stopped while the ad is on screen.
                    Page_TheSplteamhaloash.launchMusic.stopmusic();
                }

                @Override
                public void onInterstitialClicked() {

                }

                @Override
                public void onInterstitialClosed() {
                    // The tip opens only once the user closes the ad.
                    context.startActivity(intent);
                }

                @Override
                public void onInterstitialExpired() {

                }
            });
            // No interstitial loaded: the tip opens without one.
            if (!Appodeal.show(Page_allteamhalo_tips.this, Appodeal.INTERSTITIAL)) {
                context.startActivity(intent);
            }
        } else {
            context.startActivity(intent);
        }
        interstitialCounter++;

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Item a_5 does nothing, a_6 shares a store link, and a_8 opens the privacy page.
        // Returning true for every id tells NavigationView to mark the item as selected.
        int id = menuItem.getItemId();
        if (id == R.id.a_5) {

        } else if (id == R.id.a_6) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            // Share text is the app name plus a Play Store link built from this app's package
            // name.
            String URl = getString(R.string.app_name) + " ** Install from this link : https://play.google.com/store/apps/details?id=" + getPackageName() ;
            share.putExtra(Intent.EXTRA_TEXT, URl);
            share.setType("text/plain");
            startActivity(share);
        } else if (id == R.id.a_8) {
            startActivity(new Intent(getApplicationContext(), Pageteamhalo_Privacy.class));
        }
        return true;

    }


    /**
     * Feeds the horizontal strip: one preview image per tip, in the same order as the vertical
     * list.
     */
    public class ContentAdapterHorizon extends RecyclerView.Adapter<Page_allteamhalo_tips.ViewHolderHorizon> {

        private final int LENGTH = Page_TheSplteamhaloash.length;



        private String[] ImgPreview_Array;



        ContentAdapterHorizon(Context context) {

            TypedArray ImgPre = context.getResources().obtainTypedArray(R.array.images_previews);

            // Copies the first length entries, so ImgPre_Array must hold at least that many or the
            // loop throws ArrayIndexOutOfBoundsException.
            ImgPreview_Array = new String[Page_TheSplteamhaloash.length];


            for (int i = 0; i < Page_TheSplteamhaloash.length; i++)
                ImgPreview_Array[i] = Page_TheSplteamhaloash.ImgPre_Array[i];

            ImgPre.recycle();

        }

        @Override
        public Page_allteamhalo_tips.ViewHolderHorizon onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new Page_allteamhalo_tips.ViewHolderHorizon(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        }

        @Override
        public void onBindViewHolder(final Page_allteamhalo_tips.ViewHolderHorizon holder, int position) {
            // position is always below LENGTH because getItemCount returns LENGTH, so the modulo
            // leaves it unchanged. With a length of 0 there are no items and this is never called.
            Glide.with(Page_allteamhalo_tips.this).load(ImgPreview_Array[position % Page_TheSplteamhaloash.length]).into(holder.preview_img);

        }


        @Override
        public int getItemCount() {
            return LENGTH;
        }

    }
    /**
     * Feeds the vertical list: a title per tip, plus a native ad slot on some rows.
     */
    public class ContentAdapter extends RecyclerView.Adapter<ViewHolder> {

        private final int LENGTH = Page_TheSplteamhaloash.length;



        private String[] Title_Array;
        private String[] ImgPreview_Array;






        ContentAdapter(Context context) {

            TypedArray ImgPre = context.getResources().obtainTypedArray(R.array.images_previews);


            Title_Array = new String[Page_TheSplteamhaloash.length];
            ImgPreview_Array = new String[Page_TheSplteamhaloash.length];


            for (int i = 0; i < Page_TheSplteamhaloash.length; i++) {

                ImgPreview_Array[i] = Page_TheSplteamhaloash.ImgPre_Array[i];
                // TitlePre_Array must also hold at least length entries.
                Title_Array[i] = Page_TheSplteamhaloash.TitlePre_Array[i];

            }
            ImgPre.recycle();

        }




        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {


            holder.title.setText(Title_Array[position % Page_TheSplteamhaloash.length]);

//----------------- chose ad native ---------

            if (position % Page_TheSplteamhaloash.length == 2 || position % Page_TheSplteamhaloash.length == 5) {

                holder.rv.setVisibility(View.VISIBLE);
                holder.mNativeBannerView.setVisibility(View.VISIBLE);
                // A new loader is made on every bind, so rebinding a recycled holder at 2 or 5
                // sends a fresh ad request.
                holder.createNativeAdLoader();
                holder.refreshNativeAd();

            } else {
                // Holders are recycled, so non-ad rows must hide the ad views a previous ad row
                // may have left visible.
                holder.rv.setVisibility(View.GONE);
                holder.mNativeBannerView.setVisibility(View.GONE);
            }
            // Only the constructor shows the spinner, so a recycled holder that was already
            // revealed stays revealed. The delayed task then just sets the same state again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    holder.prog.setVisibility(View.GONE);
                    holder.tipa.setVisibility(View.VISIBLE);


                }
            }, 2000);
        }


        @Override
        public int getItemCount() {
            return LENGTH;
        }

    }
    /**
     * Row of the horizontal strip. A tap opens the tip at the same position as in the vertical
     * list.
     */
    class ViewHolderHorizon extends RecyclerView.ViewHolder {

        ImageView preview_img;

        ViewHolderHorizon(final LayoutInflater inflater, final ViewGroup viewGroup) {
            super(inflater.inflate(R.layout.cadre_view_horizontal, viewGroup, false));
            preview_img = itemView.findViewById(R.id.xd_pic1);



            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // context and intent are fields of the activity, so the latest tap overwrites
                    // any earlier one still waiting on its delay.
                    context = v.getContext();
                    intent = new Intent(context, Page_steteamhalopbystep.class);
                    // The current adapter position becomes the index Page_steteamhalopbystep reads
                    // from the intent.
                    intent.putExtra(Page_steteamhalopbystep.tips, getAdapterPosition());
                    progressDialog = new ProgressDialog(Page_allteamhalo_tips.this);
                    progressDialog.show();
                    // The custom layout replaces the dialog's default progress content.
                    progressDialog.setContentView(R.layout.progreteamhaloss_dialog);
                    // Posted to the main thread, where dismiss() and ShowInterstitial() belong.
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    ShowInterstitial();

                                }
                            },
                            3000
                    );
                }
            });
        }
    }
    /**
     * Row of the vertical list, holding the title, an optional native ad area, a spinner and the
     * content block revealed after the delay.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RelativeLayout rv;
        private NativeBannerView mNativeBannerView;
        private NativeAdLoader mNativeAdLoader;
        ProgressBar prog;
        RelativeLayout tipa;



        /**
         * The loader reports back through mNativeAdLoadListener, so it must be created before
         * refreshNativeAd calls loadAd.
         */
        private void createNativeAdLoader() {
            mNativeAdLoader = new NativeAdLoader(Page_allteamhalo_tips.this);
            mNativeAdLoader.setNativeAdLoadListener(mNativeAdLoadListener);
        }

        private void refreshNativeAd() {
            // onBindViewHolder has just made the view visible, but it stays hidden until
            // onAdLoaded binds an ad. On a failed load nothing shows it again.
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


        /**
         * A failed load is ignored, so the ad view simply stays hidden.
         */
        private final NativeAdLoadListener mNativeAdLoadListener = new NativeAdLoadListener() {
            @Override
            public void onAdLoaded(@NonNull final NativeAd nativeAd) {
                bindNativeAd(nativeAd);
            }

            @Override
            public void onAdFailedToLoad(@NonNull final AdRequestError error) {

            }
        };



        ViewHolder(final LayoutInflater inflater, final ViewGroup viewGroup) {
            super(inflater.inflate(R.layout.cadre_view_vertical, viewGroup, false));

            title = itemView.findViewById(R.id.title_preview);
            rv = itemView.findViewById(R.id.nativerel);
            mNativeBannerView = itemView.findViewById(R.id.native_template);

            prog = itemView.findViewById(R.id.prog);
            // Starting state of a new row: spinner on and content hidden until the delayed task in
            // onBindViewHolder swaps them.
            prog.setVisibility(View.VISIBLE);

            tipa = itemView.findViewById(R.id.tipa);
            tipa.setVisibility(View.GONE);

            // Same tap flow as the horizontal rows: store context and intent, show the dialog for
            // three seconds, then call ShowInterstitial.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context = v.getContext();
                    intent = new Intent(context, Page_steteamhalopbystep.class);
                    intent.putExtra(Page_steteamhalopbystep.tips, getAdapterPosition());

                    progressDialog = new ProgressDialog(Page_allteamhalo_tips.this);
                    progressDialog.show();
                    progressDialog.setContentView(R.layout.progreteamhaloss_dialog);
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    ShowInterstitial();

                                }
                            },
                            3000
                    );
                }
            });
        }
    }








    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }


}
