/*
 * Helpers shared by the tests. up returns the single server with answering switched on, which
 * undoes any earlier test that switched it off. await alternates running the main looper with
 * short real sleeps, so that replies arriving on background threads get posted and handled.
 */
package com.galteto.eaglefm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import server.StationServer;

/** Test support: the station stand-in, up and answering, and waiting for the app's requests. */
public final class Station {
    private Station() {
    }

    /** Starts the stand-in (once per JVM) and makes it answer. */
    public static StationServer up() {
        StationServer server = StationServer.start();
        server.available = true;
        return server;
    }

    /** Runs the main looper until the condition holds, while the app's requests run; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        // At most 200 rounds with 50 ms sleeps bound the wait to roughly 10 s. The sleep is
        // skipped when running the looper already made the condition true.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!condition.getAsBoolean()) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // An interrupt becomes a test failure instead of a checked exception.
                    throw new AssertionError(e);
                }
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
