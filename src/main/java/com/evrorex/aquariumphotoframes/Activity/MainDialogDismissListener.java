/*
 * Click handler that dismisses only the dialog it was built with and leaves the main activity
 * running, unlike the exit handler.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.app.Dialog;
import android.view.View;

class MainDialogDismissListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    MainDialogDismissListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
