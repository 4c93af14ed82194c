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
 * Searchable news list. HideNewsTask drives the public view fields once onCreateView has set them.
 */
public class NewsFragment extends Fragment {
    //the fragment initialization parameters
    public ListView                listView;
    public TextView                emptyView;
    public ProgressBar             progressBar;
    public FeedAdapter             adapter;
    public SearchView              searchView;
    public List                    items;
    public List                    filteredItems;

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
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        AppHelpers.connectivityManager(getContext());
        //add/create listview to the fragment;
        listView = view.findViewById(R.id.listViewNews);

        //add empty layout
        emptyView = view.findViewById(R.id.emptyElementNews);
        progressBar = view.findViewById(R.id.progressBarNews);
        searchView = view.findViewById(R.id.newsSearchView);

        //initialize the items
        items = new ArrayList<>();
        //get items
        if(AppHelpers.isNetworkConnected(getContext())){
            int value = Constants.VALUE;
            //execute a task in the background
            AppExecutors executor = AppExecutors.getInstance();

            String url = "https://radio.example/api/news.php";
            //perform network task
            HttpRequestBuilder builder = new HttpRequestBuilder();
            builder.url(url);
            // The progress bar is shown first, and HideNewsTask hides it for every kind it
            // handles. MultiHandler gets this fragment and listView with the tag 6. When
            // AppHelpers.isNetworkConnected(getContext()) is false nothing is requested and items stays an empty list.
            HttpRequest request = builder.build();
            //show progressbar while we're calling the server
            progressBar.setVisibility(View.VISIBLE);
            //perform the network task
            RequestExecutor.newCall(executor, executor, request, false)
                    //add the callback listener
                    .enqueue(
                            new MultiHandler(this, getContext(), listView, 6)
                    );
        }

        return view;
    }

    /**
     * Requires onCreateView to have run. adapter is cleared, so any code that holds it must check for null.
     * setEmptyView shows emptyView whenever the ListView's adapter is null or empty.
     */
    public static void showEmptyState(NewsFragment newsFragment) {
        newsFragment.adapter = null;
        newsFragment.listView.setVisibility(View.INVISIBLE);
        newsFragment.emptyView.setVisibility(View.VISIBLE);
        newsFragment.listView.setEmptyView(newsFragment.emptyView);
    }
}
