/*
 * Polls until AppUtils.thirdBatch has been filled, reposting the activity's pollRunnable once a
 * second through its handler; once the list has data and the device is online, it builds a
 * ShareImageAdapter and shows the recycler view.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.view.View;

import com.evrorex.aquariumphotoframes.Utility.AppUtils;

class ShareImageLoadTask implements Runnable {
    final ShareActivity activity;

    ShareImageLoadTask(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Not loaded yet: try again in a second, hiding the list and stopping after 25 attempts
        if (AppUtils.thirdBatch == null || AppUtils.thirdBatch.size() <= 0) {
            this.activity.pollAttempts++;
            if (this.activity.pollAttempts == 25) {
                // Resetting the counter lets a later start poll again from zero; by the 25th empty
                // check, 24 repostings have run.
                this.activity.pollAttempts = 0;
                this.activity.recyclerView.setVisibility(View.GONE);
                this.activity.handler.removeCallbacks(this.activity.pollRunnable);
                return;
            }
            this.activity.handler.postDelayed(this.activity.pollRunnable, 1000);
            return;
        }
        // When data exists but the device is offline, nothing is posted again, so polling ends and
        // the list stays as it was.
        if (AppUtils.isOnline(this.activity)) {
            this.activity.imageAdapter = this.activity.new ShareImageAdapter(this.activity);
            this.activity.recyclerView.setAdapter(this.activity.imageAdapter);
            this.activity.recyclerView.setVisibility(View.VISIBLE);
            this.activity.handler.removeCallbacks(this.activity.pollRunnable);
            if (AppUtils.thirdBatch.size() < 1) {
                this.activity.recyclerView.setVisibility(View.GONE);
            }
        }
    }
}
