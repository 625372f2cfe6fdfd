/*
 * Click handler set on each placed portrait frame; tapping a frame only closes the editor's panels
 * and does nothing to the frame itself.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.view.View;

class PortraitFrameTapListener implements View.OnClickListener {
    final PortraitFrameItemClickListener owner;

    PortraitFrameTapListener(PortraitFrameItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        PortraitActivity.closePanels();
    }
}
