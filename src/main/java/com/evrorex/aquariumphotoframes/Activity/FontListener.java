/*
 * Click handler for one font choice, where position indexes TextActivity.fontPaths and each click
 * loads the typeface again from assets.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.graphics.Typeface;
import android.view.View;

class FontListener implements View.OnClickListener {
    final TextActivity activity;
    final int position;

    FontListener(TextActivity textActivity, int i) {
        this.activity = textActivity;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // A font is applied only while the preview has text. The typeface is stored on the
        // activity so that PreviewTextWatcher reapplies it with textStyle on later edits.
        if (this.activity.previewText.getText().toString().length() != 0) {
            this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), this.activity.fontPaths[this.position]);
            this.activity.previewText.setTypeface(this.activity.typeface, this.activity.textStyle);
        }
    }
}
