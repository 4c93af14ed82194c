package app.ui2;

import app.util.MultiHandler;
import app.call.RequestExecutor;
import config.Constants;
import app.executors.AppExecutors;
import app.builder.HttpRequestBuilder;
import app.request.HttpRequest;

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

import com.galteto.eaglefm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one day's lineup in a list. The view fields are public and are assigned in onCreateView, so they are
 * null until onCreateView has run.
 */
public class LineupFragment extends Fragment {
    public ListView listView;
    public TextView emptyView;
    public ProgressBar progressBar;

    public LineupFragment() {
        // Required empty public constructor
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public final void onDetach() {
        mCalled = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lineup, container, false);
        AppHelpers.connectivityManager(getContext());
        //add/create listview to the fragment;
        listView = view.findViewById(R.id.listViewLineups);

        //add empty layout
        emptyView = view.findViewById(R.id.emptyElementLineup);
        progressBar = view.findViewById(R.id.progressBarLineup);

        //initialize the lineup list
        List appLineup = new ArrayList<>();
        //get Lineups
        if(AppHelpers.isNetworkConnected(getContext())){
            int value = Constants.VALUE;
            //execute a task in the background
            AppExecutors executor = AppExecutors.getInstance();

            // The day is fixed in the query string, so only Tuesday's lineup is ever requested.
            String url = "https://radio.example/api/lineup.php?day=tuesday";
            //perform network task
            HttpRequestBuilder builder = new HttpRequestBuilder();
            builder.url(url);
            // The progress bar is shown before the request starts. MultiHandler receives this
            // fragment and listView with the tag 13, where NewsFragment passes 6 and
            // PodcastFragment passes 14.
            HttpRequest request = builder.build();
            //show progressbar while we're calling the server
            progressBar.setVisibility(View.VISIBLE);
            //perform the network task
            RequestExecutor.newCall(executor, executor, request, false)
                    //add the callback listener
                    .enqueue(
                            new MultiHandler(this, getContext(), listView, 13)
                    );
        }

        return view;
    }

    /**
     * setEmptyView lets the ListView itself show emptyView whenever its adapter is null or empty.
     */
    public static void showEmptyState(LineupFragment lineupFragment) {
        lineupFragment.listView.setVisibility(View.INVISIBLE);
        lineupFragment.emptyView.setVisibility(View.VISIBLE);
        lineupFragment.listView.setEmptyView(lineupFragment.emptyView);
    }
}
