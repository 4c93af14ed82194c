/*
 * Exercises the live stream under Robolectric: a launch from the splash screen starts playback,
 * and the play bar's button stops it and starts it again, or shows a toast and starts nothing when
 * no network is active. Each test calls Station.up() first. Playback is read through the
 * activity's player field, and the button's state through the drawable resource it shows.
 * Station.await is used wherever a result lands later than the call that caused it.
 */
package com.galteto.eaglefm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ImageButton;

import com.galteto.eaglefm.activity.MainActivity;
import com.galteto.eaglefm.activity.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import com.google.android.exoplayer2.SimpleExoPlayer;

/** Live radio: the main screen plays the stream, and the play bar's button stops and starts it. */
@RunWith(RobolectricTestRunner.class)
public class LiveRadioTest {
    @Before
    public void everyStreamPlays() {
        // Every media source reports a 1000 ms length with no preparation delay, so any stream
        // address prepares and plays without waiting.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static int icon(ImageButton button) {
        // Compares icons by the drawable resource id they were created from, so the tests can
        // match R.drawable.ic_pause or R.drawable.ic_play directly.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private static boolean playing(MainActivity activity) {
        SimpleExoPlayer player = (SimpleExoPlayer) activity.player;
        // A null player and a player whose mediaPlayer is still null both count as not playing, so
        // the waits below keep polling until the stream has really started.
        return player != null && player.mediaPlayer != null && player.mediaPlayer.isPlaying();
    }

    @Test
    public void streamPlaysOnStartAndTheButtonStopsAndRestartsIt() {
        Station.up();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The splash screen hands off through a started intent; the test waits for it and then
        // builds MainActivity from that same intent, so the main screen receives whatever the
        // splash put in it.
        Station.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ImageButton button = activity.findViewById(R.id.play_bar_button);
        Station.await(() -> playing(activity));
        assertEquals(R.drawable.ic_pause, icon(button));

        button.performClick();
        // Stopping drops the player reference entirely rather than only pausing it, which is why a
        // restart builds a new player.
        assertNull(activity.player);
        assertEquals(R.drawable.ic_play, icon(button));

        // The second press plays the address the splash screen stored.
        button.performClick();
        Station.await(() -> playing(activity));
        assertEquals("https://radio.example/media/live.wav", ((SimpleExoPlayer) activity.player).source.uri.toString());
        assertEquals(R.drawable.ic_pause, icon(button));
    }

    @Test
    public void offlineTheButtonSaysNetworkErrorAndStartsNothing() {
        Station.up();
        // MainActivity is built without the splash intent, but it still starts the stream on
        // launch, so the first press below stops it and the second press becomes a start attempt.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageButton button = activity.findViewById(R.id.play_bar_button);
        button.performClick();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network only after the first press keeps the stop working and leaves
        // the start attempt as the one made offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        button.performClick();
        assertEquals("Network error", ShadowToast.getTextOfLatestToast());
        assertNull(activity.player);
        assertEquals(R.drawable.ic_play, icon(button));
    }
}
