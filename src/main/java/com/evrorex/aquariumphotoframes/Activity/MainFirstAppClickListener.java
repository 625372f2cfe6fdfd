/*
 * Opens the link of the first entry in AppUtils.moreApps with an ACTION_VIEW intent; the list must
 * hold at least one entry, or get(0) throws IndexOutOfBoundsException.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evrorex.aquariumphotoframes.Utility.AppUtils;

class MainFirstAppClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainFirstAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String myWebLink = AppUtils.moreApps.get(0).getLink();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myWebLink)));
    }
}
