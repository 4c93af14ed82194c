package com.galteto.eaglefm.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.galteto.eaglefm.R;
import com.galteto.eaglefm.activity.MainActivity;

import d.d.a.a.c1.c_2;
import d.d.a.a.p0;

/**
 * What the stream's notification shows: the station's name, a line saying it is the live stream,
 * and a tap that opens the main screen.
 */
public final class MyPlayerNotificationDescriptionAdapter implements c_2.MediaDescriptionAdapter {
    public final Context context;

    public MyPlayerNotificationDescriptionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final CharSequence getCurrentContentTitle(p0 player) {
        return context.getString(R.string.app_name);
    }

    @Override
    public final CharSequence getCurrentContentText(p0 player) {
        return "Live stream";
    }

    @Override
    public final Bitmap getCurrentLargeIcon(p0 player) {
        return null;
    }

    @Override
    public final PendingIntent createCurrentContentIntent(p0 player) {
        Intent intent = new Intent(context, MainActivity.class);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
