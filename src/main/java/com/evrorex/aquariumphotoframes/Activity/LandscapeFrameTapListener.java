/*
 * Click handler set on each placed landscape frame; tapping a frame only closes the editor's
 * panels and does nothing to the frame itself.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.view.View;

class LandscapeFrameTapListener implements View.OnClickListener {
    final LandscapeFrameItemClickListener owner;

    LandscapeFrameTapListener(LandscapeFrameItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        LandscapeActivity.closePanels();
    }
}
