/*
 * Click handler for an exit choice: it dismisses the dialog first and then finishes the main
 * activity, so no dialog stays attached to a finishing window.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.app.Dialog;
import android.view.View;

class MainExitClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    MainExitClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        activity.finish();
    }
}
