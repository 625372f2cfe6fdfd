/*
 * Gives the landscape editor's back control a click handler that does nothing but close the
 * editor's open panels through the static closePanels method.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.view.View;

class LandscapeBackClickListener implements View.OnClickListener {
    final LandscapeActivity activity;

    LandscapeBackClickListener(LandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LandscapeActivity.closePanels();
    }
}
