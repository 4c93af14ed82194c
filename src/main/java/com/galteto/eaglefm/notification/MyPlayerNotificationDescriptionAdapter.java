/*
 * Gives PlayerNotificationManager fixed content: the app name from resources as the title, a
 * constant text line, no large icon, and a tap that opens MainActivity. No method reads the player
 * argument, so the content does not change with playback.
 */
package com.galteto.eaglefm.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.galteto.eaglefm.R;
import com.galteto.eaglefm.activity.MainActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

/**
 * What the stream's notification shows: the station's name, a line saying it is the live stream,
 * and a tap that opens the main screen.
 */
public final class MyPlayerNotificationDescriptionAdapter implements PlayerNotificationManager.MediaDescriptionAdapter {
    public final Context context;

    public MyPlayerNotificationDescriptionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final CharSequence getCurrentContentTitle(SimpleExoPlayer player) {
        return context.getString(R.string.app_name);
    }

    @Override
    public final CharSequence getCurrentContentText(SimpleExoPlayer player) {
        return "Live stream";
    }

    @Override
    public final Bitmap getCurrentLargeIcon(SimpleExoPlayer player) {
        return null;
    }

    @Override
    public final PendingIntent createCurrentContentIntent(SimpleExoPlayer player) {
        Intent intent = new Intent(context, MainActivity.class);
        // FLAG_IMMUTABLE stops other apps from filling in the intent; with request code 0 and the
        // same intent, repeated calls return the same PendingIntent.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
