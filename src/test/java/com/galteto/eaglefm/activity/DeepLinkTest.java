/*
 * Checks that podcast links reach MainActivity and what happens there. open first resolves the
 * link through the app's declared intent filters, so a link the manifest does not match fails
 * right away. It then builds MainActivity with that link. Each test then waits through
 * Station.await for the podcast reply and asserts a dialog or a toast, along with the live
 * player's state.
 */
package com.galteto.eaglefm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.galteto.eaglefm.Station;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StationServer;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private static MainActivity open(String id) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sunriseradio.example/podcast/" + id));
        // resolveActivity matches the link against the intent filters of installed activities. The
        // assertion below therefore fails if MainActivity's filter stops accepting this host and
        // path.
        String target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name;
        assertEquals(MainActivity.class.getName(), target);
        return Robolectric.buildActivity(MainActivity.class, link).setup().get();
    }

    /** A podcast link opens the main screen with that episode's dialog, and the live stream stops. */
    @Test
    public void podcastLinkShowsTheEpisodeAndStopsTheLiveStream() {
        Station.up();
        MainActivity activity = open("102");
        Station.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Jazz Notes", ((TextView) dialog.findViewById(app.podcast.R.id.title)).getText().toString());
        // A null player and a false isPlaying mean live playback was stopped once the episode
        // dialog opened.
        assertNull(activity.player);
        assertFalse(activity.isPlaying);
    }

    /** An unknown id shows "Podcast not found"; no reply also says "Network Error"; the stream plays on. */
    @Test
    public void unknownIdOrNoReplyShowsPodcastNotFound() {
        Station.up();
        MainActivity unknown = open("999");
        // A well-formed reply for an unknown id ends in the toast and no dialog, and the live
        // stream is left alone.
        Station.await(() -> ShadowToast.showedToast("Podcast not found"));
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(unknown.isPlaying);

        // Station.up returns the same server as before. Switching it off here makes the second
        // request fail, which must also report a network error.
        StationServer server = Station.up();
        server.available = false;
        try {
            open("101");
            Station.await(() -> ShadowToast.showedToast("Network Error"));
        } finally {
            // Restored even on failure, because the server is shared with later tests.
            server.available = true;
        }
    }
}
