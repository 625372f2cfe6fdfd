/*
 * Opens the link of the second entry in AppUtils.moreApps with an ACTION_VIEW intent; the list
 * must hold at least two entries, or get(1) throws IndexOutOfBoundsException.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evrorex.aquariumphotoframes.Utility.AppUtils;

class MainSecondAppClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainSecondAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String myWebLink = AppUtils.moreApps.get(1).getLink();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myWebLink)));
    }
}
