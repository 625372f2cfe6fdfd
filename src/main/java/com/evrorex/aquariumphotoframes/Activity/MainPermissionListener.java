package com.evrorex.aquariumphotoframes.Activity;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

/**
 * Finishes the activity when a permission is denied; a grant does nothing.
 */
class MainPermissionListener implements PermissionListener {
    final MainActivity activity;

    MainPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {
        activity.finish();
    }

    @Override
    public void onPermissionGranted() {
    }
}
