/*
 * Drives a cold start through real lifecycles. SplashActivity runs from the package's launch
 * intent, idleUntil advances the main looper until the splash finishes, and next() builds the
 * MainActivity it started. The test then answers that activity's permission request itself, waits
 * for thirdBatch to fill and renders the screen under NATIVE graphics.
 */
package com.evrorex.aquariumphotoframes;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evrorex.aquariumphotoframes.Activity.MainActivity;
import com.evrorex.aquariumphotoframes.Activity.SplashActivity;
import com.evrorex.aquariumphotoframes.Utility.AppUtils;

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
 * The app's start: the launcher intent opens the splash screen, which hands over to the main
 * screen once the ad wait gives up; the storage permissions are granted and the feeds come in.
 * The main screen is saved as target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    @Test
    public void launcherOpensSplashThenMainScreen() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Each step moves the looper clock on by 10 ms, so timed waits in the splash elapse; if
        // the splash is still open after 1000 steps, the test fails.
        idleUntil(splash::isFinishing);
        MainActivity main = next(splash, MainActivity.class);

        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Grants both permissions, as the user would.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idleUntil(() -> AppUtils.thirdBatch.size() == 3);
        assertFalse(main.isFinishing());

        View screen = main.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on setup() having laid out
        // the decor view.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
