/*
 * Robolectric tests for the photo editors, run with real bitmap pixels. Each test first writes a
 * solid red JPEG and opens a landscape or portrait editor on it. It then drives the editor through
 * raw multi-pointer touches and button clicks, and checks the result through static state:
 * PhotoSortrView.layers, EditorActivity's panels and frame container, TextActivity.textBitmap and
 * AppUtils.selectedPhotoPath. The text check needs a fixed order of calls: the editor starts
 * TextActivity for a result, the test builds that activity from the recorded intent, and then it
 * hands the result back to the editor by hand.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.evrorex.aquariumphotoframes.AppTest;
import com.evrorex.aquariumphotoframes.R;
import com.evrorex.aquariumphotoframes.Utility.AppUtils;
import com.evrorex.aquariumphotoframes.Utility.FrameView;
import com.evrorex.aquariumphotoframes.Utility.Layer;
import com.evrorex.aquariumphotoframes.Utility.PhotoSortrView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes bitmaps hold real pixels, which the JPEG round trip and every
 * getPixel check depend on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest extends AppTest {

    /**
     * Saves a 40 by 20 red photo in the cache directory and opens the requested editor on its path
     * under the "image" extra. Calling setup creates, starts and resumes the editor before it is
     * returned. Every call reuses the same file name, so each test overwrites the last photo.
     */
    private <T extends EditorActivity> T open(Class<T> type) throws Exception {
        File photo = new File(app.getCacheDir(), "photo.jpg");
        Bitmap red = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Quality 100 keeps the decoded colour close to pure red, so the later check for red
            // above 200 and green below 60 holds.
            red.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return Robolectric.buildActivity(type, new Intent(app, type).putExtra("image", photo.getPath())).setup().get();
    }

    /** Sends a touch with one pointer per x, y pair. */
    private static void touch(View view, long time, int action, float... xy) {
        // Integer division drops an odd trailing value: five floats make two pointers.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Each pointer id equals its array index, so a finger keeps the same id from one event
            // to the next and the view can follow it through a move.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The down time is always 0 and only the event time comes from the caller, so each test
        // sets the gap between taps itself. dispatchTouchEvent sends the event through the view's
        // own touch handling.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void photoIsTheOnlyLayerOfTheFrameShapedAreaAndFollowsFingers() throws Exception {
        LandscapeActivity editor = open(LandscapeActivity.class);
        int width = EditorActivity.screenWidth;
        // The landscape area is the full screen width, and its height is two thirds of that. For
        // example, a width of 480 gives a height of 320.
        assertEquals(width, editor.editArea.getLayoutParams().width);
        assertEquals(width * 2 / 3, editor.editArea.getLayoutParams().height);
        assertEquals(1, PhotoSortrView.layers.size());
        Layer photo = PhotoSortrView.layers.get(0);
        assertEquals(width / 2f, photo.getX(), 0.01);
        float scale = photo.getScale();

        View view = editor.findViewById(R.id.photo_view);
        // Dragging one finger from (10,10) to (30,40) must move the photo's x by exactly 20.
        touch(view, 0, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, 10, MotionEvent.ACTION_MOVE, 30, 40);
        assertEquals(width / 2f + 20, photo.getX(), 0.01);
        // The pointer index is shifted into the action bits, so this is a second finger going down
        // at index 1, 100 pixels from the first.
        touch(view, 20, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 30, 40, 130, 40);
        // The second finger moves from 130 to 230, so the gap between the fingers grows from 100
        // to 200 and the scale must double.
        touch(view, 30, MotionEvent.ACTION_MOVE, 30, 40, 230, 40);
        assertEquals(scale * 2, photo.getScale(), 0.01);
        touch(view, 40, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 30, 40, 230, 40);
        touch(view, 50, MotionEvent.ACTION_UP, 30, 40);

        // a double tap puts the photo at the tap point
        for (long t : new long[]{1000, 1100}) {
            // The two taps start 100 ms apart and each lasts 50 ms, which counts as a double tap.
            // The scale checked below shows that a double tap moves the photo but does not resize
            // it.
            touch(view, t, MotionEvent.ACTION_DOWN, 50, 60);
            touch(view, t + 50, MotionEvent.ACTION_UP, 50, 60);
        }
        assertEquals(50, photo.getX(), 0.01);
        assertEquals(60, photo.getY(), 0.01);
        assertEquals(scale * 2, photo.getScale(), 0.01);
    }

    @Test
    public void portraitEditorOpensTheSameWayInThePortraitShape() throws Exception {
        PortraitActivity editor = open(PortraitActivity.class);
        android.util.DisplayMetrics metrics = editor.getResources().getDisplayMetrics();
        // The portrait area is two thirds of the display in each direction.
        assertEquals(metrics.widthPixels * 2 / 3, editor.editArea.getLayoutParams().width);
        assertEquals(metrics.heightPixels * 2 / 3, editor.editArea.getLayoutParams().height);
        assertEquals(1, PhotoSortrView.layers.size());
    }

    /**
     * Clicks a panel's button, then waits with idleUntil until the list has bound a holder at the
     * given position, because the rows only appear after the panel opens.
     */
    private RecyclerView.ViewHolder item(EditorActivity editor, int button, int list, int position) throws Exception {
        editor.findViewById(button).performClick();
        RecyclerView row = editor.findViewById(list);
        idleUntil(() -> row.findViewHolderForAdapterPosition(position) != null);
        return row.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void backgroundPanelOpensAndATappedBackgroundShowsUnderThePhoto() throws Exception {
        LandscapeActivity editor = open(LandscapeActivity.class);
        // Position 2 is the third background.
        RecyclerView.ViewHolder third = item(editor, R.id.background_button, R.id.background_list, 2);
        assertTrue(editor.isBackgroundPanelOpen);
        // Opening the background panel leaves the sticker panel hidden.
        assertEquals(View.GONE, EditorActivity.stickerPanel.getVisibility());
        third.itemView.performClick();
        assertFalse(editor.isBackgroundPanelOpen);
        assertEquals(View.GONE, EditorActivity.backgroundPanel.getVisibility());
        // The background is only set once its bitmap shows the third item's colour at (5,5).
        // Checking only the drawable type would also pass on a placeholder.
        idleUntil(() -> editor.backgroundView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) editor.backgroundView.getDrawable()).getBitmap().getPixel(5, 5) == Color.rgb(255, 193, 7));

        editor.findViewById(R.id.background_button).performClick();
        // The back button closes the panel without picking a background.
        editor.findViewById(R.id.background_back).performClick();
        assertEquals(View.GONE, EditorActivity.backgroundPanel.getVisibility());
    }

    @Test
    public void stickersAndTextAreAddedAsDraggableFramesWithTheirOwnIds() throws Exception {
        LandscapeActivity editor = open(LandscapeActivity.class);
        item(editor, R.id.sticker_button, R.id.sticker_list, 0).itemView.performClick();
        assertEquals(View.GONE, EditorActivity.stickerPanel.getVisibility());
        // Frame ids start at 1: the first sticker is child 0 with id 1, and the text added later
        // is child 1 with id 2.
        FrameView sticker = (FrameView) EditorActivity.frameContainer.getChildAt(0);
        assertEquals(1, sticker.getId());
        // The sticker image is half the screen width wide.
        assertEquals(EditorActivity.screenWidth / 2, sticker.getChildAt(0).getLayoutParams().width);
        touch(sticker, 0, MotionEvent.ACTION_DOWN, 10, 10);
        // Moving from (10,10) to (60,50) must leave a translation of 50 across and 40 down.
        touch(sticker, 10, MotionEvent.ACTION_MOVE, 60, 50);
        touch(sticker, 20, MotionEvent.ACTION_UP, 60, 50);
        assertEquals(50, sticker.getTranslationX(), 0.01);
        assertEquals(40, sticker.getTranslationY(), 0.01);

        editor.findViewById(R.id.text_button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        TextActivity text = Robolectric.buildActivity(TextActivity.class, request.intent).setup().get();
        ((EditText) text.findViewById(R.id.input_text)).setText("Hello");
        text.findViewById(R.id.done_button).performClick();
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        // The result is handed back with null data, so the editor must take the text from
        // TextActivity.textBitmap, whose width equals the preview's width.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(2, EditorActivity.frameContainer.getChildAt(1).getId());
        assertEquals(text.previewText.getWidth(), TextActivity.textBitmap.getWidth());
    }

    @Test
    public void saveWritesTheFramedPhotoToTheAlbumAndOpensSharing() throws Exception {
        LandscapeActivity editor = open(LandscapeActivity.class);
        android.widget.ImageView frame = editor.findViewById(R.id.frame_view);
        // Saving waits until the frame bitmap has loaded, which is recognised by its width.
        idleUntil(() -> frame.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) frame.getDrawable()).getBitmap().getWidth() == 150);
        editor.findViewById(R.id.save_button).performClick();

        File saved = new File(AppUtils.selectedPhotoPath);
        assertEquals("Aquarium Photo Frames", saved.getParentFile().getName());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The saved picture is exactly as wide as the edit area.
        assertEquals(editor.editArea.getWidth(), picture.getWidth());
        int middle = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        assertTrue(Color.red(middle) > 200 && Color.green(middle) < 60);
        // frame1's yellow border lies over the red photo
        assertTrue(Color.green(picture.getPixel(2, picture.getHeight() / 2)) > 150);
        // The first broadcast after saving carries the saved file's URI.
        assertEquals(android.net.Uri.fromFile(saved), shadowOf((android.app.Application) app).getBroadcastIntents().get(0).getData());
        next(editor, ShareActivity.class);
    }
}
