package com.evrorex.aquariumphotoframes;

import android.app.Application;

import b.c.a.b.d_2;
import b.c.a.b.e_2;
import b.c.a.b.g_2;

import com.crashlytics.android.a_2;
import com.google.android.gms.ads.g;

import io.fabric.sdk.android.f;

public class App_Application extends Application {

    /**
     * Set in onCreate, which runs before any activity is created; FrameAdapter reads it through
     * this static field.
     */
    public static e_2 imageLoader;

    private static App_Application instance;


    @Override
    public void onCreate() {
        super.onCreate();

        // crash reporting
        f.a(this, new a_2());


        try {
            // Loads AsyncTask's class on the main thread during startup; any failure is swallowed
            // so startup goes on.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
            // ignored
        }

        //setting instance
        instance = this;
        g.a(this, "YOUR_ADMOB_APP_ID");

        //setting up the image loader
        imageLoader = e_2.a();
        d_2.a_2 option = new d_2.a_2();
        option.a(R.mipmap.ic_launcher);
        option.b(R.mipmap.ic_launcher);
        option.c(R.mipmap.ic_launcher);
        option.a(true);
        option.c(true);
        option.b(false);
        d_2 defaultOptions = option.a();

        g_2.a_2 config
                = new g_2.a_2(getApplicationContext());
        config.a(defaultOptions);
        // Both sizes here are 50 * 1024 * 1024 = 52,428,800 bytes.
        config.b(50 * 1024 * 1024);
        config.a(50 * 1024 * 1024);
        config.c(5);
        config.b();
        g_2 configuration = config.a();


        App_Application.imageLoader.a(configuration);


    }


}
