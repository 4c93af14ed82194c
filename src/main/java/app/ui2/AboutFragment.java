package app.ui2;

import app.call.RequestExecutor;
import common.ResponseCallback;
import config.Constants;
import app.executors.AppExecutors;
import app.builder.HttpRequestBuilder;
import app.request.HttpRequest;

import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galteto.eaglefm.R;

/**
 * About screen. titleView and imageView are public fields set in onCreateView, and the ResponseCallback is
 * handed this fragment, not the views.
 */
public class AboutFragment extends Fragment {
    public TextView           titleView;
    public ImageView          imageView;

    public AboutFragment() {
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        titleView =  view.findViewById(R.id.textViewBodyTitleAbout);
        imageView =  view.findViewById(R.id.imageViewAbout);

        //get the data from the server
        //check if there is internet access
        if(AppHelpers.isNetworkConnected(getContext())) {
            int value = Constants.VALUE;
            //set url
            String HTTP_REQUEST_URL = "https://radio.example/api/about.php";
            //perform the network task
            HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
            // No progress bar is shown here. ErrorToastTask casts the callback's owner to
            // AboutFragment, so the first ResponseCallback argument must stay this fragment. When
            // AppHelpers.isNetworkConnected(getContext()) is false no request is made.
            httpRequestBuilder.url(HTTP_REQUEST_URL);
            //build request
            HttpRequest httpRequest = httpRequestBuilder.build();
            //execute the network request in the background
            AppExecutors executor = AppExecutors.getInstance();
            //start request
            RequestExecutor.newCall(executor, executor, httpRequest, false)
                    .enqueue(new ResponseCallback(this, 18));
        }
        return view;
    }
}
