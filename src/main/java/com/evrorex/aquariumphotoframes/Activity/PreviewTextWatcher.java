/*
 * Mirrors the edit field's text into TextActivity.previewText as the user types, reapplying the
 * current typeface and textStyle on every change.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class PreviewTextWatcher implements TextWatcher {
    final TextActivity activity;

    PreviewTextWatcher(TextActivity textActivity) {
        this.activity = textActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Log.e("char", "" + charSequence.toString());
        // On empty input only the typeface is reset to the default; the preview keeps the text it
        // last showed.
        if (charSequence.toString().length() == 0) {
            this.activity.previewText.setTypeface(Typeface.DEFAULT);
            return;
        }
        this.activity.previewText.setText("" + charSequence.toString());
        this.activity.previewText.setTypeface(this.activity.typeface, this.activity.textStyle);
    }
}
