/*
 * Wraps a bitmap in an ImageView stretched with FIT_XY to exactly the given width and height.
 * Touch handling moves the whole view by its translation, not by its layout position. Movement
 * within the system touch slop counts as a tap, and a tap ends in performClick().
 */
package com.evrorex.aquariumphotoframes.Utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Shows a bitmap at the given size and follows a dragging finger; a tap without a drag clicks it.
 */
public class FrameView extends RelativeLayout {

    /**
     * The raw touch point minus the translation at touch-down.
     */
    private float downX, downY;
    private boolean dragged;

    public FrameView(Context context, Bitmap bitmap, int width, int height) {
        super(context);
        ImageView image = new ImageView(context);
        image.setImageBitmap(bitmap);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(image, new LayoutParams(width, height));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Subtracting the current translation lets a later move compute the new
                // translation directly.
                downX = event.getRawX() - getTranslationX();
                downY = event.getRawY() - getTranslationY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // dx and dy are the translation that would keep the finger at the same spot on the
                // view.
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                // Before the first drag this is the finger's distance from where it went down.
                // With a slop of 8 px, a 5 px move is still a tap, while a 10 px move starts the
                // drag; |= keeps the drag on until the next touch-down.
                dragged |= Math.hypot(dx - getTranslationX(), dy - getTranslationY())
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (dragged) {
                    // Once dragging starts, the view jumps to follow the finger, including the
                    // distance covered inside the slop.
                    setTranslationX(dx);
                    setTranslationY(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    performClick();
                }
                break;
        }
        // Consuming every event, even ACTION_DOWN, is what makes the view receive the later move
        // and up events.
        return true;
    }
}
