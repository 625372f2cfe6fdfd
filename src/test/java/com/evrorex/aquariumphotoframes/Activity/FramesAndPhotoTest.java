/*
 * Robolectric tests for choosing a frame and then a photo. They cover the frames grid, which fills
 * after a delay when online and at once when offline, and a tap on a frame, which records the
 * frame in AppUtils and opens the photo chooser. Closing the interstitial also opens the chooser.
 * The chooser passes a gallery pick or a camera shot to uCrop, writing into
 * PhotoChooseActivity.tempFile, and then opens the landscape or portrait editor according to
 * AppUtils.selectedFrameType. Results are delivered by hand through the shadow activity, in the
 * order the real flow would produce them.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.evrorex.aquariumphotoframes.AppTest;
import com.evrorex.aquariumphotoframes.R;
import com.evrorex.aquariumphotoframes.Utility.AppUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FramesAndPhotoTest extends AppTest {

    /**
     * Starts the main screen, taps its frames block and takes the FramesActivity that this tap
     * opened. The test fails unless the action bar reads "Frames".
     */
    private FramesActivity openFrames() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.frames_block).performClick();
        FramesActivity frames = next(main, FramesActivity.class);
        assertEquals("Frames", frames.getSupportActionBar().getTitle());
        return frames;
    }

    @Test
    public void onlineGridFillsAfterTheDelayInTwoSizesAndHidesTheFailedAd() throws Exception {
        FramesActivity frames = openFrames();
        // When online the adapter is not set right away, only after a delay.
        assertNull(frames.recyclerView.getAdapter());
        idleUntil(() -> frames.recyclerView.getAdapter() != null);
        RecyclerView.Adapter adapter = frames.recyclerView.getAdapter();
        assertEquals(30, adapter.getItemCount());
        assertEquals(View.GONE, frames.adLoadingLayout.getVisibility());
        // Each pair is a position and its expected cell height: position 0 is a third of the
        // screen width high and position 4 is half the screen height. Both cells are half the
        // screen width wide.
        int[][] cells = {{0, frames.screenWidth / 3}, {4, frames.screenHeight / 2}};
        for (int[] cell : cells) {
            // The holders are created and bound directly, so both sizes are checked even if
            // position 4 was never laid out on screen.
            FramesActivity.FrameAdapter.FrameViewHolder holder = (FramesActivity.FrameAdapter.FrameViewHolder)
                    adapter.createViewHolder(frames.recyclerView, adapter.getItemViewType(cell[0]));
            adapter.bindViewHolder(holder, cell[0]);
            assertEquals(frames.screenWidth / 2, holder.innerLayout.getLayoutParams().width);
            assertEquals(cell[1], holder.innerLayout.getLayoutParams().height);
        }
        // The home button finishes the screen.
        frames.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(frames.isFinishing());
    }

    @Test
    public void offlineGridIsThereAtOnceAndATapOpensTheChooserWithThatFrame() throws Exception {
        goOffline();
        FramesActivity frames = openFrames();
        assertEquals(View.GONE, frames.adLoadingLayout.getVisibility());
        idleUntil(() -> frames.recyclerView.findViewHolderForAdapterPosition(4) != null);
        frames.recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Tapping position 4 records frame index 4 and frame type 1.
        assertEquals(4, AppUtils.selectedFrameIndex);
        assertEquals(1, AppUtils.selectedFrameType);
        PhotoChooseActivity chooser = next(frames, PhotoChooseActivity.class);
        ImageView frame = chooser.findViewById(R.id.frame_image);
        // frameDrawables[4] is frame21, a portrait frame; the loading image is square
        idleUntil(() -> frame.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) frame.getDrawable()).getBitmap().getHeight() > ((BitmapDrawable) frame.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void closingTheInterstitialOpensTheChooser() throws Exception {
        FramesActivity frames = openFrames();
        // Calling onAdClosed directly stands in for the user dismissing the interstitial.
        new FramesAdListener(frames).onAdClosed();
        next(frames, PhotoChooseActivity.class);
    }

    /**
     * Takes the next for-result request and checks that it goes to UCropActivity, reads the given
     * input and writes to tempFile.
     */
    private void assertCropOf(Activity chooser, Uri input) {
        ShadowActivity.IntentForResult crop = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(input, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        assertEquals(Uri.fromFile(PhotoChooseActivity.tempFile), crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));
    }

    @Test
    public void galleryPickGoesToCropAndTheCropToTheLandscapeEditor() {
        PhotoChooseActivity chooser = Robolectric.buildActivity(PhotoChooseActivity.class).setup().get();
        // action_b starts a gallery pick.
        chooser.findViewById(R.id.action_b).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(chooser).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Peeking leaves the crop request in the queue, so assertCropOf can still take it while
        // this test keeps the intent to answer later.
        ShadowActivity.IntentForResult crop = shadowOf(chooser).peekNextStartedActivityForResult();
        assertCropOf(chooser, picked);

        shadowOf(chooser).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        Intent editor = shadowOf(chooser).getNextStartedActivity();
        // No frame type is set in this test and the landscape editor opens. The next test sets
        // type 1 and gets the portrait editor.
        assertEquals(LandscapeActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(PhotoChooseActivity.tempFile.getAbsolutePath(), editor.getStringExtra("image"));
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void cameraNeedsACameraAppAndItsShotGoesToCropThenThePortraitEditor() {
        // Type 1 selects the portrait editor.
        AppUtils.selectedFrameType = 1;
        ActivityController<PhotoChooseActivity> controller = Robolectric.buildActivity(PhotoChooseActivity.class).setup();
        PhotoChooseActivity chooser = controller.get();
        chooser.findViewById(R.id.action_a).performClick();
        // With no camera app installed, tapping action_a starts nothing.
        assertNull(shadowOf(chooser).getNextStartedActivity());

        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(chooser.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // The default category is needed because implicit activity starts resolve only to filters
        // that carry it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(chooser.getPackageManager()).addIntentFilterForActivity(camera, filter);
        chooser.findViewById(R.id.action_a).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera writes to frame.jpg through the app's content provider, not to a plain file
        // path.
        assertEquals("content://com.evrorex.aquariumphotoframes.provider/external_files/frame.jpg",
                capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString());

        // the screen is made anew while the camera is open, e.g. when the device is turned
        chooser = controller.recreate().get();
        // The result arrives in the recreated screen with null data, so the shot must be found
        // through PhotoChooseActivity.cameraFile and not through anything that only the old screen
        // held.
        shadowOf(chooser).receiveResult(capture.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(chooser).peekNextStartedActivityForResult();
        assertCropOf(chooser, Uri.fromFile(PhotoChooseActivity.cameraFile));
        shadowOf(chooser).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        assertEquals(PortraitActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
    }
}
