/*
 * Bottom sheet that plays one podcast episode. newInstance packs the title, audio URL, image URL,
 * link and id into the argument bundle, onCreate unpacks them into fields, and onCreateView builds
 * a player for the audio URL, shows the title and thumbnail, wires the play button and loads a
 * banner ad when online. A player is created only while the field is null, and onDestroyView
 * releases and clears it.
 */
package app.podcast.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.MediaItem;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import base.ClickListener;

import com.google.common.collect.ImmutableList;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdRequest;

import app.podcast.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class PodcastFragment extends BottomSheetDialogFragment {

    public Context context;
    public Player player;
    public PlayerView playerView;
    public  TextView titleView;
    public ImageView imageView;
    public ImageView playButton;
    public String title;
    public String mp3Url;
    public String imageUrl;
    public String link;
    public String id;
    public AdView adView;

    public PodcastFragment() { }

    /**
     * These bundle keys must match the ones read in onCreate. Passing the values as arguments lets
     * them survive when the system re-creates the fragment.
     */
    public static PodcastFragment newInstance(String title, String mp3Url, String imageUrl, String link, String id) {
        PodcastFragment fragment = new PodcastFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("mp3", mp3Url);
        args.putString("image", imageUrl);
        args.putString("link", link);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, all five fields stay null.
        Bundle bundle = this.arguments;
        if (bundle != null) {
            title = bundle.getString("title");
            mp3Url =  arguments.getString("mp3");
            imageUrl =  arguments.getString("image");
            link =  arguments.getString("link");
            id = arguments.getString("id");
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container) {
        View view = inflater.inflate(R.layout.podcast_listing, container, false);

        // The context is captured here, because onAttach only forwards to super.
        context = getContext();
        playerView = view.findViewById(R.id.podcast_player);
        titleView = view.findViewById(R.id.title);
        imageView = view.findViewById(R.id.thumb_nail);
        playButton = view.findViewById(R.id.play_button);

        String url = mp3Url;

        Log.d("RadioLog", "Start Podcast: " + url);

        // The null check stops a repeated onCreateView from building a second player while one is
        // still held.
        if (player == null) {
            // Initialize ExoPlayer
            player = new SimpleExoPlayer.Builder(context).build();
            playerView.setPlayer(player);

            // Create a media item for the audio file
            MediaItem mediaItem = MediaItem.fromUri(url);

            // The player gets a one-item playlist. prepare starts loading, and play-when-ready
            // makes playback begin as soon as enough is buffered.
            player.setMediaItems(ImmutableList.of(mediaItem));
            player.prepare();
            player.setPlayWhenReady(true); // auto start
        }

        // The title is parsed as HTML, so entities and tags in it are rendered rather than shown
        // literally.
        titleView.setText(Html.fromHtml(title));

        try {
            // Gray is shown while loading and light gray if loading fails, and centerCrop fills
            // the thumbnail bounds. Exceptions in this block are printed so the rest of the view
            // still gets built.
            Glide.with(context).load(imageUrl)
                    .apply(new RequestOptions()
                        .placeholder(new ColorDrawable(Color.GRAY))
                        .error(new ColorDrawable(Color.LTGRAY))
                        .centerCrop()).into(imageView);

            playButton.setOnClickListener(new ClickListener(this, 10));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        adView = view.findViewById(R.id.adView);
        // MobileAds initialization starts on every view creation. The ad is requested only when a
        // network is connected; otherwise the ad view keeps the visibility set in the layout.
        MobileAds.initialize(getContext(), new AdInitListener());

        if (AppHelpers.isNetworkConnected(getContext())) {
            adView.setVisibility(View.VISIBLE);
            AdRequest.Builder params = new AdRequest.Builder(20);
            AdRequest adRequest = new AdRequest(params);
            adView.loadAd(adRequest);
        }

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Release the player resources
        if (player != null) {
            player.setPlayWhenReady(true);
            player.stop();
            player.release();
            player = null;
            playerView.setPlayer(null);
            playerView = null;
        }
    }
}
