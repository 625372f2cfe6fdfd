/*
 * Builds a text preview that follows the input as it is typed. It offers four asset fonts as "Abc"
 * samples, seven fixed colours, and a ColorPicker for any other colour, each handled by a
 * per-index listener object. Done draws the preview view into a bitmap, stores it in the static
 * textBitmap and returns RESULT_OK, which is what EditorActivity checks before reading it.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrorex.aquariumphotoframes.R;
import com.evrorex.aquariumphotoframes.Utility.ColorPicker;

/**
 * Lets the user type a text and pick its font and colour; Done hands the preview, drawn as a
 * bitmap, back to the editor that opened this screen.
 */
public class TextActivity extends AppCompatActivity {

    /** The last text handed back by onEditorClick; the editor reads it in onActivityResult. */
    static Bitmap textBitmap;

    TextView previewText;
    Typeface typeface = Typeface.DEFAULT;
    /**
     * Starts as NORMAL, with typeface set to DEFAULT.
     */
    int textStyle = Typeface.NORMAL;
    /**
     * Font paths are relative to the assets folder; the index of each entry is passed to
     * FontListener.
     */
    final String[] fontPaths = {"fonts/sans.ttf", "fonts/serif_italic.ttf", "fonts/mono_bold.ttf", "fonts/condensed_bold_oblique.ttf"};
    /**
     * Colours are parsed with Color.parseColor, so each must be a valid #RRGGBB string.
     */
    final String[] colors = {"#000000", "#FFFFFF", "#E53935", "#43A047", "#1E88E5", "#FDD835", "#8E24AA"};
    /**
     * Passed to the ColorPicker as its starting colour.
     */
    int textColor = Color.BLACK;
    int selectedColor = Color.BLACK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);

        previewText = (TextView) findViewById(R.id.preview_text);
        ((EditText) findViewById(R.id.input_text)).addTextChangedListener(new PreviewTextWatcher(this));

        LinearLayout fontRow = (LinearLayout) findViewById(R.id.font_row);
        for (int i = 0; i < fontPaths.length; i++) {
            TextView item = new TextView(this);
            item.setText("Abc");
            item.setTextSize(24);
            item.setPadding(24, 8, 24, 8);
            // Each sample is drawn in its own font, so the user sees the typeface before choosing
            // it.
            item.setTypeface(Typeface.createFromAsset(getAssets(), fontPaths[i]));
            item.setOnClickListener(new FontListener(this, i));
            fontRow.addView(item);
        }

        LinearLayout colorRow = (LinearLayout) findViewById(R.id.color_row);
        // 40 dp converted to pixels; at a density of 3 each swatch is 120 px square.
        int swatchSize = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < colors.length; i++) {
            View swatch = new View(this);
            swatch.setBackgroundColor(Color.parseColor(colors[i]));
            swatch.setOnClickListener(new TextColorListener(this, i));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(swatchSize, swatchSize);
            params.setMargins(8, 8, 8, 8);
            colorRow.addView(swatch, params);
        }

        findViewById(R.id.picker_button).setOnClickListener(
                view -> new ColorPicker(this, textColor, new TextColorChangeListener(this)).show());
        findViewById(R.id.done_button).setOnClickListener(new EditorClickListener(this));
    }

    void onEditorClick() {
        // The bitmap takes the preview's current laid-out size, so the preview must have a
        // non-zero width and height.
        Bitmap bitmap = Bitmap.createBitmap(previewText.getWidth(), previewText.getHeight(), Bitmap.Config.ARGB_8888);
        previewText.draw(new Canvas(bitmap));
        textBitmap = bitmap;
        // The result is set before finish(), so the editor's onActivityResult sees RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
