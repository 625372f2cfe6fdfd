/*
 * Builds a dialog with a colour swatch on top and three sliders, one each for red, green and blue,
 * ranging from 0 to 255. The sliders start at the given colour's components. Every slider change
 * rebuilds the colour, repaints the swatch and reports it through onColorChanged. OK reports the
 * final colour through onColorSelected with true. Cancel reports nothing more, but the listener
 * has already received any colours made on the way.
 */
package com.evrorex.aquariumphotoframes.Utility;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A dialog with a red, a green and a blue slider over a swatch of the colour they make. Every
 * change reaches onColorChanged; OK reaches onColorSelected.
 */
public class ColorPicker implements SeekBar.OnSeekBarChangeListener {

    public interface ColorPickerListener {
        void onColorChanged(int color);

        void onColorSelected(int color, Boolean selected);
    }

    final SeekBar[] sliders = new SeekBar[3];
    final View swatch;
    final ColorPickerListener listener;
    final AlertDialog dialog;

    public ColorPicker(Context context, int color, ColorPickerListener listener) {
        this.listener = listener;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        swatch = new View(context);
        swatch.setBackgroundColor(color);
        // The swatch is 120 raw pixels high and as wide as the dialog.
        column.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 120);
        int[] values = {Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 3; i++) {
            sliders[i] = new SeekBar(context);
            // 255 is the highest value of a colour component, so each slider covers the whole
            // range.
            sliders[i].setMax(255);
            sliders[i].setProgress(values[i]);
            // set after the start value, so that building the dialog reports no change
            sliders[i].setOnSeekBarChangeListener(this);
            column.addView(sliders[i]);
        }
        dialog = new AlertDialog.Builder(context)
                .setView(column)
                .setPositiveButton("OK", (d, which) -> listener.onColorSelected(color(), true))
                .setNegativeButton("Cancel", null)
                .create();
    }

    public void show() {
        dialog.show();
    }

    int color() {
        // Color.rgb always returns an opaque colour, so the alpha of the starting colour is lost:
        // 0x80FF0000 comes back as 0xFFFF0000.
        return Color.rgb(sliders[0].getProgress(), sliders[1].getProgress(), sliders[2].getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so changes made in code are reported as well as drags.
        int color = color();
        swatch.setBackgroundColor(color);
        listener.onColorChanged(color);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
