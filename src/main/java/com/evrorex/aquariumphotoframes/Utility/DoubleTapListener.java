/*
 * Moves the first layer of PhotoSortrView's shared layer list to the double-tap point, passing
 * back its current scale, axis scales, angle and opacity unchanged.
 */
package com.evrorex.aquariumphotoframes.Utility;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapListener extends GestureDetector.SimpleOnGestureListener
{

    final PhotoSortrView sortrView;

    DoubleTapListener(PhotoSortrView photoSortrView)
    {
        super();
        this.sortrView = photoSortrView;
    }


    @Override
    public boolean onDoubleTap(MotionEvent e)
    {

        try
        {
            Layer activeLayer = PhotoSortrView.layers.get(0);


            PhotoSortrView.layers.get(0).setPosition( e.getX(), e.getY(), activeLayer.getScale(),activeLayer.getScaleX(),activeLayer.getScaleY(),activeLayer.getAngle(),activeLayer.getOpacity());


        }
        catch (Exception e1)
        {
            // Any failure, such as an empty layer list, reports the tap as not handled.
            return false;

        }

        return true;
    }



}
