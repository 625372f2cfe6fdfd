package com.evrorex.aquariumphotoframes.Activity;

import java.util.ArrayList;

/**
 * Finishes the activity when a(ArrayList) is called; a() does nothing.
 */
class MainPermissionListener implements com.gun0912.tedpermission.b_2 {
    final MainActivity activity;

    MainPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ArrayList<String> arrayList) {
        activity.finish();
    }

    @Override
    public void a() {
    }
}
