/*
 * Starts an ACTION_VIEW intent for a web address from any Context.
 */
package links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web address in the app that handles it.
 */
public final class UrlLauncher {

    public static void open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-Activity context start the intent; if no app can handle the address,
        // the exception is printed and swallowed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
