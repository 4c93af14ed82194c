package com.galteto.eaglefm.services;

import android.app.Service;
import android.content.Intent;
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
 * Starts a stream on every start command. It never creates the "EagleFMNamibiaID" channel itself.
 */
public class StreamerService extends Service {
    public p0 player;
    public c_2 notificationManager;
    public String streamUrl = "https://s2.stationplaylist.com:7030/listen.aac+";

    /**
     * Each call releases the player before and assigns a newly built player to the field.
     * notificationManager is already set, because onCreate runs before onStartCommand.
     */
    public final void startStream(String streamUrl) {
        // Play the stream over the scheme given in its URL
        String streamUrl_ = streamUrl;
        if (player != null) {
            player.z();
        }
        player = z.y0(this, new d_2());
        w mediaSource = new w(
                Uri.parse(streamUrl_),
                new r(this, c0.H(this, getString(R.string.app_name))),
                new e_2(),
                new u(),
                null,
                1024 * 1024,
                null
        );
        player.y(mediaSource);
        player.a(true);
        notificationManager.d(player);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = new c_2(
                this,
                "EagleFMNamibiaID",
                2,
                new MyPlayerNotificationDescriptionAdapter(this),
                null,
                null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        Log.d("EagleFM", "simpleExoPlayer.isPlaying(): "+this.player.g());
        if(player != null) {
            player.z();
            player = null;
        }

        notificationManager.d(null);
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
        return START_STICKY;
    }
}
