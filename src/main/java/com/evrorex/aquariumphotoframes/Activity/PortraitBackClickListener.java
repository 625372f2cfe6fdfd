/*
 * Gives the portrait editor's back control a click handler that does nothing but close the
 * editor's open panels through the static closePanels method.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.view.View;

class PortraitBackClickListener implements View.OnClickListener {
    final PortraitActivity activity;

    PortraitBackClickListener(PortraitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PortraitActivity.closePanels();
    }
}
