// Stand-in for ExoPlayer's PlayerNotificationManager: posts the player's notification with
// the texts, picture and tap action its description adapter gives. Written for this project.
package com.google.android.exoplayer2.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class PlayerNotificationManager {
    /** What the notification shows. */
    public interface MediaDescriptionAdapter {
        CharSequence getCurrentContentTitle(SimpleExoPlayer player);

        CharSequence getCurrentContentText(SimpleExoPlayer player);

        Bitmap getCurrentLargeIcon(SimpleExoPlayer player);

        PendingIntent createCurrentContentIntent(SimpleExoPlayer player);
    }

    public interface NotificationListener {
    }

    public final Context context;
    public final String channelId;
    public final int notificationId;
    public final MediaDescriptionAdapter adapter;

    public PlayerNotificationManager(Context context, String channelId, int notificationId,
                                     MediaDescriptionAdapter adapter, NotificationListener listener,
                                     Object customActionReceiver) {
        // The listener and custom action receiver are not stored, so unlike ExoPlayer neither is
        // ever called.
        this.context = context;
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.adapter = adapter;
    }

    /** Posts the notification for the player, or removes it for null. */
    public void setPlayer(SimpleExoPlayer player) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (player == null) {
            manager.cancel(notificationId);
            return;
        }
        // Built once per setPlayer call with no playback buttons; unlike ExoPlayer, it is not
        // refreshed when the player's state changes.
        manager.notify(notificationId, new Notification.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(adapter.getCurrentContentTitle(player))
                .setContentText(adapter.getCurrentContentText(player))
                .setLargeIcon(adapter.getCurrentLargeIcon(player))
                .setContentIntent(adapter.createCurrentContentIntent(player))
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setOngoing(player.getPlayWhenReady())
                .build());
    }
}
