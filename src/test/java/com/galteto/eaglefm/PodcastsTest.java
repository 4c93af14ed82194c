/*
 * Covers every way the app plays podcasts. A drawer list row opens an episode dialog built on the
 * ExoPlayer-style player. The home section's second image opens a seek-bar player driven by a
 * plain MediaPlayer. The home slider's "audio" advert plays through the activity's podcast_player
 * view. Each test is set up so every MediaPlayer reports one minute of media, and every
 * MediaPlayer created is collected so a test can reach the one a dialog built. Tests that replace
 * the server's "podcasts" data put it back in finally. Playing an episode always stops the live
 * stream first, so activity.player is null afterwards.
 */
package com.galteto.eaglefm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galteto.eaglefm.activity.MainActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.navigation.NavigationView;
import com.smarteist.autoimageslider.SliderView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import model.AdItem;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.podcast.ui.PlayerFragment;
import com.google.android.exoplayer2.SimpleExoPlayer;
import server.StationServer;

/** Podcasts and Players: the drawer's podcast list, the episode dialog, the seek-bar player and the advert player. */
@RunWith(RobolectricTestRunner.class)
public class PodcastsTest {
    /**
     * A new list per test instance, filled in creation order by the listener below, so the last
     * entry is the MediaPlayer made most recently.
     */
    private final List<MediaPlayer> created = new ArrayList<>();

