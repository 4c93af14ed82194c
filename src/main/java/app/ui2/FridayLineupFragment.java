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

/**
 * Friday lineup page. Its view fields stay null until onCreateView inflates the layout.
 */
public class FridayLineupFragment extends Fragment {

    public TextView emptyView;
    public ProgressBar progressBar;
    public ListView lineupList;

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
        View view = inflater.inflate(R.layout.fragment_lineup_friday, container, false);

        AppHelpers.connectivityManager(getContext());

        // These lookups must run before getLineups and showEmptyState, because both dereference
        // these fields.
        lineupList = view.findViewById(R.id.frdlineups);
        emptyView = view.findViewById(R.id.ffdlineup_empty_view);
        progressBar = view.findViewById(R.id.friday_lineup_progress);

        new ArrayList<>();


        // If AppHelpers.isNetworkConnected returns false, no request is sent and this code never shows the progress bar.
        if (AppHelpers.isNetworkConnected(getContext())){
            getLineups(getContext(), lineupList);
        }

        return view;
    }

    private void getLineups(Context context, final ListView listView){

        final HttpRequest request;
        final int DAY = Constants.DAY;

        //set loading indicator visible
        progressBar.setVisibility(View.VISIBLE);

        HttpRequestBuilder builder = new HttpRequestBuilder();
        builder.url("https://station.example/api/lineup.php?day=friday");
        request = builder.build();

        AppExecutors executors = AppExecutors.getInstance();

        RequestExecutor.newCall(executors, executors, request, false).enqueue(new MultiHandler(
            FridayLineupFragment.this, context, listView, 7));
    }

    /**
     * Call this only after onCreateView has run. Before that, lineupList and emptyView are null.
     */
    public static void showEmptyState(FridayLineupFragment fridayLineupFragment) {

        //Hide ListView if no data was retrived
        fridayLineupFragment.lineupList.setVisibility(View.INVISIBLE);

        //show emptyView textview
        fridayLineupFragment.emptyView.setVisibility(View.VISIBLE);
        // Once the empty view is registered, ListView hides itself and shows emptyView whenever
        // its adapter is empty. It reverses that when items arrive.
        fridayLineupFragment.lineupList.setEmptyView(fridayLineupFragment.emptyView);
    }

    @Override
    public final void onDetach() {
        mCalled = true;
    }

}
