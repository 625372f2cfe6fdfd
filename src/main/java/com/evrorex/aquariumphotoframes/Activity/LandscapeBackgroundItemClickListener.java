/*
 * Handles a tap on one background thumbnail in the landscape editor: it closes the panels, loads
 * that drawable into the activity's background view, then hides the background panel and refreshes
 * the adapter.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.view.View;

import com.evrorex.aquariumphotoframes.App_Application;

class LandscapeBackgroundItemClickListener implements View.OnClickListener {
    final LandscapeActivity.LandscapeImageAdapter adapter;
    final int position;

    LandscapeBackgroundItemClickListener(LandscapeActivity.LandscapeImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        LandscapeActivity.closePanels();
        // The URI is the drawable scheme followed by the resource id stored at items[position].
        App_Application.imageLoader.displayImage("drawable://" + adapter.items[position], this.adapter.activity.backgroundView);
        adapter.activity.isBackgroundPanelOpen = false;
        LandscapeActivity.backgroundPanel.setVisibility(View.GONE);
        this.adapter.notifyDataSetChanged();
    }
}
