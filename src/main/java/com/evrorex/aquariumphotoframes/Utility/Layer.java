/*
 * Holds a bitmap with a position, scales, an angle and an opacity. setPosition replaces all seven
 * values at once, so a caller that changes one must pass the current values of the rest, as
 * PhotoSortrView does. draw() is package-private and is called by PhotoSortrView for each layer.
 */
package com.evrorex.aquariumphotoframes.Utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A bitmap drawn centred on its position, scaled, rotated by angle (degrees) and faded by opacity
 * (0 to 1).
 */
public class Layer {

    final Bitmap bitmap;
    /**
     * The drawn size is scale × scaleX wide and scale × scaleY high.
     */
    private float x, y, scale = 1, scaleX = 1, scaleY = 1, angle, opacity = 1;
    /**
     * Bitmap filtering smooths the image when it is scaled or rotated.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public Layer(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setPosition(float x, float y, float scale, float scaleX, float scaleY, float angle, float opacity) {
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.angle = angle;
        this.opacity = opacity;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getScale() {
        return scale;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getAngle() {
        return angle;
    }

    public float getOpacity() {
        return opacity;
    }

    void draw(Canvas canvas) {
        // save and restore keep this layer's transform from affecting the layers drawn after it.
        canvas.save();
        canvas.translate(x, y);
        // Translating first, then rotating and scaling, makes both turn and grow about the
        // bitmap's centre, not the canvas origin.
        canvas.rotate(angle);
        canvas.scale(scale * scaleX, scale * scaleY);
        // Opacity 0.5 gives alpha 127, because the cast truncates.
        paint.setAlpha((int) (opacity * 255));
        // Offsetting by half the size puts the bitmap's centre on the translated point.
        canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, paint);
        canvas.restore();
    }
}
