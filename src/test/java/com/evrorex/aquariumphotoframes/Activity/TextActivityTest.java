/*
 * Robolectric tests for the text screen, which previews the typed text with the chosen font and
 * colour. The font and colour rows are tapped by child position. The picker dialog's sliders are
 * reached as children of the dialog view, and they change the preview and textColor at once, while
 * confirming also sets selectedColor.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.evrorex.aquariumphotoframes.AppTest;
import com.evrorex.aquariumphotoframes.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class TextActivityTest extends AppTest {

    /**
     * JUnit makes a new test instance for each method, so every test gets a freshly built screen.
     */
    private final TextActivity text = Robolectric.buildActivity(TextActivity.class).setup().get();

    private void tapRow(int row, int position) {
        ((ViewGroup) text.findViewById(row)).getChildAt(position).performClick();
    }

    @Test
    public void typingShowsTheTextAndEmptyingResetsOnlyTheTypeface() {
        EditText input = text.findViewById(R.id.input_text);
        // While the input is empty, a font tap leaves the typeface at Typeface.DEFAULT.
        tapRow(R.id.font_row, 1);
        assertSame(Typeface.DEFAULT, text.typeface);

        input.setText("Reef");
        assertEquals("Reef", text.previewText.getText().toString());
        tapRow(R.id.font_row, 1);
        assertNotSame(Typeface.DEFAULT, text.typeface);
        assertSame(text.typeface, text.previewText.getTypeface());

        // Emptying the input keeps the last text in the preview but resets its typeface.
        input.setText("");
        assertEquals("Reef", text.previewText.getText().toString());
        assertSame(Typeface.DEFAULT, text.previewText.getTypeface());
    }

    @Test
    public void swatchColoursThePreview() {
        tapRow(R.id.color_row, 2);
        assertEquals(Color.parseColor("#E53935"), text.previewText.getCurrentTextColor());
    }

    @Test
    public void pickerAppliesEveryChangeAtOnceAndConfirms() {
        text.findViewById(R.id.picker_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup sliders = (ViewGroup) shadowOf(dialog).getView();
        ((SeekBar) sliders.getChildAt(1)).setProgress(200);
        ((SeekBar) sliders.getChildAt(3)).setProgress(100);
        assertEquals(Color.rgb(200, 0, 100), text.previewText.getCurrentTextColor());
        assertEquals(Color.rgb(200, 0, 100), text.textColor);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The main looper must run so that the dismiss is processed before the dialog is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(Color.rgb(200, 0, 100), text.selectedColor);
    }
}
