/*
 * Handles a tap on a frame thumbnail in the portrait editor by decoding that drawable, wrapping it
 * in a new FrameView that is added to the shared frame container, and closing the sticker panel.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrorex.aquariumphotoframes.Utility.FrameView;

class PortraitFrameItemClickListener implements View.OnClickListener {
    final PortraitActivity.PortraitStickerAdapter adapter;
    final int position;

    PortraitFrameItemClickListener(PortraitActivity.PortraitStickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Bitmap icon = BitmapFactory.decodeResource(adapter.activity.getResources(), adapter.items[position]);
        PortraitActivity.closePanels();
        // The frame starts out square at half the screen width, for example 540 by 540 on a
        // 1080-wide screen.
        final RelativeLayout frameView = new FrameView(this.adapter.activity.getApplicationContext(), icon, PortraitActivity.screenWidth / 2, PortraitActivity.screenWidth / 2);
        PortraitActivity.frameContainer.addView(frameView);
        // Post-increment gives each added frame the current counter value and then advances the
        // counter, so successive frames get distinct ids.
        frameView.setId(adapter.activity.nextFrameId++);
        frameView.setOnClickListener(new PortraitFrameTapListener(this));
        adapter.activity.isStickerPanelOpen = false;
        PortraitActivity.stickerPanel.setVisibility(View.GONE);
        this.adapter.notifyDataSetChanged();
    }
}
