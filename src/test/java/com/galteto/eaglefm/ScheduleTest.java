/*
 * Opens the week schedule from the drawer, and the show detail from it, against the running
 * station. The first test adds one show per weekday and checks two things: the pager opens on
 * today, and each day's tab lists Midday Mix plus only that day's own show. It then opens Midday
 * Mix's detail and uses its button to restart the live stream. Other tests cover an empty lineup,
 * a server that is down on every day, and the detail's error toasts. Each test gets a new server
 * handle and activity from @Before, and @After makes the server available again. Data changed by a
 * test is restored in finally.
 */
package com.galteto.eaglefm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.feed.WeekPagerAdapter;
import app.ui2.ShowDetailFragment;

import com.galteto.eaglefm.activity.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import model.NamedItem;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StationServer;

/** The week schedule and the show detail, reached from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    /**
     * Monday-first lowercase names in the same order as the tabs, so a day index works for both
     * the tabs and this array.
     */
    static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
    StationServer server;
    MainActivity activity;

    @Before
    public void start() {
        server = Station.up();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void restore() {
        server.available = true;
    }

    /** Taps Schedule in the drawer and returns the week's pager. */
    ViewPager openSchedule() {
        // The drawer row is found by its visible text and clicked like a user tap, instead of
        // calling the navigation listener directly.
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.nav_view)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals("Schedule")) {
                rows.getChildAt(i).performClick();
            }
        }
        return activity.findViewById(R.id.viewpager);
    }

    TextView tab(int day) {
        // Tab views sit inside the TabLayout's first child, one per day in Monday-first order.
        return (TextView) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(day);
    }

    /** Taps the day's tab; its page holds the list, the empty view and the progress bar, in that order. */
    ViewGroup page(ViewPager pager, int day) {
        tab(day).performClick();
        // Each page is the view of the adapter's fragment for that day, so only days whose
        // fragment has been created have a page.
        return (ViewGroup) ((WeekPagerAdapter) pager.getAdapter()).getItem(day).getView();
    }

    /** Waits for the page's request to end; returns the titles it lists. */
    List<String> listed(ViewGroup page) {
        // Child 2, the progress bar, hides when a request ends whether it succeeded or failed, so
        // this wait suits both cases.
        Station.await(() -> page.getChildAt(2).getVisibility() == View.GONE);
        ListView list = (ListView) page.getChildAt(0);
        List<String> titles = new ArrayList<>();
        // A page whose request failed may have no adapter, and then the result is an empty list
        // rather than an exception.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            titles.add(((TextView) row.findViewById(R.id.textView_eventTitle)).getText().toString());
        }
        return titles;
    }

    @Test
    public void weekTabsListEachDaysShowsAndATapOpensTheShow() throws Exception {
        JSONArray shows = server.data.getJSONArray("shows");
        int before = shows.length();
        try {
            for (String day : DAYS) {
                // Each added show runs 23:00–24:00 on a single day, so its title should appear
                // only on that day's tab.
                shows.put(new JSONObject().put("show_id", "only-" + day).put("show_title", "Only on " + day)
                        .put("show_description", "").put("show_picture", "").put("show_start", "23:00")
                        .put("show_end", "24:00").put("days", new JSONArray().put(day)));
            }
            ViewPager pager = openSchedule();
            // DAY_OF_WEEK counts Sunday as 1 and Saturday as 7; adding 5 mod 7 maps Monday (2) to
            // 0 and Sunday (1) to 6, matching DAYS.
            int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
            assertEquals(today, pager.getCurrentItem());
            assertTrue(tab(today).isSelected());
            for (int day = 0; day < 7; day++) {
                assertEquals(DAYS[day], tab(day).getText().toString().toLowerCase());
                List<String> titles = listed(page(pager, day));
                assertTrue(titles.contains("Midday Mix"));
                for (String other : DAYS) {
                    // Each check reads true only for the day's own extra show, and the message
                    // lists the titles actually shown when it fails.
                    assertEquals(DAYS[day] + " lists " + titles, other.equals(DAYS[day]), titles.contains("Only on " + other));
                }
                assertTrue(tab(day).isSelected());
            }
        } finally {
            while (shows.length() > before) {
                // Removing at index before over and over drops the seven added shows and keeps the
                // original ones, even if the loop above failed part way.
                shows.remove(before);
            }
        }

        // A tap on a show opens its detail, filled from show.php.
        ListView list = (ListView) page(openSchedule(), 0).getChildAt(0);
        listed((ViewGroup) list.getParent());
        int row = 0;
        while (!((NamedItem) list.getAdapter().getItem(row)).title.equals("Midday Mix")) {
            row++;
        }
        View rowView = list.getAdapter().getView(row, null, list);
        // The record at index 3 holds Midday Mix's start, end and description, which the row and
        // the detail must show.
        JSONObject midday = server.data.getJSONArray("shows").getJSONObject(3);
        // The row's detail line is the start and end joined by " - ".
        assertEquals(midday.getString("show_start") + " - " + midday.getString("show_end"),
                ((TextView) rowView.findViewById(R.id.textView_eventDetail)).getText().toString());
        list.performItemClick(rowView, row, row);
        TextView title = activity.findViewById(R.id.show_title);
        // The detail is filled from a separate request, so the title is polled until it shows the
        // show.
        Station.await(() -> title.getText().toString().equals("Midday Mix"));
        assertEquals(midday.getString("show_description"),
                ((TextView) activity.findViewById(R.id.show_description)).getText().toString());
        ImageView image = activity.findViewById(R.id.show_image);
        Station.await(() -> image.getDrawable() instanceof BitmapDrawable);

        // Its button starts the live stream again.
        activity.stopStream();
        activity.getSharedPreferences("com.galteto.eaglefm.stream_pref", Context.MODE_PRIVATE).edit()
                .putString("stream", server.data.getString("stream")).commit();
        activity.findViewById(R.id.play_icon).performClick();
        assertTrue(activity.isPlaying);
        assertTrue(activity.player != null);
    }

    @Test
    public void everyDayShowsTheEmptyStateForAnEmptyLineup() throws Exception {
        JSONArray shows = server.data.getJSONArray("shows");
        server.data.put("shows", new JSONArray());
        try {
            ViewPager pager = openSchedule();
            for (int day = 0; day < 7; day++) {
                ViewGroup page = page(pager, day);
                assertEquals(List.of(), listed(page));
                // For each of the seven days, an empty list must come with the empty view (child
                // 1) shown.
                assertEquals(DAYS[day], View.VISIBLE, page.getChildAt(1).getVisibility());
            }
        } finally {
            server.data.put("shows", shows);
        }
    }

    @Test
    public void everyDayShowsNetworkErrorAndTheEmptyStateWhenTheStationIsDown() {
        server.available = false;
        ShadowToast.reset();
        ViewPager pager = openSchedule();
        int today = pager.getCurrentItem();
        for (int n = 0; n < 7; n++) {
            // Starting from today's page, which the schedule opens on, every day is visited once,
            // wrapping past Sunday.
            ViewGroup page = page(pager, (today + n) % 7);
            listed(page);
            assertEquals(View.VISIBLE, page.getChildAt(1).getVisibility());
            // Every day's failed request adds exactly one toast, so after n + 1 pages there are n
            // + 1 toasts and none is repeated.
            assertEquals(n + 1, ShadowToast.shownToastCount());
            assertEquals("Network Error", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void showDetailToastsWhatWentWrong() {
        activity.showFragment(ShowDetailFragment.newInstance("no-such-show"));
        // An unknown show id gets a reply but no show, which produces "Something went wrong"
        // rather than a network error.
        Station.await(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        server.available = false;
        activity.showFragment(ShowDetailFragment.newInstance("4"));
        Station.await(() -> "Network Error".equals(ShadowToast.getTextOfLatestToast()));
        // A failed detail request leaves the title without the show's name.
        assertFalse(((TextView) activity.findViewById(R.id.show_title)).getText().toString().equals("Midday Mix"));
    }
}
