/*
 * Tests the two playback services. Each is driven through a ServiceController with create, then
 * startCommand(flags, startId), and finally destroy, or called directly. assertPlays reads the
 * player's source URI, its play-when-ready flag and its media player. assertReleased checks that
 * the source and media player were both cleared. The stored-stream case relies on
 * SplashScreenActivity having written its preference first, so it waits for the splash to finish.
 */
package com.galteto.eaglefm.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.galteto.eaglefm.R;
import com.galteto.eaglefm.Station;
import com.galteto.eaglefm.activity.SplashScreenActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class StreamServicesTest {
    private static final String LIVE = "https://radio.example/media/live.wav";

    /** AudioPlayerService plays the stream it is given, with its notification on its channel; stopping releases it. */
    @Test
    public void audioPlayerServicePlaysTheGivenStreamWithItsNotificationUntilStopped() {
        // Flags 0 and start id 1 stand for a first, normal start.
        ServiceController<AudioPlayerService> host = Robolectric.buildService(AudioPlayerService.class,
                new Intent().putExtra("stream", LIVE)).create().startCommand(0, 1);
        SimpleExoPlayer player = host.get().simpleExoPlayer;
        assertPlays(player, LIVE);
        NotificationManager manager = notifications();
        assertEquals(1, manager.getNotificationChannels().size());
        // The service posts its notification under id 2 on the single channel it created.
        Notification shown = shadowOf(manager).getNotification(2);
        assertEquals(manager.getNotificationChannels().get(0).getId(), shown.getChannelId());
        assertEquals(host.get().getString(R.string.app_name), shadowOf(shown).getContentTitle().toString());

        // Paused, it is released all the same.
        player.setPlayWhenReady(false);
        host.destroy();
        // Destroying the service clears its field, releases the player and removes the
        // notification, all with playback paused.
        assertNull(host.get().simpleExoPlayer);
        assertReleased(player);
        assertEquals(0, shadowOf(manager).size());
    }

    /** With no stream in the intent, the one the splash screen stored plays, and with none stored the default. */
    @Test
    public void audioPlayerServiceWithoutAStreamPlaysTheStoredOneElseItsDefault() {
        // No stream extra is given, and nothing is stored yet in this test's fresh application, so
        // the service's default plays.
        AudioPlayerService service = Robolectric.buildService(AudioPlayerService.class).create().startCommand(0, 1).get();
        assertPlays(service.simpleExoPlayer, service.defaultStreamUrl);

        Station.up();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The splash finishing means its reply was handled and the stream address was stored.
        Station.await(splash::isFinishing);
        service = Robolectric.buildService(AudioPlayerService.class).create().startCommand(0, 1).get();
        assertPlays(service.simpleExoPlayer, LIVE);
    }

    /** StreamerService plays the stream it is given with the notification; a new start replaces the player; stopping releases it. */
    @Test
    public void streamerServicePlaysTheGivenStreamWithTheNotificationUntilStopped() {
        ServiceController<StreamerService> host = Robolectric.buildService(StreamerService.class,
                new Intent().putExtra("stream", LIVE)).create().startCommand(0, 1);
        SimpleExoPlayer first = host.get().player;
        assertPlays(first, LIVE);
        // A second start with id 2 must release the first player before creating the new one.
        host.startCommand(0, 2);
        assertReleased(first);
        SimpleExoPlayer player = host.get().player;
        assertPlays(player, LIVE);
        assertTrue(shadowOf(notifications()).getNotification(2) != null);

        player.setPlayWhenReady(false);
        host.destroy();
        assertNull(host.get().player);
        assertReleased(player);
        assertEquals(0, shadowOf(notifications()).size());
    }

    /** Restarted by the system with no intent, StreamerService plays its own stream address. */
    @Test
    public void streamerServiceRestartedWithoutAnIntentPlaysItsStream() {
        // Only create is run here. onStartCommand is then called with a null intent, as happens
        // when the system restarts a service.
        StreamerService service = Robolectric.buildService(StreamerService.class).create().get();
        String stream = service.streamUrl;
        service.onStartCommand(null, 0, 1);
        assertPlays(service.player, stream);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void assertPlays(SimpleExoPlayer player, String stream) {
        assertEquals(stream, player.source.uri.toString());
        assertTrue(player.getPlayWhenReady());
        assertTrue(player.mediaPlayer != null);
    }

    private static void assertReleased(SimpleExoPlayer player) {
        assertNull(player.mediaPlayer);
        assertNull(player.source);
    }
}
