/*
 * Shows the Monday lineup. onCreateView inflates the layout, keeps the list, empty-state text and
 * progress bar in public fields, and when the device is online calls getLineups. getLineups shows
 * the progress bar and enqueues a request for the Monday lineup URL through RequestExecutor, with
 * a MultiHandler that carries this fragment, the context and the list. MondayErrorRunnable reads
 * this fragment back from that handler's second field to hide the progress bar and call
 * showEmptyState, so the view fields must be set before the request goes out.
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

public class MondayLineupFragment extends Fragment {
    /**
     * These fields are public so MondayErrorRunnable can reach them from outside the fragment. All
     * three are null until onCreateView assigns them.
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
        View v = inflater.inflate(R.layout.fragment_lineup_monday, container, false);

        AppHelpers.connectivityManager(getContext());

        lineupList = v.findViewById(R.id.monlineups);
        emptyView = v.findViewById(R.id.fml_empty_view);
        progressBar = v.findViewById(R.id.monday_lineup_progress);

        new ArrayList<>();


        // If AppHelpers.isNetworkConnected returns false, no request is sent and this code never shows the progress bar.
        if (AppHelpers.isNetworkConnected(getContext())){
            getLineups(getContext(), lineupList);
        }

        return v;
    }

    /**
     * getLineups is called only after the findViewById calls in onCreateView, so progressBar is
     * non-null here and listView is the inflated lineup list.
     */
    private void getLineups(Context context, final ListView listView){
        //Monday
        final HttpRequest request;
        final int DAY = Constants.DAY;

        //set loading indicator visible
        progressBar.setVisibility(View.VISIBLE);

        HttpRequestBuilder builder = new HttpRequestBuilder();
        builder.url("https://station.example/api/lineup.php?day=monday");
        request = builder.build();

        AppExecutors executors = AppExecutors.getInstance();

        RequestExecutor.newCall(executors, executors, request, false).enqueue(new MultiHandler(
            MondayLineupFragment.this, context, listView, 9));



    }

    /**
     * Call this only after onCreateView has run. Before that, lineupList and emptyView are null.
     */
    public static void showEmptyState(MondayLineupFragment mondayLineupFragment) {

        //Hide ListView if no data was retrived
        mondayLineupFragment.lineupList.setVisibility(View.INVISIBLE);

        //show emptyView textview
        mondayLineupFragment.emptyView.setVisibility(View.VISIBLE);
        // Registering emptyView lets the ListView switch between itself and that text depending on
        // whether its adapter is empty, not just for this one call.
        mondayLineupFragment.lineupList.setEmptyView(mondayLineupFragment.emptyView);
    }

    @Override
    public final void onDetach() {
        mCalled = true;
    }

}
