/*
 * Hosts the drawer-navigated screens and a single live audio player. onCreate sets up the toolbar
 * and drawer toggle and shows the home screen on a fresh start. It tries to start the stream and,
 * when online, runs a version check; a view intent can also open a single podcast. The player
 * field is the shared state: startStream builds it only when it is null, and stopStream releases
 * and clears it. isPlaying and the play button icon follow those two calls. Drawer items swap
 * fragments or open dialogs, and menu items open the contact dialog or share what is playing.
 */
package com.galteto.eaglefm.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.AppHelpers;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.ActionBarDrawerToggle.Delegate;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import appcompat.DeferredTask;

import app.builder.HttpRequestBuilder;

import com.google.android.gms.internal.ads.SingleItemCallback;
import com.google.android.material.navigation.NavigationView;

import config.Constants;

import app.executors.AppExecutors;

import app.podcast.ui.ContactFragment;
import app.podcast.ui.SocialFragment;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

import com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener;

import app.call.RequestExecutor;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import base.ClickListener;

import app.request.HttpRequest;

import app.ui2.AboutFragment;
import app.ui2.EventsFragment;
import app.ui2.HomeFragment;
import app.ui2.NewsFragment;
import app.ui2.PlayBarInteractionListener;
import app.ui2.PodcastFragment;
import app.ui2.PlayerListener;
import app.ui2.StreamingInteractionListener;
import app.ui2.WeekScheduleFragment;
import app.ui2.ToolbarShareListener;

import update.VersionCheckCallback;

import links.UrlLauncher;

public class MainActivity extends AppCompatActivity implements OnNavigationItemSelectedListener, PlayerListener, PlayBarInteractionListener, StreamingInteractionListener, ToolbarShareListener{
    public static final int defaultOption = 0;
    /**
     * Null whenever no stream is running; startStream tests it to decide whether to build a
     * player, and stopStream clears it after release.
     */
    public Player player;
    public String link;
    public String title;
    /**
     * title and artist feed the share text; both must be non-empty for the now-playing share,
     * otherwise the generic download share is sent.
     */
    public String artist = "";
    public String category;
    public String subtitle;

    public ImageView logoView;
    public ImageButton playButton;
    public TextView titleView;
    public String genre;
    public TextView subtitleView;
    /**
     * Set true by a successful startStream and false by stopStream; onCreate reads it to skip a
     * second start attempt.
     */
    public Boolean isPlaying = false;
    public final MainActivity self = this;
    /**
     * Start Audio Stream
     * @param streamURL of live stream
     */
    public final void startStream(String streamURL) {
        // An empty URL falls back to a fixed default stream, which is how onCreate's
        // startStream("") call starts playback before any stored URL is read.
        if (streamURL.isEmpty()) {
            streamURL = "http://s2.stationplaylist.com:7030/listen.aac+";
        }
        // With a player already present the call does nothing, so a different URL is ignored until
        // stopStream has released the current player.
        if (player == null) {
            try {
                player = new SimpleExoPlayer.Builder(getApplicationContext()).build();
                MediaItem mediaItem = MediaItem.fromUri(streamURL);
                ((SimpleExoPlayer) player).setMediaSource(DefaultMediaSourceFactory.createMediaSource(mediaItem));
                player.prepare();
                // Playback begins as soon as prepare has buffered enough, with no separate play
                // call.
                player.setPlayWhenReady(true);
                isPlaying = true;
            } catch (Exception e) {
                e.printStackTrace();
                // A player that failed to start is dropped, so the next call builds a new one.
                player = null;
            }
        }
    }

    /**
     * Stops the stream when the bundle asks for it
     * @param extras data bundle
     */
    public final void handleStopExtra(Bundle extras) {
        // Bundle.getBoolean returns false for a missing key, so a bundle without the flag leaves
        // the stream running.
        if (extras.getBoolean("STOP_STREAMING")) {
            stopStream();
        }
    }

