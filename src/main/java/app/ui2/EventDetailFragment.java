/*
 * Shows one event's details. onCreate reads seven strings from the arguments "param1" to "param7",
 * and onCreateView puts them on the views. It loads the picture through Glide and shows the ticket
 * count and reserve button only for a positive count. It then renders the HTML body in a WebView
 * and requests a banner ad when connected. The arguments must be set before onCreate, and
 * ticketsAvailable must hold an integer string.
 */
package app.ui2;

import app.podcast.ui.AdInitListener;
import base.ClickListener;
import com.google.android.gms.ads.AdRequest;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.galteto.eaglefm.R;

public class EventDetailFragment extends Fragment {

    public TextView                  eventDateView;
    public TextView                  venueView;
    public TextView                  timeView;
    public TextView                  ticketsView;
    public AdView                    adView;
    public WebView                   bodyWebView;
    public Button                    reserveButton;
    public ImageView                 pictureView;

    public String                    eventName;
    public String                    eventDate;
    public String                    body;
    public String                    picture;
    public String                    venue;
    public String                    time;
    public String                    ticketsAvailable;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every string field stays null, including ticketsAvailable, which
        // onCreateView parses.
        if (arguments != null) {
            eventName = arguments.getString("param1");
            eventDate = arguments.getString("param2");
            body = arguments.getString("param3");
            picture = arguments.getString("param4");
            venue = arguments.getString("param5");
            time = arguments.getString("param6");
            ticketsAvailable = arguments.getString("param7");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_event, container, false);
        AppHelpers.connectivityManager(getContext());
        pictureView = view.findViewById(R.id.eventPicture);
        eventDateView =  view.findViewById(R.id.eventDateField);
        venueView =  view.findViewById(R.id.eventVenueField);
        timeView =  view.findViewById(R.id.eventTimeField);
        ticketsView =  view.findViewById(R.id.eventTicketNumberField);
        reserveButton =  view.findViewById(R.id.reserveEventTicket);

        bodyWebView =  view.findViewById(R.id.bodyEventField);

        // Gray is shown while the picture loads and light gray on failure. centerCrop fills
        // pictureView and trims the overflow.
        Glide.with(getContext()).load(picture).apply(new RequestOptions().placeholder(new ColorDrawable(Color.GRAY)).error(new ColorDrawable(Color.LTGRAY)).centerCrop()).into(pictureView);

        //set details of event
        eventDateView.setText(Html.fromHtml(eventDate));
        venueView.setText(Html.fromHtml(venue));
        timeView.setText(Html.fromHtml(time));

        // ticketsAvailable must parse as an int. "3" shows the count and the button, "0" or "-1"
        // skips this block, and null or "abc" throws NumberFormatException, which nothing here
        // catches.
        if(Integer.valueOf(ticketsAvailable) > 0) {
            // Concatenating the Spanned result keeps only its text, so "<b>3</b>" is shown as
            // "Available Tickets: 3".
            ticketsView.setText("Available Tickets: " + Html.fromHtml(ticketsAvailable));
            reserveButton.setVisibility(View.VISIBLE);
            // For a count of zero or less, neither the visibility nor this listener is set. The
            // button then keeps its layout visibility and does nothing on click.
            reserveButton.setOnClickListener(new ClickListener(this, 13));
        }

        WebSettings webSettings = bodyWebView.getSettings();
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultFontSize((int) 20);
        // The same style rule as the article screen centres images and caps them at the WebView
        // width, so a 1200px-wide image shrinks to fit.
        String summary = "<style>img{display: block;margin-left: auto;margin-right: auto;height: auto;max-width: 100%;}</style>" + body;
        bodyWebView.loadDataWithBaseURL(null, summary, "text/html", "UTF-8", null);

        //set ads
        adView = view.findViewById(R.id.adView4);
        // Initialisation runs on every view creation. Only the connectivity check below decides
        // whether the AdView becomes visible and receives a request.
        MobileAds.initialize(getContext(), new AdInitListener());
        // The ad view is shown and given a request only when AppHelpers.isNetworkConnected(getContext()) holds.
        if(AppHelpers.isNetworkConnected(getContext())) {
            adView.setVisibility(View.VISIBLE);
            AdRequest.Builder requestParams = new AdRequest.Builder(20);
            AdRequest adRequest = new AdRequest(requestParams);
            adView.loadAd(adRequest);
        }

        return view;
    }
}
