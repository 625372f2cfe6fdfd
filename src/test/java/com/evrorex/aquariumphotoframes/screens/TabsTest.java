/*
 * Checks two pages of MainActivity's pager: MoreAppsFragment, which fills moreApps, secondBatch
 * and thirdBatch from three feeds, and AlbumFragment, which lists saved pictures. tab() installs
 * fake packages, builds the activity and returns the chosen page's fragment. item() waits for a
 * list row, and networkDispatchers() counts live Volley threads across the whole JVM.
 */
package com.evrorex.aquariumphotoframes.screens;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evrorex.aquariumphotoframes.Activity.MainActivity;
import com.evrorex.aquariumphotoframes.Activity.ShareActivity;
import com.evrorex.aquariumphotoframes.AppTest;
import com.evrorex.aquariumphotoframes.R;
import com.evrorex.aquariumphotoframes.Utility.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TabsTest extends AppTest {

    private MainActivity main;

    private <T extends Fragment> T tab(int position, Class<T> type, String... installed) {
        for (String name : installed) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.pager)).setCurrentItem(position);
        // Runs the fragment transactions that the page switch posted, so the fragment list below
        // includes the chosen page.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    private static View item(RecyclerView list, int position) throws Exception {
        // Rows appear only after layout, which may wait for feed data, so the lookup is retried
        // through idleUntil.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static long networkDispatchers() {
        // Threads from earlier tests stay alive, so callers compare against a count taken first.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof com.android.volley.NetworkDispatcher).count();
    }

    @Test
    public void moreAppsLoadsTheThreeFeedsWithoutInstalledAppsAndShowsTheSecond() throws Exception {
        long dispatchers = networkDispatchers();
        MoreAppsFragment more = tab(1, MoreAppsFragment.class, "com.example.reefcamera", "com.example.shelleditor");
        idleUntil(() -> more.progressBar.getVisibility() == View.GONE);
        // one request queue, with Volley's four network threads, serves all three feeds
        assertEquals(dispatchers + 4, networkDispatchers());
        // With reefcamera and shelleditor installed, four entries remain; the next test installs
        // koipond instead and keeps five.
        assertEquals(4, AppUtils.moreApps.size());
        assertEquals(3, AppUtils.secondBatch.size());
        assertEquals(3, AppUtils.thirdBatch.size());
        assertEquals("Deep Sea Blur", AppUtils.secondBatch.get(0).getAppName());
        // The cast assumes the adapter's holder type; row 0 carries secondBatch's first app, not
        // the first entry of moreApps.
        MoreAppsFragment.MoreAppsAdapter.MoreAppsViewHolder first = (MoreAppsFragment.MoreAppsAdapter.MoreAppsViewHolder)
                more.recyclerView.getChildViewHolder(item(more.recyclerView, 0));
        assertEquals("Deep Sea Blur", first.labelView.getText().toString());
        // the icon replaces the placeholder (a plain BitmapDrawable) once Glide has it
        idleUntil(() -> first.imageView.getDrawable() != null
                && !(first.imageView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
        first.itemView.performClick();
        assertEquals(AppUtils.secondBatch.get(0).getLink(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void firstFeedIsKeptWholeWhenFewerThanFourNewAppsRemain() throws Exception {
        tab(1, MoreAppsFragment.class, "com.example.reefcamera", "com.example.koipond");
        idleUntil(() -> AppUtils.thirdBatch.size() == 3);
        assertEquals(5, AppUtils.moreApps.size());
    }

    @Test
    public void offlineRequestsNothing() throws Exception {
        goOffline();
        MoreAppsFragment more = tab(1, MoreAppsFragment.class);
        // This is checked before any idling, so when offline the bar must already be hidden during
        // the fragment's own setup.
        assertEquals(View.GONE, more.progressBar.getVisibility());
        // Half a second of real time lets a stray request finish, and idle() then runs its posted
        // reply; an empty list shows that no request was made.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, AppUtils.moreApps.size());
    }

    @Test
    public void aFailedRequestEndsTheChain() throws Exception {
        // start() also resets the URLs, so the override must come after it; the server answers
        // this path with 404.
        MoreAppsFragment.moreAppsUrl = FeedServer.start() + "/missing.xml";
        MoreAppsFragment more = tab(1, MoreAppsFragment.class);
        idleUntil(() -> more.loadStage == 1);
        // Waiting past stage 1 shows that the failure does not advance loadStage.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, more.loadStage);
        assertEquals(View.GONE, more.progressBar.getVisibility());
    }

    @Test
    public void albumListsSavedPicturesNewestFirstAgainOnANewViewAndOpensSharing() throws Exception {
        File album = new File(Environment.getExternalStorageDirectory(), "Aquarium Photo Frames");
        album.mkdirs();
        // Two copies of frame1.png are made, and the test expects the ...002 file in the top row.
        for (String name : new String[]{"1700000000001.png", "1700000000002.png"}) {
            Files.copy(Paths.get("src/main/res/drawable/frame1.png"), new File(album, name).toPath());
        }
        AlbumFragment albumTab = tab(2, AlbumFragment.class);
        // Detaching and reattaching destroys and rebuilds the fragment's view, so the list must be
        // filled again on the new view.
        main.getSupportFragmentManager().beginTransaction().detach(albumTab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(albumTab).commitNow();
        item(albumTab.getView().findViewById(R.id.recycler_view), 0).performClick();
        // Tapping leaves the picture's path in the static AppUtils.selectedPhotoPath and starts
        // ShareActivity.
        assertEquals(new File(album, "1700000000002.png").getPath(), AppUtils.selectedPhotoPath);
        assertEquals(ShareActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyAlbumSaysSo() {
        tab(2, AlbumFragment.class);
        // resetState gives each test its own empty storage, so no saved pictures exist here.
        assertEquals("No Saved Album", ShadowToast.getTextOfLatestToast());
    }
}
