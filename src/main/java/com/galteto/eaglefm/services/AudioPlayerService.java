/*
 * Plays a network audio stream in a started Android service and shows a media notification for it.
 * Each start command picks a stream URL from the intent's "stream" extra, or else from the
 * "stream" key of a private preferences file. When either source gives null or empty, it falls
 * back to a fixed default set in onCreate. The first start builds the player, prepares it with
 * that URL and attaches the notification. onDestroy later releases the player and detaches the
 * notification through the same fields.
 */
package com.galteto.eaglefm.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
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

public class AudioPlayerService extends Service {
    public SimpleExoPlayer simpleExoPlayer;
    public String streamUrl;
    /**
     * Stays empty until onCreate assigns the fixed URL. That URL is both the preferences fallback
     * and the replacement for a null or empty result.
     */
    public String defaultStreamUrl = "";
    public Context context;
    public PlayerNotificationManager playerNotificationManager;

    @Override
    public void onCreate() {
        super.onCreate();

        // The service is its own Context. Storing it lets the player, data source and notification
        // code below share one reference.
        this.context = this;
        this.streamUrl = "";

        this.defaultStreamUrl = "https://s2.stationplaylist.com:7030/listen.aac+";
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // Priority order is extra, then saved preference, then default. A restart after
        // START_STICKY passes a null intent, so it takes the preferences branch.
        if (intent != null && intent.hasExtra("stream")) {
            this.streamUrl = intent.getStringExtra("stream");
        } else {
            SharedPreferences streamPreferences = this.getSharedPreferences(
                    "com.galteto.eaglefm.stream_pref", Context.MODE_PRIVATE);
            this.streamUrl = streamPreferences.getString("stream", defaultStreamUrl);
        }

        // Checks the single chosen URL for null or empty. For example, an intent whose "stream"
        // extra is "" sets empty to true and swaps in defaultStreamUrl.
        String[] arr = new String[] {streamUrl};
        boolean empty = false;
        for(String item : arr) {
            if(item == null || item.isEmpty()) {
                empty = true;
                break;
            }
        }
        if(empty) {
            this.streamUrl = defaultStreamUrl;
        }

        Log.d("EagleFM", "service(onStartCommand): "+this.streamUrl);

        // Only the first start command builds the player. Later commands update and log streamUrl
        // but keep the existing player and the source it was prepared with.
        if(simpleExoPlayer == null) {
            simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector());
            String userAgent = Util.getUserAgent(context, getString(R.string.app_name));
            // Play the stream over the scheme given in its URL
            ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(streamUrl),
                    new DefaultDataSourceFactory(context, userAgent),
                    new DefaultExtractorsFactory(), new DefaultLoadErrorHandlingPolicy(), null, 1024*1024, null);

            // The source has no custom cache key, a check every 1024*1024 = 1,048,576 loaded bytes
            // on whether to keep loading, and no tag. prepare starts loading, and
            // setPlayWhenReady(true) starts audio once enough is buffered.
            simpleExoPlayer.prepare(mediaSource);
            simpleExoPlayer.setPlayWhenReady(true);

            // Sits inside the player-null branch, so the notification manager is built at most
            // once per service instance.
            if(playerNotificationManager == null ) {
                MyPlayerNotificationDescriptionAdapter descriptionAdapter =
                        new MyPlayerNotificationDescriptionAdapter(context);
                // The anonymous listener overrides nothing, so every callback keeps the
                // interface's default behaviour.
                PlayerNotificationManager.NotificationListener notificationListener = new PlayerNotificationManager.NotificationListener() {};
                // The channel id created here must match the id passed to PlayerNotificationManager below.
                if (Util.SDK_INT >= Build.VERSION_CODES.O) {
                    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                            .createNotificationChannel(new NotificationChannel("EagleFMNamibiaID",
                                    context.getString(R.string.channel_name),
                                    NotificationManager.IMPORTANCE_LOW));
                }
                // Uses notification id 2. setPlayer below ties the notification's content and
                // controls to the player just prepared.
                playerNotificationManager = new PlayerNotificationManager(context,
                        "EagleFMNamibiaID",
                        2,
                        descriptionAdapter,
                        notificationListener,
                        null);
                playerNotificationManager.setPlayer(simpleExoPlayer);
            }
        }



        // Asks the system to recreate the service after it is killed. onStartCommand then runs
        // again with a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes this a start-only service that clients cannot bind to.
        return null;
    }

    @Override
    public void onDestroy() {
        Log.d("EagleFM", "simpleExoPlayer.isPlaying(): "+this.simpleExoPlayer.getPlayWhenReady());
        if(simpleExoPlayer != null) {
            // Release stops playback and frees the player's resources. Nulling the field marks it
            // gone.
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
        // setPlayer is given null here, where onStartCommand gave it the player.
        playerNotificationManager.setPlayer(null);
        Log.d("EagleFM", "service(onDestroy): "+this.streamUrl);
        super.onDestroy();
    }
}
