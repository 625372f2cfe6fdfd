/*
 * Receives live color-picker updates and applies each color to the text preview at once.
 */
package com.evrorex.aquariumphotoframes.Activity;

import com.evrorex.aquariumphotoframes.Utility.ColorPicker;

class TextColorChangeListener implements ColorPicker.ColorPickerListener {
    final TextActivity activity;

    TextColorChangeListener(TextActivity textActivity) {
        this.activity = textActivity;
    }

    @Override
    public void onColorChanged(int i) {
        // The color goes into both selectedColor and textColor. onColorSelected does nothing, so
        // only change events take effect.
        this.activity.selectedColor = i;
        this.activity.textColor = this.activity.selectedColor;
        this.activity.previewText.setTextColor(this.activity.selectedColor);
    }

    @Override
    public void onColorSelected(int i, Boolean bool) {
    }
}
