/*
 * Click listener that forwards any click to TextActivity.onEditorClick and ignores which view was
 * clicked.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.view.View;

class EditorClickListener implements View.OnClickListener {
    final TextActivity activity;

    EditorClickListener(TextActivity textActivity) {
        this.activity = textActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onEditorClick();
    }
}
