/*
 * Gives the shared editor a portrait area of two thirds of the screen in each direction, so it
 * keeps the screen's proportions. The rows mirror the landscape editor: BACKGROUNDS and STICKERS,
 * with a per-position listener object for each tap.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.util.DisplayMetrics;
import android.view.View;

/**
 * The editor for portrait frames (type 1, the screen's shape).
 */
public class PortraitActivity extends EditorActivity {

    @Override
    int[] areaSize(DisplayMetrics metrics) {
        // For example a 1080×1920 screen gives 720×1280; multiplying first keeps the integer
        // division exact enough.
        return new int[]{metrics.widthPixels * 2 / 3, metrics.heightPixels * 2 / 3};
    }

    @Override
    ItemAdapter backgroundAdapter() {
        return new PortraitImageAdapter(this);
    }

    @Override
    ItemAdapter stickerAdapter() {
        return new PortraitStickerAdapter(this);
    }

    @Override
    View.OnClickListener backListener() {
        return new PortraitBackClickListener(this);
    }

    static class PortraitImageAdapter extends ItemAdapter {
        /**
         * The editor this row belongs to; each listener gets the adapter and the position, not the
         * editor directly.
         */
        final PortraitActivity activity;

        PortraitImageAdapter(PortraitActivity activity) {
            super(BACKGROUNDS);
            this.activity = activity;
        }

        @Override
        View.OnClickListener listener(int position) {
            return new PortraitBackgroundItemClickListener(this, position);
        }
    }

    static class PortraitStickerAdapter extends ItemAdapter {
        final PortraitActivity activity;

        PortraitStickerAdapter(PortraitActivity activity) {
            super(STICKERS);
            this.activity = activity;
        }

        @Override
        View.OnClickListener listener(int position) {
            // The sticker row's listener is PortraitFrameItemClickListener.
            return new PortraitFrameItemClickListener(this, position);
        }
    }
}
