/*
 * Plays a network audio stream in a started Android service, with a media notification. onCreate
 * builds the notification manager before any start command. Each start command takes the URL from
 * the intent's "stream" extra, or keeps the current field when the intent is null, and passes it
 * to startStream. startStream swaps in a freshly prepared player and points the notification at
 * it, so every start command restarts playback. onDestroy releases the current player and detaches
 * the notification.
 */
package com.galteto.eaglefm.services;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.galteto.eaglefm.R;
import com.galteto.eaglefm.notification.MyPlayerNotificationDescriptionAdapter;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;

public class StreamerService extends Service {
    public SimpleExoPlayer player;
    public PlayerNotificationManager notificationManager;
    /**
     * The initial value is used only when the first start command arrives with a null intent.
     */
    public String streamUrl = "https://s2.stationplaylist.com:7030/listen.aac+";

    /**
     * Each call releases the player before and assigns a newly built player to the field.
     * notificationManager is already set, because onCreate runs before onStartCommand.
     */
    public final void startStream(String streamUrl) {
        // Releasing the old player first stops its audio, so two players never play at once once
        // the field is overwritten.
        if (player != null) {
            player.release();
        }
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector());
        ExtractorMediaSource mediaSource = new ExtractorMediaSource(
                // Play the stream over the scheme given in its URL
                Uri.parse(streamUrl),
                new DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name))),
                new DefaultExtractorsFactory(),
                new DefaultLoadErrorHandlingPolicy(),
                null,
                1024 * 1024,
                null
        );
        // prepare begins loading the stream, and playWhenReady set to true starts audio once
        // enough is buffered.
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
        // Moves the notification from the released player to the new one.
        notificationManager.setPlayer(player);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Posts on channel "EagleFMNamibiaID" with id 2, with no notification listener and no
        // custom action receiver.
        notificationManager = new PlayerNotificationManager(
                this,
                "EagleFMNamibiaID",
                2,
                new MyPlayerNotificationDescriptionAdapter(this),
                null,
                null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only, with no binding.
        return null;
    }

    @Override
    public void onDestroy() {
        Log.d("EagleFM", "simpleExoPlayer.isPlaying(): "+this.player.getPlayWhenReady());
        if(player != null) {
            // Frees the player's resources and clears the field, so nothing keeps using the
            // released instance.
            player.release();
            player = null;
        }

        // Detaching the player removes the notification's link to the playback that just ended.
        notificationManager.setPlayer(null);
        Log.d("EagleFM", "service(onDestroy): "+this.streamUrl);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // The field is replaced by the extra, and an absent extra yields null. A restart after
        // START_STICKY delivers a null intent, which keeps the field.
        if (intent != null) {
            streamUrl = intent.getStringExtra("stream");
        }
        Log.d("EagleFM", "service(onStartCommand): "+streamUrl);
        startStream(streamUrl);
        // Asks the system to recreate the service if it is killed.
        return START_STICKY;
    }
}
