/*
 * Robolectric tests for the splash and main screens. They check that the splash moves on when
 * offline, and that the tabs and the pager stay in step and go back to the first page on resume.
 * They also cover the storage permission answer, the like and video ad menu items, and the back
 * button. When online, back shows a dialog built from AppUtils.moreApps, which must first have
 * been filled by the feed. When offline, back just closes the screen. Every test builds a fresh
 * MainActivity, except the splash test, which reaches it through the splash.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.evrorex.aquariumphotoframes.AppTest;
import com.evrorex.aquariumphotoframes.R;
import com.evrorex.aquariumphotoframes.Utility.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void offlineSplashMovesOnAfterADelayWithoutAd() throws Exception {
        goOffline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // When offline the splash never creates its timer, and it still finishes on its own.
        assertNull(splash.timer);
        idleUntil(splash::isFinishing);
        next(splash, MainActivity.class);
    }

    @Test
    public void tabsAndPagerFollowEachOtherAndResumeShowsFrames() {
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Selecting tab 2 moves the pager, and moving the pager to 1 selects the tab, so they stay
        // in step both ways.
        tabs.getTabAt(2).select();
        assertEquals(2, main.viewPager.getCurrentItem());
        main.viewPager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
        // A pause and resume puts the pager back on page 0.
        controller.pause().resume();
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    /**
     * Answers the last permission request with the same result for both of its permissions, using
     * the request's own code so the activity accepts it.
     */
    private void answerPermissions(MainActivity main, int answer) {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer, answer});
    }

    @Test
    public void storagePermissionGrantedGoesOnDeniedClosesWithMessage() {
        MainActivity granted = main();
        answerPermissions(granted, PackageManager.PERMISSION_GRANTED);
        assertFalse(granted.isFinishing());

        MainActivity denied = main();
        answerPermissions(denied, PackageManager.PERMISSION_DENIED);
        assertTrue(denied.isFinishing());
        // Denying storage closes the screen with a toast that explains the refusal.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("If you reject permission"));
    }

    @Test
    public void likeOpensStorePage() {
        MainActivity main = main();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.like));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.evrorex.aquariumphotoframes", intent.getDataString());
    }

    @Test
    public void videoAdShowsLoadingUntilTheLoadFailsAndNeedsANetwork() throws Exception {
        MainActivity main = main();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ad_button));
        // The dialog shows while the ad loads and closes once the load fails.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        idleUntil(() -> !dialog.isShowing());

        goOffline();
        // When offline, nothing loads and a toast says there is no connection.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ad_button));
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitDialogShowsFourFeedAppsAndClosesDialogOrScreen() throws Exception {
        MainActivity main = main();
        // The feed must hold all 5 entries before back is pressed. The dialog only uses the first
        // four.
        idleUntil(() -> AppUtils.moreApps.size() == 5);
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] icons = {R.id.icon1, R.id.icon2, R.id.icon3, R.id.icon4};
        for (int i = 0; i < 4; i++) {
            dialog.findViewById(icons[i]).performClick();
            // Each icon opens the link of the entry at its own index.
            assertEquals(AppUtils.moreApps.get(i).getLink(), shadowOf(main).getNextStartedActivity().getDataString());
        }
        assertEquals("Lagoon Stickers", ((android.widget.TextView) dialog.findViewById(R.id.title4)).getText().toString());
        // Cancel closes the dialog and leaves the screen open. A second back shows a new dialog
        // whose exit area closes the screen.
        dialog.findViewById(R.id.cancel_lay).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.exit_inner_lay).performClick();
        assertFalse(exit.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void offlineBackClosesTheScreen() {
        MainActivity main = main();
        goOffline();
        // When offline, back skips the dialog and closes the screen at once.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
