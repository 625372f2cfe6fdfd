/*
 * Opens the link of the fourth entry in AppUtils.moreApps with an ACTION_VIEW intent; the list
 * must hold at least four entries, or get(3) throws IndexOutOfBoundsException.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evrorex.aquariumphotoframes.Utility.AppUtils;

class MainFourthAppClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainFourthAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String myWebLink = AppUtils.moreApps.get(3).getLink();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myWebLink)));
    }
}
