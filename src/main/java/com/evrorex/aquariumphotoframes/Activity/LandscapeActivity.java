/*
 * Gives the shared editor a landscape area and its two rows. The area is the full screen width
 * with a height of two thirds of that, which is three by two. The background row uses BACKGROUNDS
 * and the sticker row uses STICKERS, each tap going to a per-position listener object.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.util.DisplayMetrics;
import android.view.View;

/**
 * The editor for landscape frames (type 0, three by two).
 */
public class LandscapeActivity extends EditorActivity {

    @Override
    int[] areaSize(DisplayMetrics metrics) {
        // Multiplying before dividing avoids losing the remainder; a 1080 px width gives 1080 by
        // 720.
        return new int[]{metrics.widthPixels, metrics.widthPixels * 2 / 3};
    }

    @Override
    ItemAdapter backgroundAdapter() {
        return new LandscapeImageAdapter(this);
    }

    @Override
    ItemAdapter stickerAdapter() {
        return new LandscapeStickerAdapter(this);
    }

    @Override
    View.OnClickListener backListener() {
        return new LandscapeBackClickListener(this);
    }

    static class LandscapeImageAdapter extends ItemAdapter {
        /**
         * The editor this row belongs to; the listeners receive the adapter itself and the
         * position.
         */
        final LandscapeActivity activity;

        LandscapeImageAdapter(LandscapeActivity activity) {
            super(BACKGROUNDS);
            this.activity = activity;
        }

        @Override
        View.OnClickListener listener(int position) {
            return new LandscapeBackgroundItemClickListener(this, position);
        }
    }

    static class LandscapeStickerAdapter extends ItemAdapter {
        final LandscapeActivity activity;

        LandscapeStickerAdapter(LandscapeActivity activity) {
            super(STICKERS);
            this.activity = activity;
        }

        @Override
        View.OnClickListener listener(int position) {
            // The sticker row's listener is LandscapeFrameItemClickListener, not a sticker-named
            // class.
            return new LandscapeFrameItemClickListener(this, position);
        }
    }
}
