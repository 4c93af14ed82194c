/*
 * Exercises the events flow from the drawer: the list loads, a row opens the event detail, and the
 * reserve button leads to a contact form whose submission reaches the server. The helpers build
 * each step on the previous one (openEvents, then openEvent, then fillForm). They idle the main
 * looper after each click, so fragment changes are applied before views are looked up. Tests that
 * change the server's availability or data restore it in @After or finally, so each test starts
 * from the normal state.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galteto.eaglefm.R;
import com.galteto.eaglefm.Station;
import com.galteto.eaglefm.activity.MainActivity;
import com.google.android.material.navigation.NavigationView;

import java.util.Collections;
import java.util.Map;

import app.feed.FeedAdapter;

import org.json.JSONArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StationServer;

/** The events list, the event detail and the ticket form. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    private final StationServer server = Station.up();
    private MainActivity activity;

    @After
    public void restore() {
        server.available = true;
    }

    /** Start, drawer "Events", then a tap on the row at position. */
    private ListView openEvents() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // The menu item is dispatched directly instead of tapping a drawer row.
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_events));
        return activity.findViewById(R.id.listViewEvents);
    }

    private ListView openEvent(int position) {
        ListView list = openEvents();
        // Waits until the list has an adapter, meaning the events reply has been applied, before
        // clicking a position.
        Station.await(() -> list.getAdapter() != null);
        list.performItemClick(null, position, 0);
        // Runs pending main-thread work, such as the fragment transaction started by the click, so
        // the detail views exist.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the form of the first event (tickets left) and fills it; message may be empty. */
    private EditText[] fillForm(String message) {
        openEvent(0);
        activity.findViewById(R.id.reserveEventTicket).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText[] fields = {activity.findViewById(R.id.contactPersonNameField), activity.findViewById(R.id.contactPersonEmailField),
                activity.findViewById(R.id.contactPersonPhoneField), activity.findViewById(R.id.contactPersonFormMessageField)};
        // The four values go to name, email, phone and message, in that order.
        String[] values = {"Ann Lee", "ann@mail.example", "+1 555 0100", message};
        for (int i = 0; i < 4; i++) {
            fields[i].setText(values[i]);
        }
        return fields;
    }

    @Test
    public void eventOpensDetailAndReserveStoresTheTicket() {
        // The count before submitting is the index at which the new reservation will be stored.
        int before = server.reservations().size();
        EditText[] fields = fillForm("Two seats & a table");
        assertEquals("Summer Festival", text(R.id.headerTextForm));
        activity.findViewById(R.id.contactPersonSubmitButtonField).performClick();
        // This toast is the result of code 0 from the reservation callback.
        Station.await(() -> "Ticket Reserved".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> stored = server.reservations().get(before);
        assertEquals("501", stored.get("event"));
        assertEquals("Ann Lee", stored.get("name"));
        // The ampersand must reach the server unchanged.
        assertEquals("Two seats & a table", stored.get("message"));
        // A successful reservation clears the form.
        assertEquals("", fields[0].getText().toString());
    }

    @Test
    public void rowsAndDetailShowTheEventsFields() {
        ListView list = openEvent(0);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is the second event; the same item is also bound through a FeedAdapter built
        // directly with the card layout, so both views must show the same title.
        TextView row = list.getAdapter().getView(1, null, list).findViewById(R.id.textView_cardTitle);
        assertEquals("Jazz Night", row.getText().toString());
        FeedAdapter withLayout = new FeedAdapter(activity, R.layout.item_feed_card, Collections.singletonList(list.getAdapter().getItem(1)), 0);
        row = withLayout.getView(0, null, list).findViewById(R.id.textView_cardTitle);
        assertEquals("Jazz Night", row.getText().toString());
        assertEquals("City Park", text(R.id.eventVenueField));
        assertEquals("Saturday 6 July at 14:00", text(R.id.eventTimeField));
        // The ticket count, a decimal string, is shown after the label.
        assertEquals("Available Tickets: 25", text(R.id.eventTicketNumberField));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.reserveEventTicket).getVisibility());
    }

    @Test
    public void soldOutEventHidesReserve() {
        openEvent(1);
        // The second event has no tickets left, so its reserve button is not visible.
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.reserveEventTicket).getVisibility());
    }

    /** Opens the events again from the drawer, once the first list (and the home screen) has loaded. */
    private View reopenEvents() {
        // Clears the latest toast so that an earlier one cannot satisfy the checks that follow.
        ShadowToast.reset();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_events));
        View empty = activity.findViewById(R.id.emptyElementEvents);
        // When loading fails or the list is empty, the empty view replaces the list.
        Station.await(() -> empty.getVisibility() == View.VISIBLE);
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.listViewEvents).getVisibility());
        return empty;
    }

    @Test
    public void listFailuresShowTheEmptyState() throws Exception {
        ListView list = openEvents();
        Station.await(() -> list.getAdapter() != null);
        server.available = false;
        reopenEvents();
        // When the server is down, the empty state comes with the network error toast.
        assertEquals("Network Error", ShadowToast.getTextOfLatestToast());
        server.available = true;
        JSONArray events = server.data.getJSONArray("events");
        server.data.put("events", new JSONArray());
        try {
            reopenEvents();
            // An empty events array is a valid reply, so the empty state appears without any
            // toast.
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            server.data.put("events", events);
        }
    }

    @Test
    public void refusedReservationAsksToRetryAndClears() {
        int before = server.reservations().size();
        EditText[] fields = fillForm("");
        activity.findViewById(R.id.contactPersonSubmitButtonField).performClick();
        // An empty message is refused: the callback posts code 1, nothing is stored, and the form
        // is cleared just as after a success.
        Station.await(() -> "Try again later".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, server.reservations().size());
        assertEquals("", fields[0].getText().toString());
    }

    @Test
    public void reservationWithoutReplyKeepsTheInput() {
        EditText[] fields = fillForm("Hi");
        server.available = false;
        activity.findViewById(R.id.contactPersonSubmitButtonField).performClick();
        Station.await(() -> "Network Error".equals(ShadowToast.getTextOfLatestToast()));
        // Code 2 (no reply) keeps the typed input so that the user can send it again.
        assertEquals("Ann Lee", fields[0].getText().toString());
    }
}
