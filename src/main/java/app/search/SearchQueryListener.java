/*
 * One listener type serves two roles chosen by kind. deliver parses the splash JSON reply, saves
 * the stream address in private shared preferences and starts the next activity. onQueryTextChange
 * rebuilds a fragment's list on every keystroke, and any kind other than 17 takes the podcast
 * branch. The filter reads the fragment's items and writes its filteredItems, adapter and list
 * view adapter, so those fragment fields are state shared with whoever first filled them.
 */
package app.search;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import app.feed.FeedAdapter;
import app.ui2.NewsFragment;
import app.ui2.PodcastFragment;

import com.galteto.eaglefm.activity.FallbackActivity;
import com.galteto.eaglefm.activity.MainActivity;
import com.galteto.eaglefm.activity.SplashScreenActivity;

import java.util.ArrayList;
import java.util.List;

import model.Episode;
import model.MessageItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 16 takes the splash request's reply for SplashScreenActivity; kinds 17 (NewsFragment) and
 * 19 (PodcastFragment) filter a list by title as the user types in its SearchView.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Object owner;

    public SearchQueryListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 16: stores the stream address that MainActivity and AudioPlayerService read and opens
     * the main screen; a refused or unreadable reply opens the web fallback instead.
     */
    public final void deliver(String text) {
        SplashScreenActivity activity = (SplashScreenActivity) owner;
        // The fallback is the default; only a reply whose success is true and which holds
        // data[0].stream switches to MainActivity. For example, {"success":false} or a missing key
        // both end at FallbackActivity, since getBoolean and getString throw JSONException on a
        // missing key.
        Class<?> next = FallbackActivity.class;
        try {
            JSONObject json = new JSONObject(text.trim());
            if (json.getBoolean("success")) {
                String stream = json.getJSONArray("data").getJSONObject(0).getString("stream");
                activity.getSharedPreferences("com.galteto.eaglefm.stream_pref", Context.MODE_PRIVATE).edit().putString("stream", stream).apply();
                next = MainActivity.class;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.startActivity(new Intent(activity, next));
        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // return to it.
        activity.finish();
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView handle submit its default way; filtering already
        // happens on each keystroke.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Lowercasing both sides makes the match case-insensitive; an empty query is contained in
        // every title and brings back the full list.
        String query = newText.toLowerCase();
        if (kind == 17) {
            NewsFragment fragment = (NewsFragment) owner;
            List filtered = new ArrayList<>();
            for (Object item : fragment.items) {
                if (((MessageItem) item).title.toLowerCase().contains(query)) {
                    filtered.add(item);
                }
            }
            fragment.filteredItems = filtered;
            // A new adapter is built on every keystroke; code 2 is the same one
            // ReplyDisplayRunnable uses when it first shows the news list.
            fragment.adapter = new FeedAdapter(fragment.getContext(), filtered, 2);
            fragment.listView.setAdapter(fragment.adapter);
        } else {
            PodcastFragment fragment = (PodcastFragment) owner;
            List filtered = new ArrayList<>();
            for (Object item : fragment.items) {
                if (((Episode) item).title.toLowerCase().contains(query)) {
                    filtered.add(item);
                }
            }
            fragment.filteredItems = filtered;
            fragment.adapter = new FeedAdapter(fragment.getContext(), filtered, 4);
            fragment.listView.setAdapter(fragment.adapter);
        }
        return true;
    }
}
