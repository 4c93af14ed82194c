/*
 * Checks the update prompt that MainActivity shows after its version request. The server's
 * "version" value is compared with the app's version code. One test waits for the toast to appear.
 * The other waits until the request threads go idle, then confirms that no toast was shown.
 */
package com.galteto.eaglefm.activity;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galteto.eaglefm.Station;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StationServer;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    private static final String UPDATE = "A new version of the app is available. Please update.";

    /** version.php reporting a newer version than the app's versionCode (1) shows the update message. */
    @Test
    public void newerVersionShowsTheUpdateMessage() throws Exception {
        StationServer server = Station.up();
        // A value of 2 is greater than 1 and triggers the message. The finally block restores 1
        // because the server's data outlives the test.
        server.data.put("version", 2);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            Station.await(() -> ShadowToast.showedToast(UPDATE));
        } finally {
            server.data.put("version", 1);
        }
    }

    /** The same version as the app's shows nothing. */
    @Test
    public void sameVersionShowsNothing() {
        Station.up();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for a toast that must not appear would only time out, so this waits until the
        // request threads have gone idle instead.
        Station.await(VersionCheckTest::requestsDone);
        // Runs what the last reply posted (an await whose condition already holds runs nothing).
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowToast.showedToast(UPDATE));
    }

    /** Whether the app's request threads are all idle (each waits for work once its request is answered). */
    private static boolean requestsDone() {
        // Only threads named "network" are checked. WAITING or TIMED_WAITING counts as done; any
        // other state means a request may still be running.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().equals("network"))
                .allMatch(t -> t.getState() == Thread.State.WAITING || t.getState() == Thread.State.TIMED_WAITING);
    }
}
