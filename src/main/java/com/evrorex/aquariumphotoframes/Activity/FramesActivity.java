/*
 * Shows a two-column staggered grid of frame images. When online, it also requests a native ad for
 * a half-screen area and loads an interstitial ad. onCreate measures the screen and builds the
 * fixed frame list. It then either attaches FrameAdapter at once (offline) or posts
 * showFramesRunnable 1000 ms later (online). FrameAdapter sizes each cell by the frame's type and
 * loads its drawable through the shared App_Application.imageLoader. A tap records the chosen
 * index and type in AppUtils statics, then shows the interstitial or opens PhotoChooseActivity,
 * and populateNativeAdView binds a loaded native ad into its view.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrorex.aquariumphotoframes.App_Application;
import com.evrorex.aquariumphotoframes.R;
import com.evrorex.aquariumphotoframes.Utility.AppUtils;
import com.evrorex.aquariumphotoframes.model.Size;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

public class FramesActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Frame list, built at most once per activity instance; the null checks in onCreate keep it
     * from being rebuilt.
     */
    List<Size> frames;
    RelativeLayout adLoadingLayout;
    TextView adLoadingTitle;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it,
     * such as showFramesRunnable, run on the main thread.
     */
    Handler handler = new Handler();

    private final Runnable showFramesRunnable = new ShowFramesRunnable(this);

    /**
     * Assigned only in the online branch of onCreate, so it stays null if the activity started
     * offline. The NullPointerException catch in the click handler covers that case.
     */
    InterstitialAd interstitialAd;
    /**
     * Display size in pixels, read once in onCreate and used to size the native-ad area and the
     * grid cells.
     */
    int screenWidth, screenHeight;


    /**
     * Builds the 30 fixed entries in display order. Each Size carries a drawable id, read back by
     * the adapter through getWidth(), and a cell type 0 or 1, read through getHeight(). The list
     * holds 15 entries of each type.
     */
    private List<Size> createFrameList() {
        List<Size> listArray = new ArrayList<>();

        listArray.add(new Size(R.drawable.frame1, 0));
        listArray.add(new Size(R.drawable.frame2, 0));
        listArray.add(new Size(R.drawable.frame11, 0));
        listArray.add(new Size(R.drawable.frame12, 0));
        listArray.add(new Size(R.drawable.frame21, 1));
        listArray.add(new Size(R.drawable.frame22, 1));


        listArray.add(new Size(R.drawable.frame3, 0));
        listArray.add(new Size(R.drawable.frame4, 0));
        listArray.add(new Size(R.drawable.frame13, 0));
        listArray.add(new Size(R.drawable.frame14, 0));
        listArray.add(new Size(R.drawable.frame23, 1));
        listArray.add(new Size(R.drawable.frame24, 1));


        listArray.add(new Size(R.drawable.frame5, 0));
        listArray.add(new Size(R.drawable.frame6, 0));
        listArray.add(new Size(R.drawable.frame15, 0));
        listArray.add(new Size(R.drawable.frame16, 1));
        listArray.add(new Size(R.drawable.frame25, 1));
        listArray.add(new Size(R.drawable.frame26, 1));


        listArray.add(new Size(R.drawable.frame7, 0));
        listArray.add(new Size(R.drawable.frame8, 0));
        listArray.add(new Size(R.drawable.frame17, 1));
        listArray.add(new Size(R.drawable.frame18, 1));
        listArray.add(new Size(R.drawable.frame27, 1));
        listArray.add(new Size(R.drawable.frame28, 1));


        listArray.add(new Size(R.drawable.frame9, 0));
        listArray.add(new Size(R.drawable.frame10, 0));
        listArray.add(new Size(R.drawable.frame19, 1));
        listArray.add(new Size(R.drawable.frame20, 1));
        listArray.add(new Size(R.drawable.frame29, 1));
        listArray.add(new Size(R.drawable.frame30, 1));


        return listArray;
    }


    /**
     * Requests one unified native ad with video starting unmuted. The loaded ad is delivered to
     * NativeAdLoadListener and load events go to NativeAdListener. Loading is asynchronous, so
     * this method returns before either listener runs.
     */
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this,
                "YOUR_NATIVE_AD_UNIT_ID");

        builder.forUnifiedNativeAd(new NativeAdLoadListener(this));

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new NativeAdListener(this));
        AdLoader adLoader = builder.build();


        adLoader.loadAd(new AdRequest.Builder().build());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frames);

        getSupportActionBar().setTitle("Frames");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);



        // Pixel size of the default display, e.g. 1080 x 1920, which makes the native-ad area
        // below 1080 x 960.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        adLoadingLayout = (RelativeLayout) findViewById(R.id.Ad_loading_title);
        adLoadingLayout.getLayoutParams().width = screenWidth;
        adLoadingLayout.getLayoutParams().height = (screenHeight/2);

        adLoadingTitle = (TextView) findViewById(R.id.adLoading_title);


        // With no connection the native ad is not requested and its area is removed from the
        // layout with GONE.
        if (AppUtils.isOnline(FramesActivity.this))
            loadNativeAd();
        else
            adLoadingLayout.setVisibility(View.GONE);


        // Connectivity is checked again here, separately from the native-ad check above, so the
        // two ads can disagree if the connection changes between calls.
        if (AppUtils.isOnline(this)) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            final AdRequest adRequest = new AdRequest.Builder()
                    .build();
            this.interstitialAd.loadAd(adRequest);

            // The listener is attached after loadAd has been called, so FramesAdListener handles
            // this ad's later events.
            interstitialAd.setAdListener(new FramesAdListener(this));


            // Unlike the offline branch, no adapter is attached here; the list is built and
            // showFramesRunnable is posted 1000 ms later.
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            recyclerView.setHasFixedSize(true);
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            if (frames == null) {
                frames = createFrameList();
            }

            // Runs showFramesRunnable once, 1000 ms later on handler's thread; frames is already
            // built by then.
            handler.postDelayed(showFramesRunnable, 1000);
        } else {
            // Offline path: the adapter is attached immediately, but only when frames was null,
            // that is, on the first build in this instance.
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            recyclerView.setHasFixedSize(true);
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            if (frames == null) {
                frames = createFrameList();

                FrameAdapter frameAdapter = new FrameAdapter(this, frames, screenWidth, screenHeight);
                recyclerView.setAdapter(frameAdapter);
            }
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes this screen;
        // every other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * Binds the frame list to grid cells, using each item's type as its RecyclerView view type. It
     * keeps its own copies of the screen size for cell sizing.
     */
    public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
        private List<Size> items;

        private Context context;
        private int screenWidth;
        private int screenHeight;

        public FrameAdapter(Context context, List<Size> items, int screenWidth, int screenHeight) {
            this.items = items;
            this.context = context;
            this.screenWidth = screenWidth;
            this.screenHeight = screenHeight;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        public int getItemViewType(int position) {
            // The view type is the Size height value, 0 or 1, so RecyclerView recycles type-0 and
            // type-1 cells separately.
            return items.get(position).getHeight();
        }

        @Override
        public void onBindViewHolder(FrameViewHolder viewHolder, int i) {

            // Cells are half the screen wide; type 0 is screenWidth/3 tall and type 1 is
            // screenHeight/2 tall. On 1080 x 1920 that gives 540 x 360 and 540 x 960. Any other
            // type leaves the cell unsized and its image unloaded.
            switch (viewHolder.getItemViewType()) {
                case 0:
                    viewHolder.innerLayout.getLayoutParams().width = screenWidth / 2;
                    viewHolder.innerLayout.getLayoutParams().height = screenWidth / 3;
                    App_Application.imageLoader.displayImage("drawable://" + items.get(i).getWidth(), viewHolder.photoView);

                    break;
                case 1:
                    viewHolder.innerLayout.getLayoutParams().width = screenWidth / 2;
                    viewHolder.innerLayout.getLayoutParams().height = screenHeight / 2;
                    App_Application.imageLoader.displayImage("drawable://" + items.get(i).getWidth(), viewHolder.photoView);
                    break;
            }

        }

        @Override
        public FrameViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            // Every view type inflates the same item layout and differs only in the sizing done in
            // onBindViewHolder. Inflating with a null parent means the layout root's own layout
            // params are not applied.
            switch (i) {
                case 0:
                    View view = LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.fragment1item_view, null);
                    FrameViewHolder viewHolder = new FrameViewHolder(view);
                    return viewHolder;

                case 1:
                    View view1 = LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.fragment1item_view, null);

                    FrameViewHolder viewHolder1 = new FrameViewHolder(view1);
                    return viewHolder1;
            }


            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.fragment1item_view, null);
            FrameViewHolder viewHolder = new FrameViewHolder(v);
            return viewHolder;
        }


        // inner class to hold a reference to each item of RecyclerView
        public class FrameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView photoView;
            public RelativeLayout innerLayout;


            /**
             * The whole item view is the click target. innerLayout is resized on each bind and
             * photoView receives the frame image.
             */
            public FrameViewHolder(View itemLayoutView) {
                super(itemLayoutView);
                itemLayoutView.setOnClickListener(this);
                innerLayout = (RelativeLayout) itemLayoutView.findViewById(R.id.inner_lay);
                photoView = (ImageView) itemLayoutView.findViewById(R.id.country_photo);


            }

            @Override
            public void onClick(View v) {

                //for Interstitial Ad show code
                AppUtils.selectedFrameIndex = getPosition();
                // Index and type are stored before either branch, so they are set whether the
                // interstitial or PhotoChooseActivity comes next.
                AppUtils.selectedFrameType = items.get(getPosition()).getHeight();


                if (AppUtils.isOnline(FramesActivity.this)) {
                    try {
                        // A loaded interstitial is shown and no activity is started from here;
                        // otherwise PhotoChooseActivity opens directly.
                        if (FramesActivity.this.interstitialAd.isLoaded()) {
                            FramesActivity.this.interstitialAd.show();
                        } else {
                            Intent intent = new Intent(FramesActivity.this, PhotoChooseActivity.class);
                            startActivity(intent);
                        }
                    } catch (NullPointerException e) {
                        Intent intent = new Intent(FramesActivity.this, PhotoChooseActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(FramesActivity.this, PhotoChooseActivity.class);
                    startActivity(intent);
                }

            }
        }
    }


    /**
     * Fills adView from a loaded native ad. It registers FramesVideoListener for video lifecycle
     * events, picks the media view or the image view, and sets the headline, body and
     * call-to-action text. It then shows or hides each optional asset and calls setNativeAd last,
     * after every asset view is registered and filled.
     */
    void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        VideoController vc = nativeAd.getVideoController();


        vc.setVideoLifecycleCallbacks(new FramesVideoListener(this));


        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);

        // Video ads use the media view, other ads show their first image.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);


            // Only the first image is shown, so getImages must hold at least one entry on this
            // path, or get(0) throws.
            List<NativeAd.Image> images = nativeAd.getImages();
            // Loads the image into the ImageView.
            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }

        // Each asset view is registered with adView so that the getters used below return it.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());


        // Missing optional assets are hidden.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Price, store, rating and advertiser use INVISIBLE, which keeps their space in the
        // layout, while a missing icon uses GONE and frees its space.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Registers the ad with its view.
        adView.setNativeAd(nativeAd);
    }


}
