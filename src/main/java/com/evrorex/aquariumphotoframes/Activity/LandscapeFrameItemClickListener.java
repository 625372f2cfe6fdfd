/*
 * Handles a tap on a frame thumbnail in the landscape editor by decoding that drawable, wrapping
 * it in a new FrameView that is added to the shared frame container, and closing the sticker
 * panel.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrorex.aquariumphotoframes.Utility.FrameView;

class LandscapeFrameItemClickListener implements View.OnClickListener {
    final LandscapeActivity.LandscapeStickerAdapter adapter;
    final int position;

    LandscapeFrameItemClickListener(LandscapeActivity.LandscapeStickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Bitmap icon = BitmapFactory.decodeResource(adapter.activity.getResources(), adapter.items[position]);
        LandscapeActivity.closePanels();
        // The frame starts out square at half the screen width, for example 540 by 540 on a
        // 1080-wide screen.
        final RelativeLayout frameView = new FrameView(this.adapter.activity.getApplicationContext(), icon, LandscapeActivity.screenWidth / 2, LandscapeActivity.screenWidth / 2);
        LandscapeActivity.frameContainer.addView(frameView);
        // Post-increment gives each added frame the current counter value and then advances the
        // counter, so successive frames get distinct ids.
        frameView.setId(adapter.activity.nextFrameId++);
        frameView.setOnClickListener(new LandscapeFrameTapListener(this));
        adapter.activity.isStickerPanelOpen = false;
        LandscapeActivity.stickerPanel.setVisibility(View.GONE);
        this.adapter.notifyDataSetChanged();
    }
}
