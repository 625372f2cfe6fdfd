/*
 * Robolectric tests for the share screen. Each test copies a drawable into the album folder and
 * points AppUtils.selectedPhotoPath at the copy before the screen is built, because the screen
 * reads the path when it is created. The tests cover sending to one tapped app or through the
 * system chooser, deleting with a confirmation, the More Apps list and the back button. The More
 * Apps list gives up after a fixed number of empty polls of AppUtils.thirdBatch and only shows
 * entries in a screen that is opened later.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.evrorex.aquariumphotoframes.AppTest;
import com.evrorex.aquariumphotoframes.R;
import com.evrorex.aquariumphotoframes.Utility.AppUtils;
import com.evrorex.aquariumphotoframes.model.AppEntry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareActivityTest extends AppTest {

    private File photo;

    /**
     * The path is relative, so it assumes the tests run from the module folder. Files.copy fails
     * if 1.png already exists there.
     */
    private ShareActivity share() throws Exception {
        File album = new File(Environment.getExternalStorageDirectory(), "Aquarium Photo Frames");
        album.mkdirs();
        photo = new File(album, "1.png");
        Files.copy(Paths.get("src/main/res/drawable/frame1.png"), photo.toPath());
        AppUtils.selectedPhotoPath = photo.getPath();
        return Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    private static View item(RecyclerView list, int position) throws Exception {
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsThePhotoAndSendsItToATappedAppOrTheChooser() throws Exception {
        ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.Send");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chat);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chat, filter);
        ShareActivity share = share();
        ImageView image = share.findViewById(R.id.share_image);
        // The photo counts as shown once its bitmap has the width of the copied drawable.
        idleUntil(() -> image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 150);

        RecyclerView targets = share.findViewById(R.id.share_targets);
        // There are two items: the one registered app and the trailing "More".
        assertEquals(2, targets.getAdapter().getItemCount());
        item(targets, 0).performClick();
        // The started intent wraps the real send intent under EXTRA_INTENT.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.example.chat", send.getPackage());
        // The stream goes through the app's content provider, and the space in the album name is
        // encoded as %20.
        assertEquals("content://com.evrorex.aquariumphotoframes.provider/external_files/Aquarium%20Photo%20Frames/1.png",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.evrorex.aquariumphotoframes"));

        assertEquals("More", ((android.widget.TextView) item(targets, 1)).getText().toString());
        item(targets, 1).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // "More" opens the system chooser with a send intent that has no package, so every app can
        // be offered.
        assertNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
    }

    @Test
    public void deleteAsksFirstThenRemovesThePhotoAndLeaves() throws Exception {
        ShareActivity share = share();
        share.findViewById(R.id.delete_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 deletes and item 1 is "Cancel". Cancel keeps the file and the screen.
        assertEquals("Cancel", shadowOf(dialog).getItems()[1].toString());
        shadowOf(dialog).clickOnItem(1);
        assertTrue(photo.exists());
        assertFalse(share.isFinishing());

        share.findViewById(R.id.delete_button).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertFalse(photo.exists());
        assertEquals("file://" + photo, shadowOf((android.app.Application) app).getBroadcastIntents().get(0).getDataString());
        assertTrue(share.isFinishing());
    }

    @Test
    public void moreAppsListHidesForGoodAfterTwentyFiveEmptyPollsAndShowsTheThirdFeedWhenIn() throws Exception {
        ShareActivity share = share();
        // Idling 26 seconds covers the twenty-five empty polls that the test name counts, after
        // which the list is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(26));
        assertEquals(View.GONE, share.recyclerView.getVisibility());

        AppEntry entry = new AppEntry();
        entry.setAppName("Harbour Frames");
        entry.setLink("https://play.google.com/store/apps/details?id=com.example.harbourframes");
        // The icon address names a bundled resource, so no download is needed.
        entry.setIconUrl("drawable://" + R.mipmap.ic_launcher);
        AppUtils.thirdBatch.add(entry);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // An entry that arrives after giving up still leaves this screen's list hidden. Only a
        // newly built screen shows it.
        assertEquals(View.GONE, share.recyclerView.getVisibility());
        share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertEquals(View.VISIBLE, share.recyclerView.getVisibility());
        View app = item(share.recyclerView, 0);
        assertEquals("Harbour Frames", ((android.widget.TextView) app.findViewById(R.id.label)).getText().toString());
        app.performClick();
        assertEquals(entry.getLink(), shadowOf(share).getNextStartedActivity().getDataString());
    }

    @Test
    public void backLeavesWhenNoAdIsLoaded() throws Exception {
        ShareActivity share = share();
        // With no ad loaded, back just finishes.
        share.onBackPressed();
        assertTrue(share.isFinishing());
    }
}
