package com.evrorex.aquariumphotoframes.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrorex.aquariumphotoframes.App_Application;
import com.evrorex.aquariumphotoframes.R;
import com.evrorex.aquariumphotoframes.Utility.AppUtils;
import com.evrorex.aquariumphotoframes.model.AppEntry;
import com.evrorex.aquariumphotoframes.model.ShareTarget;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the photo at AppUtils.selectedPhotoPath with the apps it can be sent to, a delete control
 * and, once the feeds are in, the third feed's apps.
 */
public class ShareActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Created on the main thread, so posted runnables run on the UI thread and may touch views.
     */
    final Handler handler = new Handler();
    final Runnable pollRunnable = new ShareImageLoadTask(this);
    int pollAttempts;
    /**
     * Not created in onCreate; it reads AppUtils.thirdBatch on every call.
     */
    ShareImageAdapter imageAdapter;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        App_Application.imageLoader.displayImage("file://" + AppUtils.selectedPhotoPath, (ImageView) findViewById(R.id.share_image));

        // Every app that takes an image, then the catch-all entry for the general chooser.
        List<ShareTarget> targets = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        // Only activities whose intent filter accepts an image send are listed, each with its
        // label and package.
        for (ResolveInfo info : packageManager.queryIntentActivities(new Intent(Intent.ACTION_SEND).setType("image/*"), 0)) {
            targets.add(new ShareTarget(info.loadLabel(packageManager).toString(), info.activityInfo.packageName));
        }
        // Added last with a null package, so its position is always targets.size() - 1.
        targets.add(new ShareTarget("More", null));
        RecyclerView targetList = (RecyclerView) findViewById(R.id.share_targets);
        targetList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        targetList.setAdapter(new ShareTargetAdapter(this, targets));

        findViewById(R.id.delete_button).setOnClickListener(view -> new AlertDialog.Builder(this)
                .setItems(new String[]{"Delete", "Cancel"}, new ShareDeleteDialogListener(this)).show());

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // When offline, interstitialAd stays null, which onBackPressed checks for.
        if (AppUtils.isOnline(this)) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            interstitialAd.setAdListener(new ShareAdListener(this));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        // Runs the first poll immediately instead of after a delay.
        handler.post(pollRunnable);
    }

    @Override
    public void onBackPressed() {
        // A loaded ad replaces the back action; otherwise the screen closes as usual.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending poll so that it never runs against a destroyed screen.
        handler.removeCallbacks(pollRunnable);
        super.onDestroy();
    }

    /** The third feed's apps with icon and name; a tap opens the app's link. */
    class ShareImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final ShareActivity activity;

        ShareImageAdapter(ShareActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            // The list is read live on every call, so a change to thirdBatch needs a notify call
            // before the row shows it.
            return AppUtils.thirdBatch.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.fragment2item_view, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AppEntry app = AppUtils.thirdBatch.get(position);
            ((TextView) holder.itemView.findViewById(R.id.label)).setText(app.getAppName());
            App_Application.imageLoader.displayImage(app.getIconUrl(), (ImageView) holder.itemView.findViewById(R.id.image));
            // The lambda captures this position's entry, so a recycled view always opens the link
            // of the app it currently shows.
            holder.itemView.setOnClickListener(view -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getLink()))));
        }
    }

    /** The share targets by name; each item gets ShareItemClickListener for its position. */
    static class ShareTargetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final ShareActivity activity;
        final List<ShareTarget> targets;

        ShareTargetAdapter(ShareActivity activity, List<ShareTarget> targets) {
            this.activity = activity;
            this.targets = targets;
        }

        @Override
        public int getItemCount() {
            return targets.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView name = new TextView(activity);
            // Raw pixels, not dp, so the spacing looks smaller on denser screens.
            name.setPadding(24, 24, 24, 24);
            return new RecyclerView.ViewHolder(name) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(targets.get(position).getName());
            // A new listener per bind, so a recycled view always refers to its current position.
            holder.itemView.setOnClickListener(new ShareItemClickListener(this, position));
        }
    }
}
