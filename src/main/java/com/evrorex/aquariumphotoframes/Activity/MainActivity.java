/*
 * Runs the app's three-tab home screen, in which a TabLayout and a ViewPager are linked and
 * TabPagerAdapter builds the fragment for each position. onCreate asks for storage permissions on
 * API 23+, stores this activity, its context and its package name in static fields, measures the
 * display, and fills AppUtils.installedPackages with the names of non-system packages. The screen
 * size sets the pixel size of every view in the exit dialog that back press shows; that dialog
 * fills four slots from AppUtils.moreApps and makes their icons pulse. The menu opens the app's
 * store page or loads a rewarded video ad, and MainAdListener receives the ad callbacks. Banner
 * and rewarded ads are requested only when AppUtils.isOnline reports a connection.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrorex.aquariumphotoframes.App_Application;
import com.evrorex.aquariumphotoframes.R;
import com.evrorex.aquariumphotoframes.Utility.AppUtils;
import com.evrorex.aquariumphotoframes.screens.AlbumFragment;
import com.evrorex.aquariumphotoframes.screens.FramesFragment;
import com.evrorex.aquariumphotoframes.screens.MoreAppsFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    ViewPager viewPager;
    /**
     * Static, and overwritten by each onCreate, so code outside this activity can reach the most
     * recently created instance.
     */
    public static Activity currentActivity;
    AdView adsView;
    /**
     * Pixel size of the default display, read once in onCreate; onBackPressed sizes its dialog
     * views as integer fractions of these values.
     */
    int screenWidth, screenHeight;
    /**
     * Built once in onCreate, and the same object is started on all four exit-dialog icons.
     */
    private Animation pulseAnimation;
    /**
     * A new dialog is created each time the ad menu item is chosen; it is shown, and cannot be
     * cancelled, while the rewarded video loads.
     */
    ProgressDialog progressDialog;
    RewardedVideoAd rewardedVideoAd;
    /**
     * getInstalledPackageNames reads this static context, so it must not run before the first
     * onCreate has set it.
     */
    public static Context appContext;
    public static String ownPackageName;
    boolean isRewarded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runtime permission requests exist only from API 23 (M); below that, the storage
        // permissions are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions();
        }

        // Both statics must be set before the call on the line that fills
        // AppUtils.installedPackages, because getInstalledPackageNames reads appContext and
        // ownPackageName.
        appContext = this;
        ownPackageName = getPackageName();

        currentActivity = this;

        // getMetrics fills the pixel width and height of the default display; these drive the
        // dialog sizing in onBackPressed.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;

        AppUtils.installedPackages = getInstalledPackageNames();

        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // The tab order must match the positions in TabPagerAdapter.getItem (0 Frames, 1 More
        // Apps, 2 Album); the adapter takes its page count from the tab count, so a tab without a
        // matching case would get a null fragment.
        tabLayout.addTab(tabLayout.newTab().setText("Frames"));
        tabLayout.addTab(tabLayout.newTab().setText("More Apps [AD]"));
        tabLayout.addTab(tabLayout.newTab().setText("Album"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Scales from 100% to 90% about the view's centre, 300 ms each way, and reverses without
        // end, so an icon shrinks and grows back every 600 ms.
        pulseAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation.setDuration(300);
        pulseAnimation.setInterpolator(new LinearInterpolator());
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        pulseAnimation.setRepeatMode(Animation.REVERSE);

        viewPager = (ViewPager) findViewById(R.id.pager);
        final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(),
                tabLayout.getTabCount());

        viewPager.setAdapter(adapter);

        // Swiping the pager updates the selected tab; taps on a tab go to MainTabSelectedListener,
        // which is given this activity.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new MainTabSelectedListener(this));

        // The banner is requested only when online; offline, adsView stays null.
        if (AppUtils.isOnline(MainActivity.this)) {
            adsView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adsView.loadAd(adRequest);
        }

    }

    /**
     * Requests read and write external storage through TedPermission; MainPermissionListener
     * receives the outcome, and the denied message sends the user to the system permission
     * settings.
     */
    private void requestPermissions() {

        MainPermissionListener permissionListener = new MainPermissionListener(this);

        TedPermission.with(MainActivity.this)
                .setPermissionListener(permissionListener)
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();

    }

    /**
     * Asks the PackageManager for every installed package with no extra flags and keeps those
     * without FLAG_SYSTEM; then it appends ownPackageName at the end, whether or not the loop
     * already added it.
     */
    public static ArrayList<String> getInstalledPackageNames() {
        ArrayList<String> arrayList = new ArrayList<String>();
        List<PackageInfo> list = appContext.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < list.size(); i++) {
            PackageInfo packageinfo = list.get(i);
            if (!isSystemPackage(packageinfo)) {
                arrayList.add(packageinfo.packageName);
            }
        }
        arrayList.add(ownPackageName);
        return arrayList;
    }

    private static boolean isSystemPackage(PackageInfo packageinfo) {
        // Bit test: the result is true only when the FLAG_SYSTEM bit is set in the application's
        // flags.
        return (packageinfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    // When online, shows an exit dialog that promotes four other apps; otherwise closes the screen.
    @Override
    public void onBackPressed() {

        if (AppUtils.isOnline(MainActivity.this)) {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            // Back presses and outside touches don't close the dialog; it can be left only through
            // the listeners on cancel_lay and exit_inner_lay.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_layout);

            RelativeLayout main_hold_lay = (RelativeLayout) dialog.findViewById(R.id.main_hold_lay);
            // Integer division; for example, a 1080 x 1920 screen gives 1080 - 108 = 972 px wide
            // and 1920 - 480 = 1440 px tall.
            main_hold_lay.getLayoutParams().width = screenWidth - (screenWidth / 10);
            main_hold_lay.getLayoutParams().height = screenHeight - (screenHeight / 4);

            RelativeLayout moreapps_tittle_lay = (RelativeLayout) dialog.findViewById(R.id.moreapps_title_lay);
            moreapps_tittle_lay.getLayoutParams().width = (screenWidth) - ((screenWidth) / 10);
            // Title bar and cancel button share screenWidth / 7, for example 1080 / 7 = 154 px.
            moreapps_tittle_lay.getLayoutParams().height = screenWidth / 7;

            RelativeLayout cancel_apps_layout = (RelativeLayout) dialog.findViewById(R.id.cancel_lay);
            cancel_apps_layout.getLayoutParams().width = screenWidth / 7;
            cancel_apps_layout.getLayoutParams().height = screenWidth / 7;

            cancel_apps_layout.setOnClickListener(new MainDialogDismissListener(this, dialog));

            RelativeLayout apps_layout = (RelativeLayout) dialog.findViewById(R.id.apps_layout);
            apps_layout.getLayoutParams().width = screenWidth - (screenWidth / 10);
            apps_layout.getLayoutParams().height = screenHeight / 2;

            ImageView icon1 = (ImageView) dialog.findViewById(R.id.icon1);
            // Each icon is a square a third of the screen wide, for example 360 px on a 1080 px
            // screen.
            icon1.getLayoutParams().width = screenWidth / 3;
            icon1.getLayoutParams().height = screenWidth / 3;

            ImageView icon2 = (ImageView) dialog.findViewById(R.id.icon2);
            icon2.getLayoutParams().width = screenWidth / 3;
            icon2.getLayoutParams().height = screenWidth / 3;

            ImageView icon3 = (ImageView) dialog.findViewById(R.id.icon3);
            icon3.getLayoutParams().width = screenWidth / 3;
            icon3.getLayoutParams().height = screenWidth / 3;

            ImageView icon4 = (ImageView) dialog.findViewById(R.id.icon4);
            icon4.getLayoutParams().width = screenWidth / 3;
            icon4.getLayoutParams().height = screenWidth / 3;

            TextView title1 = (TextView) dialog.findViewById(R.id.title1);
            TextView title2 = (TextView) dialog.findViewById(R.id.title2);
            TextView title3 = (TextView) dialog.findViewById(R.id.title3);
            TextView title4 = (TextView) dialog.findViewById(R.id.title4);

            // Needs at least four entries: with a null or shorter list the dialog still shows, but
            // the icons and titles keep their layout defaults and get no click listeners.
            if (AppUtils.moreApps != null && AppUtils.moreApps.size() >= 4) {

                Log.e("size", "" + AppUtils.moreApps.size());

                App_Application.imageLoader.displayImage(AppUtils.moreApps.get(0).getIconUrl(), icon1);
                // One Animation object drives all four icons, so they pulse in step.
                icon1.startAnimation(pulseAnimation);
                title1.setText(AppUtils.moreApps.get(0).getAppName() + "");
                icon1.setOnClickListener(new MainFirstAppClickListener(this));

                App_Application.imageLoader.displayImage(AppUtils.moreApps.get(1).getIconUrl(), icon2);
                icon2.startAnimation(pulseAnimation);
                title2.setText(AppUtils.moreApps.get(1).getAppName() + "");
                icon2.setOnClickListener(new MainSecondAppClickListener(this));

                App_Application.imageLoader.displayImage(AppUtils.moreApps.get(2).getIconUrl(), icon3);
                icon3.startAnimation(pulseAnimation);
                title3.setText(AppUtils.moreApps.get(2).getAppName() + "");
                icon3.setOnClickListener(new MainThirdAppClickListener(this));

                App_Application.imageLoader.displayImage(AppUtils.moreApps.get(3).getIconUrl(), icon4);
                icon4.startAnimation(pulseAnimation);
                title4.setText(AppUtils.moreApps.get(3).getAppName() + "");
                icon4.setOnClickListener(new MainFourthAppClickListener(this));


            }


            RelativeLayout exit_layout = (RelativeLayout) dialog.findViewById(R.id.exit_layout);
            exit_layout.getLayoutParams().width = (screenWidth) - ((screenWidth) / 10);
            // For example, on a 1080 px screen the exit strip is 972 x 270 px and its inner button
            // is 540 x 180 px.
            exit_layout.getLayoutParams().height = (screenWidth) / 4;

            RelativeLayout exit_inner_layout = (RelativeLayout) dialog.findViewById(R.id.exit_inner_lay);
            exit_inner_layout.getLayoutParams().width = (screenWidth) / 2;
            exit_inner_layout.getLayoutParams().height = (screenWidth) / 6;

            exit_inner_layout.setOnClickListener(new MainExitClickListener(this, dialog));

            dialog.show();

        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Opens this app's store listing through an ACTION_VIEW intent.
        if (id == R.id.like) {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.evrorex.aquariumphotoframes"));
            startActivity(intent);
            return true;
        }

        // Each tap shows a new progress dialog, then gets the rewarded video instance, sets
        // MainAdListener on it and starts the load; offline, only a toast appears, and the item
        // counts as handled either way.
        if (id == R.id.ad_button) {

            if (AppUtils.isOnline(MainActivity.this)) {

                progressDialog = new ProgressDialog(MainActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Video Ad Loading ....");
                progressDialog.show();

                rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);

                rewardedVideoAd.setRewardedVideoAdListener(new MainAdListener(MainActivity.this));
                rewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                        new AdRequest.Builder().build());

            } else {

                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();

            }

            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Each resume, including a return from another screen, sends the pager back to the Frames
        // tab.
        super.onResume();
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * A state pager adapter: fragments are created on demand by getItem, and those off screen can
     * be destroyed with their state saved; each call returns a new instance, and positions beyond
     * 2 return null.
     */
    public class TabPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

        int tabCount;

        public TabPagerAdapter(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        @Override
        public int getCount() {
            return tabCount;
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {

                case 0:
                    return new FramesFragment();
                case 1:
                    return new MoreAppsFragment();
                case 2:
                    return new AlbumFragment();
                default:
                    return null;
            }

        }

    }

}
