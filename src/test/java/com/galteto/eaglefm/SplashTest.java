/*
 * Checks where the splash screen sends the user and what it stores on the way. Each test builds
 * SplashScreenActivity and uses next to pump the main looper until the splash has started another
 * activity, then reads that intent. The server returned by Station.up is shared by the whole JVM,
 * so it outlives a test. A test that switches it off turns it back on in a finally block. The
 * launch-count test also resets Constants.launchCount, so later tests count from zero again.
 */
package com.galteto.eaglefm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.galteto.eaglefm.activity.FallbackActivity;
import com.galteto.eaglefm.activity.FullscreenAdvertActivity;
import com.galteto.eaglefm.activity.MainActivity;
import com.galteto.eaglefm.activity.SplashScreenActivity;

import config.Constants;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StationServer;

/** Splash: the splash request stores the stream address and opens the main screen, or the web fallback. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Waits until the splash's network reply has led it to start an activity. It peeks rather than
     * takes, so the intent is still there afterwards. It then requires the splash to be finishing
     * itself, and finally consumes the intent so that a later call sees only newer ones.
     */
    private static Intent next(SplashScreenActivity splash) {
        Station.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void storesTheStreamAddressAndOpensTheMainScreen() {
        Station.up();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        // The stored address comes from the server's reply, not from the test. StreamServicesTest
        // depends on this same preference when it expects the service to play the stored stream.
        assertEquals("https://radio.example/media/live.wav",
                splash.getSharedPreferences("com.galteto.eaglefm.stream_pref", Context.MODE_PRIVATE).getString("stream", null));
    }

    @Test
    public void opensTheWebFallbackWhenTheStationDoesNotAnswer() {
        StationServer server = Station.up();
        // With answering off, the splash's request fails, and the routing below must pick
        // FallbackActivity instead of MainActivity.
        server.available = false;
        try {
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            assertEquals(FallbackActivity.class.getName(), next(splash).getComponent().getClassName());
        } finally {
            // Restored even on failure, because the next test that calls Station.up shares this
            // server.
            server.available = true;
        }
    }

    /** The launches through the splash screen are counted: from the fifth on, the main screen opens the advert screen 20 s after it starts. */
    @Test
    public void theFifthLaunchOpensTheAdvertScreenTwentySecondsAfterTheMainScreen() {
        Station.up();
        try {
            // The launch counter is static and grows by one per splash launch, so only the fifth
            // pass through this loop may show the advert.
            for (int launch = 1; launch <= 5; launch++) {
                Intent main = next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
                // The start time is taken before MainActivity is built, because building it also
                // advances the clock. If setup used 300 ms, the idle below runs 19,699 ms, which
                // lands exactly 19,999 ms after start.
                long start = SystemClock.uptimeMillis();
                MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 19999 - SystemClock.uptimeMillis()));
                assertNull(shadowOf(activity).getNextStartedActivity());
                // One more second moves the clock from 19,999 ms to 20,999 ms after start, so a
                // post at 20,000 ms falls inside this window and none earlier.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Intent advert = shadowOf(activity).getNextStartedActivity();
                // Launches 1 to 4 must start nothing; launch 5 must start the advert screen.
                assertEquals(launch == 5 ? FullscreenAdvertActivity.class.getName() : null,
                        advert == null ? null : advert.getComponent().getClassName());
            }
        } finally {
            // Reset so that other tests in the same JVM begin at zero launches.
            Constants.launchCount = 0;
        }
    }
}