    /**
     * Release streaming resource & reset streaming fields
     */
    public final void stopStream() {
        Log.d("SunriseRadioLog", "Stop Stream");
        try {
            // The icon reset below runs even when no player exists, and any exception is logged
            // and swallowed, so callers never see it.
            if (player != null) {
                player.setPlayWhenReady(true);
                player.stop();
                player.release();
                // Clearing the reference lets the next startStream build a fresh player, since a
                // released player is not reused.
                player = null;
                isPlaying = false;
            }
            playButton.setImageDrawable(ContextCompat.getDrawable(this, 2131231182));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepare to Start Audio Stream
     * Start Audio Stream with valid internet connection
     */
    public final void startStreamIfOnline() {
        // Offline, only a toast is shown and no player is built.
        if (AppHelpers.isNetworkConnected(self)) {
            String streamURL = getSharedPreferences("com.galteto.eaglefm.stream_pref", Context.MODE_PRIVATE).getString("stream", null);
            // Without a saved stream URL nothing happens, not even a message.
            if (streamURL != null) {
                Log.d("SunriseRadioLog", "Start Stream");
                try {
                    startStream(streamURL);
                    // The playing icon is set after startStream returns, even when startStream
                    // caught an error internally and left player null.
                    playButton.setImageDrawable(ContextCompat.getDrawable(this, 2131231180));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(this, "Network error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each call swaps the visible screen for the given fragment; no back stack entry is added
     * here.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fm);
        transaction.replace(fragment, null);
        transaction.commitInternal(false);
    }

    @Override
    public final void onBackPressed() {
        // Back first closes an open start-side drawer and consumes the press; the default back
        // handling runs only when that drawer is closed or absent.
        DrawerLayout drawer = findViewById(2131362029);
        View drawerView = drawer.findDrawerWithGravity(Gravity.START);
        boolean isDrawerVisible = drawerView != null ? drawer.isDrawerOpen(drawerView) : false;
        if (isDrawerVisible) {
            drawer.closeDrawers();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558431);
        final Toolbar toolbar = findViewById(2131362647);
        getDelegate().setSupportActionBar(toolbar);
        title = "";
        artist = "";
        getResources().getString(2131951647);
        setTitle("");
        final DrawerLayout drawer = findViewById(2131362029);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar);
        drawer.addDrawerListener(toggle);
        // Sync the toggle indicator with the current drawer state
        boolean isDrawerVisible = drawer.findDrawerWithGravity(Gravity.START) != null ? drawer.isDrawerOpen(drawer.findDrawerWithGravity(Gravity.START)) : false;
        // Position 1 draws the indicator in its open state, and 0 draws it closed.
        toggle.setPosition(isDrawerVisible ? 1.0f : 0.0f);
        // The content description names the action a tap will do next: close when the drawer is
        // open, open when it is closed.
        int contentDescRes = isDrawerVisible ? toggle.mCloseDrawerContentDescRes : toggle.mOpenDrawerContentDescRes;
        Delegate delegate = toggle.mActivityImpl;
        // The flag is set right after the warning, so it is logged at most once per toggle.
        if (!toggle.mWarnedForDisplayHomeAsUp && !delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.mWarnedForDisplayHomeAsUp = true;
        }
        delegate.setActionBarUpIndicator(toggle.mSlider, contentDescRes);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ((NavigationView) findViewById(2131362352)).setNavigationItemSelectedListener(this);
        // A non-null saved state means the activity is being recreated and the fragment manager
        // restores the previous screen, so only a fresh start shows home.
        if (savedInstanceState == null) {
            showFragment(new HomeFragment());
        }
        // Starts the default stream at once; if this succeeds, isPlaying is true and the online
        // branch below skips startStreamIfOnline.
        startStream("");
        logoView = findViewById(2131362408);
        titleView = findViewById(2131362410);
        subtitleView = findViewById(2131362409);
        // playButton is looked up only here, after the first startStream, and stopStream and
        // startStreamIfOnline use it, so those must run after this point.
        playButton = findViewById(2131362407);
        // A TextView set up for marquee scrolls only while it is selected, hence setSelected and
        // the focus request.
        titleView.setSelected(true);
        titleView.requestFocus();
        playButton.setOnClickListener(new ClickListener(this, 12));
        if (AppHelpers.isNetworkConnected(this)) {
            // If the default stream failed, isPlaying is still false and a second attempt uses the
            // stored URL; isPlaying is then set true whatever that attempt did.
            if (!isPlaying) {
                startStreamIfOnline();
                isPlaying = true;
            }
            // The update message is read here and handed to the version check callback together
            // with this activity.
            String updateMessage = getResources().getString(2131951648);
            HttpRequestBuilder httpBuilder = new HttpRequestBuilder();
            httpBuilder.url("https://sunriseradio.example/api/version.php?app=android");
            HttpRequest request = httpBuilder.build();
            AppExecutors executors = AppExecutors.getInstance();
            RequestExecutor.newCall(executors, executors, request, false)
                    .enqueue(new VersionCheckCallback(this, updateMessage));
        }
        // launchCount is raised once per pass through the splash screen and kept in preferences,
        // so from the fifth launch on the deferred task runs 20000 ms, or 20 seconds, after
        // onCreate.
        if (Constants.launchCount >= 5) {
            new Handler().postDelayed(new DeferredTask(this, 15), 20000);
        }
        // A view intent with data opens one podcast: its last path segment becomes the id
        // parameter, so a URI ending in /42 requests id 42.
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            String playUrl = data.getLastPathSegment();
            HttpRequestBuilder req = new HttpRequestBuilder();
            StringBuilder baseUrl1 = new StringBuilder("https://sunriseradio.example/api/podcast-single.php?id=");
            req.url(baseUrl1.append(playUrl).toString());
            HttpRequest request = req.build();
            AppExecutors executors = AppExecutors.getInstance();
            RequestExecutor.newCall(executors, executors, request, false)
                    .enqueue(new SingleItemCallback(this, 11, self));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The contact dialog is shown under the fragment's own tag.
        if (id == 2131361852) {
            ContactFragment contactFragment = new ContactFragment();
            contactFragment.show(getSupportFragmentManager(), contactFragment.tag);
            return true;
        }
        if (id == 2131361857) {
            // The now-playing text is shared only when both title and artist are known; otherwise
            // the generic download invitation below is shared.
            if (!title.isEmpty() && !artist.isEmpty()) {
                // Pairs shorter than 87 characters in total are joined whole. Longer pairs cut the
                // title to 81 minus the artist length and add an ellipsis, so title 70 and artist
                // 20 give a 61-character title. Since the sum is at least 87, that cut is always
                // shorter than the title, and an artist of 81 or more leaves an empty title.
                String shareContent = "Sunrise Radio Live: " +
                        (title.length() + artist.length() < 87 ? title + "\n" + artist : title.substring(0, Math.max(0, 81 - artist.length())) + "...\n" + artist) +
                        " \n\navailable on Google PlayStore: https://links.example/radio-share";

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Sunrise Radio Live: " + title);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
                try {
                    // If no installed app accepts the chooser intent, a short toast is shown
                    // instead of letting the exception escape.
                    startActivity(Intent.createChooser(sendIntent, "Choose an app"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Choose a platform", Toast.LENGTH_SHORT).show();
                }
            } else {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Sunrise Radio on PlayStore");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Download Sunrise Radio Live on the PlayStore.\nhttps://links.example/radio-download");

                try {
                    startActivity(Intent.createChooser(sendIntent, "Choose an app"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Choose a platform", Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        }
        // Other ids fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        MainActivity mainActivity = this;
        int itemId = menuItem.getItemId();
        Fragment fragment;
        // Screen items replace the content fragment, while dialog, link and advert items open on
        // top without changing it.
        if (itemId == 2131362348) {
            fragment = new HomeFragment();
            mainActivity.showFragment(fragment);
        } else if (itemId == 2131362349) {
            fragment = new WeekScheduleFragment();
            mainActivity.showFragment(fragment);
        } else if (itemId == 2131362342) {
            fragment = new AboutFragment();
            mainActivity.showFragment(fragment);
        } else if (itemId == 2131362346) {
            fragment = new NewsFragment();
            mainActivity.showFragment(fragment);
        } else if (itemId == 2131362350) {
            fragment = new PodcastFragment();
            mainActivity.showFragment(fragment);
        } else if (itemId != 2131362345) {
            if (itemId == 2131362344) {
                ContactFragment contactFragment = new ContactFragment();
                contactFragment.show(mainActivity.getSupportFragmentManager(), contactFragment.tag);
            } else if (itemId == 2131362351) {
                SocialFragment socialFragment = new SocialFragment();
                socialFragment.show(mainActivity.getSupportFragmentManager(), socialFragment.tag);
            } else if (itemId == 2131362347) {
                UrlLauncher.open(mainActivity, "https://support.station.example");
            } else if (itemId == 2131362343) {
                // The advert opens as a separate activity above this one, so this activity and its
                // player are not destroyed by it.
                mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), FullscreenAdvertActivity.class));
            }
        } else {
            fragment = new EventsFragment();
            mainActivity.showFragment(fragment);
        }
        ((DrawerLayout) mainActivity.findViewById(2131362029)).closeDrawers();
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Items of the inflated menu are dispatched to onOptionsItemSelected.
        getMenuInflater().inflate(2131689473, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releasing the player here ends playback when the activity is destroyed, including on
        // recreation, after which onCreate starts a new stream.
        stopStream();
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only the base state is saved; fields such as title, artist and isPlaying are not, so
        // after recreation they start from onCreate's values.
        super.onSaveInstanceState(outState);
    }
}
