/*
 * Starts the main activity at chosen hours of a fixed Tuesday and checks how the home screen
 * reacts to the server's schedule, adverts, podcasts, news and special message. Each test builds
 * its own activity through startAt, which fixes the server's clock first so that the current and
 * upcoming shows are predictable. The helpers read texts, visibilities and the slider's items, and
 * shown waits for a fragment's view after a tap. Tests that shorten the podcast or news lists,
 * move the clock or switch the server off rely on restore to undo this after each test.
 */
package com.galteto.eaglefm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galteto.eaglefm.activity.MainActivity;
import com.smarteist.autoimageslider.SliderView;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.List;
import java.util.TreeSet;

import app.feed.WebItemAdapter;
import app.ui2.FeedLoaderThread;
import app.ui2.FragmentOpenClickListener;
import model.AdItem;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StationServer;

/** Now playing and Home: the home screen's header, play bar, slider, marquee and sections. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** Tuesday 7 May 2024. */
    private static final LocalDateTime TUESDAY = LocalDateTime.of(2024, 5, 7, 0, 0);

    private final StationServer server = Station.up();
    /**
     * A JSON text snapshot taken when the test instance is created, so restore can rebuild the
     * original arrays after keep has shortened them.
     */
    private final String saved = server.data.toString();
    private MainActivity activity;

    @After
    public void restore() throws Exception {
        server.clock = Clock.systemDefaultZone();
        server.available = true;
        // Only podcasts and news are restored, since keep is applied only to these keys; each one
        // comes from a fresh parse, so later changes cannot reach the snapshot.
        for (String key : new String[] {"podcasts", "news"}) {
            server.data.put(key, new JSONObject(saved).get(key));
        }
    }

    /** Starts the main screen with the stand-in's clock at the given time. */
    private void startAt(LocalDateTime time) {
        // The fixed instant is built in the system zone, so the server sees the same local hour as
        // the given LocalDateTime, e.g. 07:30.
        server.clock = Clock.fixed(time.atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private List<AdItem> slides() {
        // The slider's adapter is a WebItemAdapter, and its items are the slides it shows.
        return ((WebItemAdapter) ((SliderView) activity.findViewById(R.id.imageSlider)).adapter).items;
    }

    /** The view the fragment area shows with this id, once it is there. */
    private View shown(int id) {
        ViewGroup container = activity.findViewById(R.id.fragment_container);
        // The newest fragment view is the container's last child; the test waits until that view
        // contains the id, because the fragment appears only after the click's work has run.
        Station.await(() -> container.getChildAt(container.getChildCount() - 1).findViewById(id) != null);
        return container.getChildAt(container.getChildCount() - 1).findViewById(id);
    }

    private void keep(String key, int count) throws Exception {
        JSONArray all = server.data.getJSONArray(key);
        JSONArray kept = new JSONArray();
        // count must not exceed the array's length, or get throws; a count of 0 leaves an empty
        // array.
        for (int i = 0; i < count; i++) {
            kept.put(all.get(i));
        }
        server.data.put(key, kept);
    }

    @Test
    public void currentShowFillsTheHeaderAndThePlayBar() {
        startAt(TUESDAY.withHour(7).withMinute(30));
        // Waits for the play bar because the schedule reply arrives off the main thread.
        Station.await(() -> text(R.id.play_bar_title).length() > 0);
        // At 07:30 the show running from 06:00 to 10:00 is current, and its times fill both
        // subtitles.
        assertEquals("Morning Drive", text(R.id.title_home));
        assertEquals("06:00 - 10:00", text(R.id.title_one));
        assertEquals("Morning Drive", text(R.id.play_bar_title));
        assertEquals("06:00 - 10:00", text(R.id.play_bar_subtitle));
        ImageView header = activity.findViewById(R.id.logo_view);
        ImageView playBar = activity.findViewById(R.id.play_bar_logo);
        Station.await(() -> header.getDrawable() instanceof BitmapDrawable && playBar.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void homeShowsSliderMarqueeAndThreeItemsEachAndATapOpensTheItem() {
        startAt(TUESDAY.withHour(7).withMinute(30));
        // Waits until there are four slides and the marquee and both fourth rows are filled, since
        // these come from separate replies.
        Station.await(() -> slides().size() == 4 && text(R.id.title_two).length() > 0
                && text(R.id.title_two_action_four).length() > 0 && text(R.id.title_three_action_four).length() > 0);
        TreeSet<String> ids = new TreeSet<>();
        for (AdItem slide : slides()) {
            // A TreeSet of "id body" strings sorts the slides, so the order in which replies
            // arrived does not matter; the strings sort by character, so "2 …" comes before "401
            // …".
            ids.add(slide.id + " " + slide.body);
        }
        assertEquals("[2 Morning Drive, 401 Visit our website, 402 Call the studio, 411 Listen to our jingle]", ids.toString());
        // The marquee joins the special message's title and its text with a colon.
        assertEquals("Win festival tickets all this week on Morning Drive!: Call in after the eight o'clock news.", text(R.id.title_two));
        assertEquals("Midday Mix", text(R.id.detail_one));
        assertEquals("Tuesday Talk", text(R.id.detail_three));
        assertEquals("Sports Round-up", text(R.id.title_two_action_four));
        assertEquals("Local Team Wins Cup", text(R.id.title_three_action_four));

        // The third podcast's image opens a dialog titled with that episode.
        activity.findViewById(R.id.image_two_three).performClick();
        TextView episode = ShadowDialog.getLatestDialog().findViewById(R.id.title);
        assertEquals("Sports Round-up", episode.getText().toString());
        // The third news badge opens its article; going back returns to the home screen before the
        // next tap.
        activity.findViewById(R.id.badge_title_three).performClick();
        assertEquals("Local Team Wins Cup", ((TextView) shown(R.id.bodyTitleArticle)).getText().toString());
        activity.onBackPressed();
        // The third upcoming show opens its detail, whose title comes from a separate request and
        // is therefore awaited.
        activity.findViewById(R.id.icon_three).performClick();
        TextView show = (TextView) shown(R.id.show_title);
        Station.await(() -> show.getText().toString().equals("Tuesday Talk"));
    }

    @Test
    public void specialMessageLoaderSelectsTheMarqueeOnTheMainThread() throws InterruptedException {
        startAt(TUESDAY.withHour(7));
        Station.await(() -> text(R.id.title_two).length() > 0);
        View marquee = activity.findViewById(R.id.title_two);
        marquee.setSelected(false);
        View seeAll = activity.findViewById(R.id.title_two_action_one);
        // A FeedLoaderThread of kind 5 runs for the owner of the see-all listener on its own
        // thread; after join the marquee is still unselected, which shows the selection is posted
        // to the main thread.
        Thread loader = new FeedLoaderThread(((FragmentOpenClickListener) shadowOf(seeAll).getOnClickListener()).owner, 5);
        loader.start();
        loader.join();
        assertFalse(marquee.isSelected());
        // The marquee becomes selected only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(marquee.isSelected());
    }

    @Test
    public void seeAllOpensPodcastsNewsAndTodaysLineUp() {
        startAt(TUESDAY.withHour(7));
        activity.findViewById(R.id.title_two_action_one).performClick();
        assertNotNull(shown(R.id.listViewPodcast));
        activity.onBackPressed();
        activity.findViewById(R.id.title_three_action_one).performClick();
        assertNotNull(shown(R.id.listViewNews));
        activity.onBackPressed();
        activity.findViewById(R.id.description_one).performClick();
        // Indexed by Calendar.DAY_OF_WEEK, from 1 for Sunday to 7 for Saturday, so index 0 is
        // never used; the day comes from Calendar.getInstance, not from the server's fixed clock.
        int[] lineUps = {0, R.id.sunlineups, R.id.monlineups, R.id.listViewLineups, R.id.wedlineups, R.id.thulineups, R.id.frdlineups, R.id.satlineups};
        assertNotNull(shown(lineUps[Calendar.getInstance().get(Calendar.DAY_OF_WEEK)]));
    }

    @Test
    public void fewerItemsHideTheExtraRowsAndNoneHidesTheSection() throws Exception {
        // 17:00: one show is still to come; two podcasts; one news item.
        keep("podcasts", 2);
        keep("news", 1);
        startAt(TUESDAY.withHour(17));
        Station.await(() -> text(R.id.title_two_action_three).length() > 0 && text(R.id.title_three_action_two).length() > 0
                && text(R.id.detail_one).length() > 0);
        assertEquals("Tuesday Talk", text(R.id.detail_one));
        // With only one show still to come, the second and third show rows are gone.
        assertEquals(View.GONE, visibility(R.id.icon_two));
        assertEquals(View.GONE, visibility(R.id.detail_three));
        assertEquals("Jazz Notes", text(R.id.title_two_action_three));
        // With two podcasts, the third podcast's title and image are hidden, and the second
        // podcast fills title_two_action_three.
        assertEquals(View.GONE, visibility(R.id.title_two_action_four));
        assertEquals(View.GONE, visibility(R.id.image_two_three));
        // With one news item, the second news title and the third item's badge are hidden.
        assertEquals(View.GONE, visibility(R.id.title_three_action_three));
        assertEquals(View.GONE, visibility(R.id.badge_title_three));
        // The first badge opens the only news article.
        activity.findViewById(R.id.badge_title_one).performClick();
        assertEquals("New Bridge Opens", ((TextView) shown(R.id.bodyTitleArticle)).getText().toString());

        // 20:00: the last show is on; no podcasts; no news.
        activity.finish();
        keep("podcasts", 0);
        keep("news", 0);
        // A new activity started at 20:00 loads the lists again, now from the emptied data.
        startAt(TUESDAY.withHour(20));
        // Each section is removed entirely when it has nothing to show.
        Station.await(() -> visibility(R.id.layout_one) == View.GONE && visibility(R.id.layout_two) == View.GONE
                && visibility(R.id.layout_three) == View.GONE);
        // The last show of the day still fills the header and the play bar.
        assertEquals("Tuesday Talk", text(R.id.title_home));
        assertEquals("19:00 - 24:00", text(R.id.play_bar_subtitle));
    }

    @Test
    public void bannerAndSliderSwapAt15And60Seconds() {
        startAt(TUESDAY.withHour(7));
        // The slider's timer is driven by idling the main looper; after 15 seconds the banner
        // replaces the slider.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(View.INVISIBLE, visibility(R.id.imageSlider));
        assertEquals(View.VISIBLE, visibility(R.id.banner_home));
        // 45 more seconds, 60 in all, bring the slider back and hide the banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertEquals(View.VISIBLE, visibility(R.id.imageSlider));
        assertEquals(View.INVISIBLE, visibility(R.id.banner_home));
    }

    @Test
    public void offlineTheNoInternetNoticeShows() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network means the app sees no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        startAt(TUESDAY.withHour(7));
        // The notice is found by its text anywhere in the window's view tree.
        assertNotNull(find(activity.getWindow().getDecorView(), "No Internet Connection"));
    }

    @Test
    public void stationDownHidesEverySectionWithANetworkErrorToast() {
        // The server is switched off before the activity starts, so every request made at startup
        // fails.
        server.available = false;
        startAt(TUESDAY.withHour(7));
        Station.await(() -> visibility(R.id.layout_one) == View.GONE && visibility(R.id.layout_two) == View.GONE
                && visibility(R.id.layout_three) == View.GONE && visibility(R.id.title_two) == View.GONE);
        // Only the latest toast is checked, and it must be the network error.
        assertEquals("Network Error", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Searches the view tree depth first for a shown TextView whose text equals text exactly, and
     * returns the first match or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
