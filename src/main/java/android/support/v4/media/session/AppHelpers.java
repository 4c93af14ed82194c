/*
 * Looks up the connectivity service to report whether the active network is connected, and maps
 * Calendar day numbers to English weekday names; every method is static and keeps no state.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * The app's static helpers: the network check and the weekday names.
 */
public final class AppHelpers {

    /**
     * Casts the result of the system service lookup; isNetworkConnected treats a null manager as
     * no network.
     */
    public static ConnectivityManager connectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Whether a network is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = connectivityManager(context);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The name of a Calendar.DAY_OF_WEEK value (1 Sunday … 7 Saturday).
     */
    public static String weekdayName(int day) {
        // The English locale keeps the names the same whatever the device language; a day outside
        // the array's range throws ArrayIndexOutOfBoundsException.
        return DateFormatSymbols.getInstance(Locale.ENGLISH).getWeekdays()[day];
    }
}
