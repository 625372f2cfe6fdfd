/*
 * Opens the link of the third entry in AppUtils.moreApps with an ACTION_VIEW intent; the list must
 * hold at least three entries, or get(2) throws IndexOutOfBoundsException.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evrorex.aquariumphotoframes.Utility.AppUtils;

class MainThirdAppClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainThirdAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String myWebLink = AppUtils.moreApps.get(2).getLink();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myWebLink)));
    }
}
