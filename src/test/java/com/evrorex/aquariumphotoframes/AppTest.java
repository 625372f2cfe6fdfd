/*
 * Base for the Robolectric tests. Before each test it drains late callbacks, resets FileProvider's
 * cache, repoints the feed URLs at FeedServer and empties the static AppUtils lists and selection,
 * which would otherwise carry over from one test to the next.
 */
package com.evrorex.aquariumphotoframes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.evrorex.aquariumphotoframes.Utility.AppUtils;
import com.evrorex.aquariumphotoframes.screens.FeedServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the app's tests share: the feeds served locally, fresh shared state, and waiting on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void resetState() throws Exception {
        // Feed requests of the test before may still be answered; let them land before clearing.
        for (int i = 0; i < 10; i++) {
            // Ten rounds of idling with 10 ms sleeps give Volley's threads about 100 ms to post
            // their replies; a reply that lands after the clears below would refill the lists.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // FileProvider keeps the external storage root of the first test; each test has its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Called before every test because a test may overwrite one of the feed URLs; the server
        // itself starts only once.
        FeedServer.start();
        AppUtils.moreApps.clear();
        AppUtils.secondBatch.clear();
        AppUtils.thirdBatch.clear();
        AppUtils.selectedFrameIndex = 0;
        AppUtils.selectedFrameType = 0;
    }

    protected void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper, its clock and real time along until the condition holds, for ten seconds at most. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each step, so one that already holds returns at once;
        // 1000 steps of 10 ms make the ten-second limit.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The activity that the given one started last, built and shown as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent + " is not " + type, intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
