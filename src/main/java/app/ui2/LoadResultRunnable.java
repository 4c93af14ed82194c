/*
 * Applies a finished list load to one of four screens on the UI thread. For each index it hides
 * the fragment's progress bar first, so the spinner goes away whether or not data came back. It
 * then either binds the list to a new FeedAdapter with an ItemClickDispatcher or, for an empty
 * list, calls that fragment's showEmptyState. The podcast case also stores the adapter and list on
 * the fragment and sets up its search box for filtering.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import app.feed.FeedAdapter;
import app.search.SearchQueryListener;
import app.ui.ItemClickDispatcher;
import app.util.MultiHandler;

import http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * caseIndex picks one of four bodies: 0 is the Thursday lineup, 1 Sunday, 2 Wednesday, 3 podcasts.
 */
public final class LoadResultRunnable implements Runnable {
    /**
     * A caseIndex outside 0 to 3 matches no branch, so run does nothing.
     */
    public final int caseIndex;
    /**
     * obj1 is the callback and obj2 the result list. Both are cast in run, so a wrong type throws
     * ClassCastException and a null list throws at size().
     */
    public final Object obj1;
    public final Object obj2;

    /**
     * For indices 0 to 3, callback must be a MultiHandler whose first is a Context, second the
     * matching fragment and third a ListView, and arrayList must be the result list.
     */
    public LoadResultRunnable(HttpCallback callback, ArrayList arrayList, int i) {
        this.caseIndex = i;
        this.obj1 = callback;
        this.obj2 = arrayList;
    }

    @Override
    public final void run() {
        int i = this.caseIndex;
        if (i == 0) {
            MultiHandler multiHandler = (MultiHandler) this.obj1;
            ((ThursdayLineupFragment) multiHandler.second).progressBar.setVisibility(View.GONE);
            List list = (List) this.obj2;
            ThursdayLineupFragment fragment = (ThursdayLineupFragment) multiHandler.second;
            // Only a non-empty list gets an adapter. With zero items the ListView keeps whatever
            // adapter it already had and the empty state is shown instead.
            if (list.size() > 0) {
                // FeedAdapter gets mode 1 in the three lineup cases and 4 for podcasts, and the
                // number given to ItemClickDispatcher differs per screen (7, 9, 11, 13).
                FeedAdapter adapter = new FeedAdapter((Context) multiHandler.first, list, 1);
                ListView listView = (ListView) multiHandler.third;
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new ItemClickDispatcher(fragment, 7));
            } else {
                ThursdayLineupFragment.showEmptyState(fragment);
            }
        } else if (i == 1) {
            MultiHandler multiHandler = (MultiHandler) this.obj1;
            ((SundayLineupFragment) multiHandler.second).progressBar.setVisibility(View.GONE);
            List list = (List) this.obj2;
            SundayLineupFragment fragment = (SundayLineupFragment) multiHandler.second;
            if (list.size() > 0) {
                FeedAdapter adapter = new FeedAdapter((Context) multiHandler.first, list, 1);
                ListView listView = (ListView) multiHandler.third;
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new ItemClickDispatcher(fragment, 9));
            } else {
                SundayLineupFragment.showEmptyState(fragment);
            }
        } else if (i == 2) {
            MultiHandler multiHandler = (MultiHandler) this.obj1;
            ((WednesdayLineupFragment) multiHandler.second).progressBar.setVisibility(View.GONE);
            List list = (List) this.obj2;
            WednesdayLineupFragment fragment = (WednesdayLineupFragment) multiHandler.second;
            if (list.size() > 0) {
                FeedAdapter adapter = new FeedAdapter((Context) multiHandler.first, list, 1);
                ListView listView = (ListView) multiHandler.third;
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new ItemClickDispatcher(fragment, 11));
            } else {
                WednesdayLineupFragment.showEmptyState(fragment);
            }
        } else if (i == 3) {
            MultiHandler multiHandler = (MultiHandler) this.obj1;
            ((PodcastFragment) multiHandler.second).progressBar.setVisibility(View.GONE);
            List list = (List) this.obj2;
            if (list.size() > 0) {
                PodcastFragment fragment = (PodcastFragment) multiHandler.second;
                Context context = (Context) multiHandler.first;
                ListView listView = (ListView) multiHandler.third;
                // The adapter and item list are stored on PodcastFragment as well as set on the
                // ListView, so code holding the fragment can reach them after this runnable ends.
                FeedAdapter adapter = fragment.adapter = new FeedAdapter(context, list, 4);
                fragment.items = list;
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new ItemClickDispatcher(fragment, 13));
                // Text filtering, the query hint and the query listener are set up only when data
                // arrived, so an empty podcast list leaves the search view as it was.
                fragment.listView.setTextFilterEnabled(true);
                fragment.searchView.setQueryHint("Filter Podcasts");
                fragment.searchView.setSubmitButtonEnabled(false);
                fragment.searchView.setOnQueryTextListener(new SearchQueryListener(fragment, 19));
            } else {
                PodcastFragment.showEmptyState((PodcastFragment) multiHandler.second);
            }
        }
    }
}
