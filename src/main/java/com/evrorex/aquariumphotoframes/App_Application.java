/*
 * Sets up process-wide services when the app process starts, before any activity runs. These are
 * crash reporting, the mobile ads SDK and the Universal Image Loader kept in the static
 * imageLoader. Activities such as FramesActivity read App_Application.imageLoader directly.
 */
package com.evrorex.aquariumphotoframes;

import android.app.Application;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;

import io.fabric.sdk.android.Fabric;

public class App_Application extends Application {

    public static ImageLoader imageLoader;

    private static App_Application instance;


    @Override
    public void onCreate() {
        super.onCreate();

        // crash reporting
        Fabric.with(this, new Crashlytics());


        try {
            // Loads and initializes the AsyncTask class on the main thread, where onCreate runs,
            // and ignores any failure.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
            // ignored
        }

        //setting instance
        instance = this;
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        //setting up the image loader
        imageLoader = ImageLoader.getInstance();
        // The launcher icon is shown while loading, for empty URIs and on failure. Images are
        // cached in memory and on disk, and EXIF orientation is not applied.
        DisplayImageOptions.Builder option = new DisplayImageOptions.Builder();
        option.showImageOnLoading(R.mipmap.ic_launcher);
        option.showImageForEmptyUri(R.mipmap.ic_launcher);
        option.showImageOnFail(R.mipmap.ic_launcher);
        option.cacheInMemory(true);
        option.cacheOnDisk(true);
        option.considerExifParams(false);
        DisplayImageOptions defaultOptions = option.build();

        ImageLoaderConfiguration.Builder config
                = new ImageLoaderConfiguration.Builder(getApplicationContext());
        config.defaultDisplayImageOptions(defaultOptions);
        // Both caches are capped at 50 MB (52,428,800 bytes), five threads load images at once,
        // and only one decoded size per image is kept in memory.
        config.memoryCacheSize(50 * 1024 * 1024);
        config.diskCacheSize(50 * 1024 * 1024);
        config.threadPoolSize(5);
        config.denyCacheImageMultipleSizesInMemory();
        ImageLoaderConfiguration configuration = config.build();


        // init must come before any displayImage call.
        App_Application.imageLoader.init(configuration);


    }


}