    @Before
    public void media() {
        // Robolectric's MediaPlayer plays any address as one minute of media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The seek-bar player creates its MediaPlayer internally; this hook is the only way the
        // test gets hold of it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(player));
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static MainActivity podcasts(MainActivity activity) {
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_podcasts));
        return activity;
    }

    @Test
    public void podcastListFiltersAndATapStopsTheStreamAndPlaysTheEpisodeUntilClosed() {
        Station.up();
        MainActivity activity = start();
        // The live stream is playing on launch, which makes the later null player and false
        // isPlaying show that a podcast tap stopped it.
        assertTrue(activity.isPlaying);
        podcasts(activity);
        ListView list = activity.findViewById(R.id.listViewPodcast);
        Station.await(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());

        ((SearchView) activity.findViewById(R.id.podcastSearchView)).setQuery("jazz", false);
        // The search ignores case: "jazz" keeps only the "Jazz Notes" episode out of four.
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertNull(activity.player);
        assertEquals(false, activity.isPlaying);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Jazz Notes", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        SimpleExoPlayer player = (SimpleExoPlayer) ((PlayerView) dialog.findViewById(R.id.podcast_player)).player;
        assertEquals("https://radio.example/media/podcast-jazz.wav", player.source.uri.toString());
        Station.await(() -> player.mediaPlayer != null && player.mediaPlayer.isPlaying());
        ImageView image = dialog.findViewById(R.id.thumb_nail);
        Station.await(() -> image.getDrawable() instanceof BitmapDrawable);
        // The dialog's play button toggles: the first press pauses the playing episode and the
        // second resumes it.
        dialog.findViewById(R.id.play_button).performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        dialog.findViewById(R.id.play_button).performClick();
        assertTrue(player.mediaPlayer.isPlaying());

        // The MediaPlayer is kept before dismissing, so its final state can be checked once the
        // dialog has released it.
        MediaPlayer audio = player.mediaPlayer;
        dialog.dismiss();
        // Dismissing the dialog releases the player, and Robolectric reports a released
        // MediaPlayer as State.END.
        Station.await(() -> shadowOf(audio).getState() == ShadowMediaPlayer.State.END);
    }

    @Test
    public void seekBarPlayerFromTheHomePodcastsSectionPlaysPausesSeeksAndShares() throws Exception {
        StationServer server = Station.up();
        JSONArray podcasts = server.data.getJSONArray("podcasts");
        // With two episodes the home section opens the seek-bar player.
        server.data.put("podcasts", new JSONArray().put(podcasts.get(0)).put(podcasts.get(1)));
        try {
            MainActivity activity = start();
            ImageView second = activity.findViewById(R.id.image_two_two);
            // The home section attaches its click listeners only after the podcasts reply arrives,
            // so the test waits for a listener before tapping.
            Station.await(second::hasOnClickListeners);
            second.performClick();
            assertNull(activity.player);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Jazz Notes", ((TextView) dialog.findViewById(R.id.track_title)).getText().toString());
            // The seek-bar player's MediaPlayer is the most recently created one.
            MediaPlayer audio = created.get(created.size() - 1);
            // The episode prepares after the player is shown, then shows its length and plays.
            assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(audio).getState());
            Station.await(audio::isPlaying);
            // The 60000 ms length set up in media() is shown as "1:00".
            assertEquals("1:00", ((TextView) dialog.findViewById(R.id.total_time_text)).getText().toString());
            TextView time = dialog.findViewById(R.id.current_time_text);
            SeekBar bar = dialog.findViewById(R.id.audio_seek_bar);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // After three seconds of main-looper time, the ticker has moved the time text to
            // "0:03". The bar shows 3000 / 60000 = 5 percent.
            assertEquals("0:03", time.getText().toString());
            assertEquals(5, bar.getProgress());

            dialog.findViewById(R.id.play_pause).performClick();
            // Play/pause shows a toast naming the new state, "Paused" and then "Playing".
            assertEquals("Paused", ShadowToast.getTextOfLatestToast());
            assertFalse(audio.isPlaying());
            dialog.findViewById(R.id.play_pause).performClick();
            assertEquals("Playing", ShadowToast.getTextOfLatestToast());
            assertTrue(audio.isPlaying());

            // Forward and rewind step from the bar's percent of the episode; a touch on the bar seeks to it.
            bar.setProgress(50);
            dialog.findViewById(R.id.forward).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // With the bar at 50 percent, 50 × 60000 / 100 = 30000 ms, and forward lands 5000 ms
            // later at 35000.
            assertEquals(35000, audio.getCurrentPosition());
            dialog.findViewById(R.id.rewind).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Rewind also starts from the bar, which still reads 50 percent, so 30000 − 5000 =
            // 25000 rather than a step back from 35000.
            assertEquals(25000, audio.getCurrentPosition());
            bar.setProgress(25);
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            shadowOf(Looper.getMainLooper()).idle();
            // A touch seeks to the bar's value: 25 percent of 60000 ms is 15000.
            assertEquals(15000, audio.getCurrentPosition());

            dialog.findViewById(R.id.share).performClick();
            Intent send = shadowOf(activity).getNextStartedActivity();
            assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(": Jazz Notes"));
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.radio.example/podcasts/102"));

            // The seek ticker shows the position as m:ss.
            time.setText("");
            ((PlayerFragment) shadowOf((View) dialog.findViewById(R.id.share)).getOnClickListener()).seekTicker.run();
            assertEquals("0:15", time.getText().toString());
            // Closed while paused, the player is released and its tickers stop.
            dialog.findViewById(R.id.play_pause).performClick();
            dialog.dismiss();
            // Two seconds of idle time let any pending ticker run, so the END state shows it did
            // not restart the player or touch it after release.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(audio).getState());

            // An episode that cannot be loaded leaves the play button as it is.
            ShadowMediaPlayer.setMediaInfoProvider(source -> null);
            ShadowToast.reset();
            second.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.play_pause).performClick();
            // Pressing play on the unloaded episode neither shows a toast nor starts playback.
            assertNull(ShadowToast.getLatestToast());
            assertFalse(created.get(created.size() - 1).isPlaying());
        } finally {
            server.data.put("podcasts", podcasts);
        }
    }

    @Test
    public void mediaAdvertPlayerPlaysTheAdvertsAddress() {
        Station.up();
        MainActivity activity = start();
        SliderView slider = activity.findViewById(R.id.imageSlider);
        // The slider's adapter is filled from the server, so the test waits until an item with
        // linkType "audio" exists.
        Station.await(() -> indexOf(slider, "audio") >= 0);
        slider.position = indexOf(slider, "audio");
        // Setting position alone does not change the displayed item; refresh redraws the slider so
        // the thumbnail clicked next belongs to the audio advert.
        slider.refresh();
        slider.findViewById(R.id.imageThumbnail).performClick();
        // The advert plays in the activity's own podcast_player view, not in a dialog.
        SimpleExoPlayer player = (SimpleExoPlayer) ((PlayerView) activity.findViewById(R.id.podcast_player)).player;
        assertEquals("https://radio.example/media/ad-jingle.wav", player.source.uri.toString());
        Station.await(() -> player.mediaPlayer != null && player.mediaPlayer.isPlaying());
    }

    @Test
    public void emptyOrFailedPodcastReplyShowsTheEmptyStateAnErrorAlsoANetworkErrorToastAndOfflineNoProgress() throws Exception {
        StationServer server = Station.up();
        // The original "podcasts" value is kept so the finally block can put it back, along with
        // availability, even when an assertion fails.
        Object podcasts = server.data.get("podcasts");
        try {
            server.data.put("podcasts", new JSONArray());
            MainActivity activity = podcasts(start());
            View empty = activity.findViewById(R.id.emptyElementPodcast);
            Station.await(() -> empty.getVisibility() == View.VISIBLE);
            // An empty but successful reply shows the empty view without a toast.
            assertNull(ShadowToast.getLatestToast());

            server.available = false;
            podcasts(activity);
            View emptyAgain = activity.findViewById(R.id.emptyElementPodcast);
            Station.await(() -> emptyAgain.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, activity.findViewById(R.id.progressBarPodcast).getVisibility());
            assertEquals("Network Error", ShadowToast.getTextOfLatestToast());

            shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            podcasts(activity);
            // Offline no request is made, so the progress bar must stay hidden.
            assertEquals(View.GONE, activity.findViewById(R.id.progressBarPodcast).getVisibility());
        } finally {
            server.available = true;
            server.data.put("podcasts", podcasts);
        }
    }

    private static int indexOf(SliderView slider, String type) {
        // The slider's adapter is read as an app.feed.WebItemAdapter, and every entry in its items
        // is cast to AdItem.
        List<?> items = ((app.feed.WebItemAdapter) slider.adapter).items;
        for (int i = 0; i < items.size(); i++) {
            // Comparing from type keeps an item with a null linkType from throwing; the first
            // match wins and -1 means none was found.
            if (type.equals(((AdItem) items.get(i)).linkType)) {
                return i;
            }
        }
        return -1;
    }
}
