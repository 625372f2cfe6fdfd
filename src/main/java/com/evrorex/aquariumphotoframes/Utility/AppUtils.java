/*
 * Holds app-wide static state and helpers that the screens share: a connectivity check, a
 * media-scanner refresh, the three app lists that AppsResponseListener fills in order, the path of
 * the photo picked in the album, and the ordered table of frame drawables. Nothing here is
 * synchronized or reset, so each field keeps the value its last writer set for the life of the
 * process.
 */
package com.evrorex.aquariumphotoframes.Utility;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.evrorex.aquariumphotoframes.R;
import com.evrorex.aquariumphotoframes.model.AppEntry;

import java.util.ArrayList;
import java.util.List;

public class AppUtils
{




public static ArrayList<String> pathList = new ArrayList<>();
/**
 * Set by the album grid's click handler just before ShareActivity starts, so the path travels
 * through this field instead of through the intent.
 */
public static String selectedPhotoPath;
/**
 * Null until something assigns it; MoreAppsFragment.filterNewApps reads it and fails while it is
 * still null.
 */
public static ArrayList<String> installedPackages;


/**
 * Parsed once, when the class loads.
 */
public static int backgroundColor = Color.parseColor("#31394C");


/**
 * True only when an active network exists and reports itself connected; no active network gives
 * false.
 */
public static boolean isOnline(Context context)
{
    ConnectivityManager conMgr = (ConnectivityManager) context
            .getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
    if (activeNetwork != null && activeNetwork.isConnected())
    {
        return true;
    }
    else
    {
        return false;
    }

}
public static Typeface typeface;


public static void refreshMediaScan(Context context, Uri data)
{

    // From KitKat on, only the given file URI is sent to the scanner. Older versions broadcast
    // media-mounted for the external storage root instead, so the data argument is not used there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
    {
        // Call Scan File
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(data);
        context.sendBroadcast(mediaScanIntent);
    }
    else
    {
        // Call scan Directory
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));

    }


}




    /**
     * Stages 0, 1 and 2 of AppsResponseListener clear and refill these three lists in turn, and
     * the More Apps grid is built over secondBatch.
     */
    public static List<AppEntry> moreApps = new ArrayList<>();
    public static ArrayList<AppEntry> secondBatch = new ArrayList<>();
    public static ArrayList<AppEntry> thirdBatch = new ArrayList<>();


    public static int selectedFrameIndex = 0;
    public static int spareCountJ = 0;
    public static int spareCountK = 0;
    public static int selectedFrameType = 0;





/**
 * Holds 30 frames at indexes 0 to 29, in a fixed order that is not numeric. Index 2 is frame11 and
 * index 6 is frame3, so an index maps to a drawable only through this table.
 */
public static int[] frameDrawables =
        {
                R.drawable.frame1,
                R.drawable.frame2,
                R.drawable.frame11,
                R.drawable.frame12,
                R.drawable.frame21,
                R.drawable.frame22,
                R.drawable.frame3,
                R.drawable.frame4,
                R.drawable.frame13,
                R.drawable.frame14,
                R.drawable.frame23,
                R.drawable.frame24,
                R.drawable.frame5,
                R.drawable.frame6,
                R.drawable.frame15,
                R.drawable.frame16,
                R.drawable.frame25,
                R.drawable.frame26,
                R.drawable.frame7,
                R.drawable.frame8,
                R.drawable.frame17,
                R.drawable.frame18,
                R.drawable.frame27,
                R.drawable.frame28,
                R.drawable.frame9,
                R.drawable.frame10,
                R.drawable.frame19,
                R.drawable.frame20,
                R.drawable.frame29,
                R.drawable.frame30,







        };



}
