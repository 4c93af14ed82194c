/*
 * Hosts the events screen. onCreateView inflates the layout, finds the list, empty-state text and
 * progress bar, and creates the events list; it then starts an EventsFetchTask when
 * AppHelpers.isNetworkConnected reports a connection. The fetch and parse tasks later write back
 * into these fields and call showEmptyState on failure.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;

public class EventsFragment extends Fragment {
    public TextView emptyView;
    public ArrayList events;
    public ListView eventList;
    public ProgressBar progressBar;

    /**
     * Static so the tasks can call it with the fragment they hold. It hides the list, shows the
     * text view and registers that view as the list's empty view.
     */
    public static void showEmptyState(EventsFragment fragment) {
        fragment.eventList.setVisibility(View.INVISIBLE);
        fragment.emptyView.setVisibility(View.VISIBLE);
        fragment.eventList.setEmptyView(fragment.emptyView);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(2131558485, viewGroup, false);
        android.support.v4.media.session.AppHelpers.connectivityManager(getContext());
        eventList = (ListView) view.findViewById(2131362268);
        this.emptyView = (TextView) view.findViewById(2131362570);
        progressBar = (ProgressBar) view.findViewById(2131362419);
        this.events = new ArrayList();
        // Without a connection no task starts, and neither the list nor the empty view is changed
        // here.
        if (android.support.v4.media.session.AppHelpers.isNetworkConnected(getContext())) {
            Context context = getContext();
            new EventsFetchTask(this, context, this.eventList).execute(new Void[0]);
        }
        return view;
    }

    @Override
    public final void onDetach() {
        // Setting mCalled stands in for calling super.onDetach(), which the Fragment checks for
        // after this method returns.
        this.mCalled = true;
    }
}
