package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.ads.SingleItemCallback;

import app.builder.HttpRequestBuilder;
import app.call.RequestExecutor;
import config.Constants;
import app.executors.AppExecutors;
import base.ClickListener;
import app.request.HttpRequest;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ShowDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ShowDetailFragment extends Fragment {
    public String showId;

    //showlineupitem strings
    public String showTitle;
    public String showDescription;
    public String showTime;

    public final ArrayList items = new ArrayList<>();

    public ImageView showImage;
    public TextView titleView;
    public TextView descriptionView;

    // newInstance constructor for creating fragment with arguments
    public static ShowDetailFragment newInstance(String showID) {
        ShowDetailFragment showDetailFragment = new ShowDetailFragment();
        Bundle args = new Bundle();
        // The id is stored with putSerializable but read back with getString. This works because
        // the value is a String.
        args.putSerializable("showID", showID);
        showDetailFragment.setArguments(args);
        return showDetailFragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //get arguments
        if (arguments != null){
            showId = arguments.getString("showID");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_show_detail, container, false);

        //get all views
        showImage = v.findViewById(R.id.show_image);
        titleView = v.findViewById(R.id.show_title);
        descriptionView = v.findViewById(R.id.show_description);
        TextView timeView = v.findViewById(R.id.show_time);
        ImageView playImageView = v.findViewById(R.id.play_icon);

        // getShow reads showId, so onCreate must have set it before this point. If AppHelpers.isNetworkConnected returns false,
        // no request is made and the views keep their layout content.
        if (AppHelpers.isNetworkConnected(getContext())) {
            getShow(getContext());
        }

        // handle play button click
        playImageView.setOnClickListener(new ClickListener(this, 14));

        return v;
    }

    private void getShow(Context con) {
        final HttpRequest request;
        final int DAY = Constants.DAY;

        String path = "https://station.example/api/show.php?show="+showId;

        HttpRequestBuilder builder = new HttpRequestBuilder();
        builder.url(path);
        request = builder.build();

        AppExecutors executors = AppExecutors.getInstance();

        // Unlike the lineup pages, nothing here shows a loading indicator while the request is
        // pending.
        RequestExecutor.newCall(executors, executors, request, false).enqueue(new SingleItemCallback(
            ShowDetailFragment.this, 12, con));
    }

    @Override
    public final void onDetach() {
        mCalled = true;
    }
}
