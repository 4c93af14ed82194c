// Stand-in for ExoPlayer's PlayerNotificationManager under its obfuscated name: posts the player's notification with
// the texts, picture and tap action its description adapter gives. Written for this project.
package d.d.a.a.c1;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import d.d.a.a.p0;

public final class c_2 {
    /** = PlayerNotificationManager.MediaDescriptionAdapter: what the notification shows. */
    public interface MediaDescriptionAdapter {
        CharSequence getCurrentContentTitle(p0 player);

        CharSequence getCurrentContentText(p0 player);

        Bitmap getCurrentLargeIcon(p0 player);

        PendingIntent createCurrentContentIntent(p0 player);
    }

    /** = PlayerNotificationManager.NotificationListener. */
    public interface e_2 {
    }

    public final Context context;
    public final String channelId;
    public final int notificationId;
    public final MediaDescriptionAdapter adapter;

    public c_2(Context context, String channelId, int notificationId, MediaDescriptionAdapter adapter, e_2 listener,
               Object customActionReceiver) {
        this.context = context;
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.adapter = adapter;
    }

    /** = setPlayer(player): posts the notification for the player, or removes it for null. */
    public void d(p0 player) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (player == null) {
            manager.cancel(notificationId);
            return;
        }
        manager.notify(notificationId, new Notification.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(adapter.getCurrentContentTitle(player))
                .setContentText(adapter.getCurrentContentText(player))
                .setLargeIcon(adapter.getCurrentLargeIcon(player))
                .setContentIntent(adapter.createCurrentContentIntent(player))
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setOngoing(player.g())
                .build());
    }
}
