/*
 * Turns the events JSON text into AlbumItem objects on a background thread and shows them in the
 * list. doInBackground empties the shared list, reads the "success" flag and copies each entry of
 * "data" into the list; it returns false for a false flag or malformed JSON. onPostExecute sets a
 * FeedAdapter and a click listener when the result is true and the list is non-empty, and
 * otherwise calls showEmptyState.
 */
package app.ui2;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.feed.FeedAdapter;
import app.ui.ItemClickDispatcher;
import model.AlbumItem;

public final class EventsParseTask extends AsyncTask<Void, Void, Boolean> {
    public final EventsFragment fragment;
    public final Context context;
    public final List<AlbumItem> events;
    public final String json;
    public final ListView listView;

    public EventsParseTask(EventsFragment fragment, Context context, String json, ListView listView, ArrayList events) {
        super();
        this.fragment = fragment;
        this.context = context;
        this.json = json;
        this.listView = listView;
        this.events = events;
    }

    @Override
    public final Boolean doInBackground(Void[] params) {
        Boolean result;
        List<AlbumItem> list = this.events;
        try {
            // The list is cleared before parsing, so a failure partway keeps the earlier entries.
            // With a bad third entry, two items remain but the result is false, so onPostExecute
            // still shows the empty state.
            list.clear();
            JSONObject response = new JSONObject(this.json.trim());
            if (response.getBoolean("success")) {
                JSONArray data = response.getJSONArray("data");
                int i = 0;
                while (i < data.length()) {
                    JSONObject item = data.getJSONObject(i);
                    // getString throws JSONException if any of these nine keys is missing, which
                    // aborts the whole parse, not just this entry.
                    String id = item.getString("id");
                    String title = item.getString("title");
                    String description = item.getString("description");
                    String image = item.getString("image");
                    String date = item.getString("date");
                    String time = item.getString("time");
                    String location = item.getString("location");
                    String status = item.getString("status");
                    String tickets = item.getString("tickets");
                    AlbumItem eventItem = new AlbumItem();
                    eventItem.id = id;
                    eventItem.title = title;
                    eventItem.description = description;
                    eventItem.imageUrl = image;
                    // Date and time become one display string; "Friday" and "8pm" give "Friday at
                    // 8pm".
                    eventItem.dateTime = date + " at " + time;
                    eventItem.location = location;
                    eventItem.tickets = tickets;
                    // the status is compared, but every event is listed
                    status.equalsIgnoreCase("1");
                    list.add(eventItem);
                    i++;
                }
                result = Boolean.TRUE;
            } else {
                result = Boolean.FALSE;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = Boolean.FALSE;
        }
        return result;
    }

    @Override
    public final void onPostExecute(Boolean bool) {
        super.onPostExecute(bool);
        // A successful response with an empty data array also ends in the empty state.
        if (bool.booleanValue() && this.events.size() > 0) {
            FeedAdapter adapter = new FeedAdapter(this.context, 2131558518, this.events, 0);
            adapter.context = this.context;
            this.listView.setAdapter(adapter);
            this.listView.setOnItemClickListener(new ItemClickDispatcher(this.fragment, 5));
        } else {
            EventsFragment.showEmptyState(this.fragment);
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }
}
