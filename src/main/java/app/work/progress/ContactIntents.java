/*
 * Builds dial and mail intents and starts them only when some activity resolves them, so a missing
 * handler does nothing instead of raising ActivityNotFoundException.
 */
package app.work.progress;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer for a number or the mail app for an address, when an app handles it.
 */
public final class ContactIntents {

    public static void call(Context context, String number) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void sendEmail(Context context, String address) {
        // A mailto: URI with no address limits the handlers to mail apps; the recipient goes in
        // EXTRA_EMAIL as a one-element array.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
