package app.ui2;

import app.feed.FeedAdapter;
import app.util.MultiHandler;
import app.call.RequestExecutor;
import config.Constants;
import app.executors.AppExecutors;
import app.builder.HttpRequestBuilder;
import app.request.HttpRequest;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.AppHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.galteto.eaglefm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Searchable podcast list. The host must implement PlayerListener, and HideProgressTask drives the
 * public view fields once onCreateView has set them.
 */
public class PodcastFragment extends Fragment {
    //the fragment initialization parameters
    public ListView         listView;
    public TextView         emptyView;
    public ProgressBar      progressBar;
    public PlayerListener   listener;
    public FeedAdapter      adapter;
    public SearchView       searchView;
    public List           items;
    public List           filteredItems;

    public PodcastFragment() {
        // Required public constructor
        new Handler();
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PlayerListener)
            listener = (PlayerListener) context;
        else
            throw new RuntimeException(context.toString()
                    + " must implement onStopStreamingInteractionPlayer");
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public final void onDetach() {
        mCalled = true;
        listener = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_podcast, container, false);
        AppHelpers.connectivityManager(getContext());
        //add/create listview to the fragment;
        listView = view.findViewById(R.id.listViewPodcast);

        //add empty layout
        emptyView = view.findViewById(R.id.emptyElementPodcast);
        progressBar = view.findViewById(R.id.progressBarPodcast);
        searchView = view.findViewById(R.id.podcastSearchView);

        //initialize the podcasts
        items = new ArrayList<>();
        //get podcasts
        if(AppHelpers.isNetworkConnected(getContext())){
            int value = Constants.VALUE;
            //execute a task in the background
            AppExecutors executor = AppExecutors.getInstance();
            String url = "https://radio.example/api/podcast.php";
            //perform network task
            HttpRequestBuilder builder = new HttpRequestBuilder();
            builder.url(url);
            // The progress bar is shown before the request, and HideProgressTask hides it again
            // for every kind it handles. MultiHandler gets this fragment and listView with the tag
            // When AppHelpers.isNetworkConnected(getContext()) is false nothing is requested and items stays an empty list.
            HttpRequest request = builder.build();
            //show progressbar while we're calling the server
            progressBar.setVisibility(View.VISIBLE);
            //perform the network task
            RequestExecutor.newCall(executor, executor, request, false)
                    //add the callback listener
                    .enqueue(
                            new MultiHandler(this, getContext(), listView, 14));
        }

        return view;
    }

    //show the empty state of the list
    public static void showEmptyState(PodcastFragment podcastFragment) {
        podcastFragment.adapter = null;
        podcastFragment.listView.setVisibility(View.INVISIBLE);
        podcastFragment.emptyView.setVisibility(View.VISIBLE);
        podcastFragment.listView.setEmptyView(podcastFragment.emptyView);
    }
}
