/*
 * Click handler for a preset color swatch: it parses colors[position], stores the result as
 * textColor and tints the preview.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.graphics.Color;
import android.view.View;

class TextColorListener implements View.OnClickListener {
    final TextActivity activity;
    final int position;

    TextColorListener(TextActivity textActivity, int i) {
        this.activity = textActivity;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Color.parseColor throws IllegalArgumentException on an unrecognized color string.
        this.activity.textColor = Color.parseColor(this.activity.colors[this.position]);
        this.activity.previewText.setTextColor(this.activity.textColor);
    }
}
