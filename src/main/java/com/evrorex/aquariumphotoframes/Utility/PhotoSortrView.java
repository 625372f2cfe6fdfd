/*
 * Draws every Layer in the static layers list in list order, so the first layer is at the bottom.
 * Touches move only layers.get(0), which EditorActivity fills with the photo. Every event first
 * goes to a GestureDetector for double taps. Then the one- or two-finger position, and for two
 * fingers the distance between them, is compared with the values stored from the previous event.
 */
package com.evrorex.aquariumphotoframes.Utility;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the layers in order. One finger drags the first layer, two fingers scale it by the change
 * of their distance, and a double tap moves it to the tap point (DoubleTapListener).
 */
public class PhotoSortrView extends View {

    /**
     * Static and shared, so every instance draws and moves the same layers; the editor clears it
     * before adding its photo.
     */
    public static List<Layer> layers = new ArrayList<>();

    private final GestureDetector gestureDetector;
    /**
     * The position and finger distance from the previous event.
     */
    private float lastX, lastY, lastSpan;

    public PhotoSortrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Layer layer : layers) {
            layer.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, even when there are no layers.
        gestureDetector.onTouchEvent(event);
        if (layers.isEmpty()) {
            return true;
        }
        Layer layer = layers.get(0);
        float x = event.getX(), y = event.getY(), span = 0;
        // With one finger the span stays 0, so the scale does not change; with two fingers the
        // midpoint is used as the position.
        if (event.getPointerCount() > 1) {
            x = (event.getX(0) + event.getX(1)) / 2;
            y = (event.getY(0) + event.getY(1)) / 2;
            span = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        }
        // The reference point is taken again whenever a finger goes down or up, so the layer does
        // not jump when the gesture changes.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float scale = layer.getScale();
            // Scaling needs a distance both now and in the previous event; lastSpan 200 and span
            // 300 multiply the scale by 1.5.
            if (span > 0 && lastSpan > 0) {
                scale *= span / lastSpan;
            }
            // Moves the layer by the same amount as the finger or midpoint, and keeps its other
            // values.
            layer.setPosition(layer.getX() + x - lastX, layer.getY() + y - lastY, scale,
                    layer.getScaleX(), layer.getScaleY(), layer.getAngle(), layer.getOpacity());
        }
        lastX = x;
        lastY = y;
        lastSpan = span;
        // Redraws after every event, even when nothing moved.
        invalidate();
        return true;
    }
}
