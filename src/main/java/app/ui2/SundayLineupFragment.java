/*
 * Shows the Sunday lineup. onCreateView inflates the layout, keeps the list, empty-state text and
 * progress bar in public fields, and when the device is online calls getLineups. getLineups shows
 * the progress bar and enqueues a request for the Sunday lineup URL with a MultiHandler that
 * carries this fragment, the context and the list. LoadResultRunnable at index 1 and
 * SundayErrorRunnable read this fragment from the handler's second field, hide the progress bar,
 * and either fill the list or call showEmptyState.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.builder.HttpRequestBuilder;
import app.call.RequestExecutor;
import config.Constants;
import app.executors.AppExecutors;
import app.request.HttpRequest;
import app.util.MultiHandler;

import java.util.ArrayList;

public class SundayLineupFragment extends Fragment {
    /**
     * These fields are public so LoadResultRunnable and SundayErrorRunnable can reach them. They
     * are null until onCreateView assigns them, which must happen before the request goes out.
     */
    public ListView lineupList;
    public TextView emptyView;
    public ProgressBar progressBar;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_lineup_sunday, container, false);

        AppHelpers.connectivityManager(getContext());

        lineupList = v.findViewById(R.id.sunlineups);
        emptyView = v.findViewById(R.id.fsunl_empty_view);
        progressBar = v.findViewById(R.id.sunday_lineup_progress);

        new ArrayList<>();


        // If AppHelpers.isNetworkConnected returns false, no request is sent and this code never shows the progress bar.
        if (AppHelpers.isNetworkConnected(getContext())){
            getLineups(getContext(), lineupList);
        }

        return v;
    }

    /**
     * getLineups is called only after the findViewById calls in onCreateView, so progressBar is
     * non-null and listView is the inflated Sunday list.
     */
    private void getLineups(Context context, final ListView listView){
        //Sunday
        final HttpRequest request;
        final int DAY = Constants.DAY;

        //set loading indicator visible
        progressBar.setVisibility(View.VISIBLE);

        HttpRequestBuilder builder = new HttpRequestBuilder();
        builder.url("https://station.example/api/lineup.php?day=sunday");
        request = builder.build();

        AppExecutors executors = AppExecutors.getInstance();

        RequestExecutor.newCall(executors, executors, request, false).enqueue(new MultiHandler(
            SundayLineupFragment.this, context, listView, 10));
    }

    /**
     * Call this only after onCreateView has run. Before that, lineupList and emptyView are null.
     */
    public static void showEmptyState(SundayLineupFragment sundayLineupFragment) {

        //Hide ListView if no data was retrived
        sundayLineupFragment.lineupList.setVisibility(View.INVISIBLE);

        //show emptyView textview
        sundayLineupFragment.emptyView.setVisibility(View.VISIBLE);
        // Registering emptyView lets the ListView switch between itself and that text depending on
        // whether its adapter is empty.
        sundayLineupFragment.lineupList.setEmptyView(sundayLineupFragment.emptyView);
    }

    @Override
    public final void onDetach() {
        mCalled = true;
    }

}
