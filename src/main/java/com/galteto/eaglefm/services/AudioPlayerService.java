package com.galteto.eaglefm.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import c.u.z;

import com.galteto.eaglefm.R;
import com.galteto.eaglefm.notification.MyPlayerNotificationDescriptionAdapter;

import d.d.a.a.b1.d_2;
import d.d.a.a.c1.c_2;
import d.d.a.a.d1.r;
import d.d.a.a.d1.u;
import d.d.a.a.e1.c0;
import d.d.a.a.p0;
import d.d.a.a.v0.e_2;
import d.d.a.a.z0.w;

/**
 * Started-only service that plays one stream URL and keeps a notification attached to its player.
 */
public class AudioPlayerService extends Service {
    public p0 simpleExoPlayer;
    public String streamUrl;
    public String defaultStreamUrl = "";
    public Context context;
    public c_2 playerNotificationManager;

    @Override
    public void onCreate() {
        super.onCreate();

        this.context = this;
        this.streamUrl = "";

        // Fallback URL, used when neither the start intent nor the saved preference gives a
        // non-empty stream.
        this.defaultStreamUrl = "https://s2.stationplaylist.com:7030/listen.aac+";
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // An extra in the start intent wins. A restart after START_STICKY delivers a null intent,
        // so the saved preference is read instead.
        if (intent != null && intent.hasExtra("stream")) {
            this.streamUrl = intent.getStringExtra("stream");
        } else {
            SharedPreferences streamPreferences = this.getSharedPreferences(
                    "com.galteto.eaglefm.stream_pref", Context.MODE_PRIVATE);
            this.streamUrl = streamPreferences.getString("stream", defaultStreamUrl);
        }

        // Only streamUrl is checked: null or "" (for example an empty extra) falls back to
        // defaultStreamUrl.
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

        // The player is built once per service instance. Later start commands update streamUrl and
        // the log but leave the stream already playing unchanged.
        if(simpleExoPlayer == null) {
            Context context = this.context;

            // Play the stream over the scheme given in its URL
            String streamUrl_ = streamUrl;


            simpleExoPlayer = z.y0(this, new d_2());
            String userAgent = c0.H(context, getString(R.string.app_name));
            w mediaSource = new w(Uri.parse(streamUrl_),
                    new r(context, userAgent),
                    new e_2(), new u(), null, 1024*1024, null);

            simpleExoPlayer.y(mediaSource);
            simpleExoPlayer.a(true);

            if(playerNotificationManager == null ) {
                MyPlayerNotificationDescriptionAdapter descriptionAdapter =
                        new MyPlayerNotificationDescriptionAdapter(context);
                c_2.e_2 notificationListener = new c_2.e_2() {};
                // The channel id created here must match the id passed to c_2 below.
                if (c0.a_4 >= 26) {
                    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                            .createNotificationChannel(new NotificationChannel("EagleFMNamibiaID",
                                    context.getString(R.string.channel_name),
                                    NotificationManager.IMPORTANCE_LOW));
                }
                playerNotificationManager = new c_2(context,
                        "EagleFMNamibiaID",
                        2,
                        descriptionAdapter,
                        notificationListener,
                        null);
                playerNotificationManager.d(simpleExoPlayer);
            }
        }



        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        Log.d("EagleFM", "simpleExoPlayer.isPlaying(): "+this.simpleExoPlayer.g());
        if(simpleExoPlayer != null) {
            simpleExoPlayer.z();
            simpleExoPlayer = null;
        }
        // d is given null here, where onStartCommand gave it the player.
        playerNotificationManager.d(null);
        Log.d("EagleFM", "service(onDestroy): "+this.streamUrl);
        super.onDestroy();
    }
}
