package com.galteto.eaglefm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galteto.eaglefm.activity.MainActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.navigation.NavigationView;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import model.AdItem;
import model.Episode;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import player.PlayerImpl;
import server.StationServer;

/** J10 Podcasts and J11 Players: the drawer's podcast list, the episode dialog, the seek-bar player and the advert player. */
@RunWith(RobolectricTestRunner.class)
public class PodcastsTest {
    private final List<MediaPlayer> created = new ArrayList<>();

    @Before
    public void media() {
        // Robolectric's MediaPlayer plays any address as one minute of media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(player));
    }

    private static MainActivity start() {
        Station.up();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void podcastListFiltersAndATapStopsTheStreamAndPlaysTheEpisodeUntilClosed() {
        MainActivity activity = start();
        assertTrue(activity.isPlaying);
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_podcasts));
        ListView list = activity.findViewById(R.id.listViewPodcast);
        Station.await(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());

        ((SearchView) activity.findViewById(R.id.podcastSearchView)).setQuery("jazz", false);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertNull(activity.player);
        assertEquals(false, activity.isPlaying);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Jazz Notes", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        PlayerImpl player = (PlayerImpl) ((PlayerView) dialog.findViewById(R.id.podcast_player)).player;
        assertEquals("https://radio.example/media/podcast-jazz.wav", player.source.uri.toString());
        Station.await(() -> player.mediaPlayer != null && player.mediaPlayer.isPlaying());
        ImageView image = dialog.findViewById(R.id.thumb_nail);
        Station.await(() -> image.getDrawable() instanceof BitmapDrawable);

        MediaPlayer audio = player.mediaPlayer;
        dialog.dismiss();
        Station.await(() -> shadowOf(audio).getState() == ShadowMediaPlayer.State.END);
    }
}
