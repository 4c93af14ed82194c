/*
 * Shows one article. newInstance packs nine strings into the argument Bundle, and onCreate copies
 * the displayed ones into fields. onCreateView then fills the title, author and date views, loads
 * the HTML body into a WebView and the picture through Glide. It also hands the title and link to
 * the host activity for sharing and requests a banner ad when AppHelpers.isNetworkConnected
 * reports a connection. onAttach must run before onCreateView, because shareListener is set there,
 * read in onCreateView and cleared in onDetach.
 */
package app.ui2;

import app.podcast.ui.AdInitListener;
import com.google.android.gms.ads.AdRequest;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.galteto.eaglefm.R;
import com.galteto.eaglefm.activity.MainActivity;

public class ArticleFragment extends Fragment {

    public TextView titleView;
    public TextView authorView;
    public TextView dateView;
    public WebView bodyWebView;
    public ImageView pictureView;

    public String        author;
    public String        body;
    public String        date;
    public String        title;
    public String        picture;
    public String        link;
    public ToolbarShareListener  shareListener;
    public AdView                adView;

    /**
     * The keys written here must match the ones read back in onCreate, so renaming a key means renaming
     * it in both places.
     */
    public static ArticleFragment newInstance(String id, String author, String body, String caption, String date, String picture, String source, String title, String link) {
        ArticleFragment fragment = new ArticleFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("author", author);
        args.putString("body", body);
        args.putString("caption", caption);
        args.putString("date", date);
        args.putString("picture", picture);
        args.putString("source", source);
        args.putString("title", title);
        args.putString("link", link);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        // Any host that is not a ToolbarShareListener stops attachment with a RuntimeException, so
        // shareListener is non-null from here until onDetach.
        if (context instanceof ToolbarShareListener)
            shareListener = (ToolbarShareListener) context;
        else
            throw new RuntimeException(context.toString()
                    + " must implement OnToolbarShareContentListener");
    }

    public ArticleFragment() {
        // Required empty public constructor
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // arguments is null when the fragment was built with the plain constructor instead of
        // newInstance, and then every string field stays null.
        Bundle args = arguments;
        if (args != null) {
            String id = args.getString("id");
             author = args.getString("author");
             body = args.getString("body");
             String caption = args.getString("caption");
             date = args.getString("date");
             picture = args.getString("picture");
            String source = args.getString("source");
             title = args.getString("title");
             link = args.getString("link");
        }
    }

    @Override public final void onDetach() {
        mCalled = true;
        // After this, a later onCreateView would reach the MainActivity cast with a null listener
        // and fail when it writes activity.title.
        shareListener = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_article, container, false);
        titleView =  view.findViewById(R.id.bodyTitleArticle);
        authorView =  view.findViewById(R.id.bodyAuthorArticle);
        dateView =  view.findViewById(R.id.bodyUploadDateArticle);
        bodyWebView =  view.findViewById(R.id.webViewBodyArticle);
        pictureView =  view.findViewById(R.id.bodyBackgroundArticle);
        // Any exception thrown by the steps in this block is caught and printed. The views after
        // the failing line are then left unset, but the share data and the ad below still run.
        try {
            titleView.setText(Html.fromHtml(title));
            authorView.setText(Html.fromHtml(author));
            dateView.setText(Html.fromHtml(date));
            WebSettings webSettings = bodyWebView.getSettings();
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDefaultFontSize((int) 20);
            // The style rule centres every img and caps its width at 100% with auto height. A
            // 1200px-wide image in body therefore shrinks to the WebView width, keeping its aspect
            // ratio, instead of overflowing sideways.
            String summary = "<style>img{display: block;margin-left: auto;margin-right: auto;height: auto;max-width: 100%;}</style>" + body;
            // A null base URL loads the markup as standalone data, so relative links and image
            // paths in body have no page address to resolve against.
            bodyWebView.loadDataWithBaseURL(null, summary, "text/html", "UTF-8", null);
            // Gray is shown while the picture loads and light gray if it fails. centerCrop fills
            // pictureView and trims whatever overflows.
            Glide.with(getContext()).load(picture).apply(new RequestOptions().placeholder(new ColorDrawable(Color.GRAY)).error(new ColorDrawable(Color.LTGRAY)).centerCrop()).into(pictureView);

        } catch(Exception e) {
            e.printStackTrace();
        }
        //set share properties
        Bundle bundle = new Bundle();
        // The title and link make a round trip through this Bundle and straight back out into
        // MainActivity's fields.
        bundle.putString("SHARE_TITLE", title);
        bundle.putString("SHARE_LINK", link);
        // This cast needs the host to be a MainActivity, not just a ToolbarShareListener. Any
        // other host passes onAttach and then fails here with ClassCastException.
        MainActivity activity = (MainActivity) shareListener;
        activity.title = bundle.getString("SHARE_TITLE");
        // The article link is stored in MainActivity.artist, so share code on the activity reads
        // the URL from that field.
        activity.artist = bundle.getString("SHARE_LINK");

        //set ads
        adView = view.findViewById(R.id.adView6);
        // Initialisation runs on every view creation, whether or not there is a connection.
        // Without a connection, the AdView keeps the visibility given in the layout and gets no
        // request.
        MobileAds.initialize(getContext(), new AdInitListener());
        if(AppHelpers.isNetworkConnected(getContext())) {
            adView.setVisibility(View.VISIBLE);
            AdRequest.Builder requestParams = new AdRequest.Builder(20);
            AdRequest adRequest = new AdRequest(requestParams);
            adView.loadAd(adRequest);
        }

        return view;
    }
}
