/*
 * Intercepts link taps inside an advert web view and hands them to other apps: the tapped URL's
 * prefix picks the action (view, dial or email), while the target always comes from the advert's
 * own link. Every path returns true, so the web view itself never navigates. The context used to
 * resolve and start intents is read from the adapter, which must be a WebItemAdapter.
 */
package app.feed;

import com.smarteist.autoimageslider.SliderViewAdapter;
import model.AdItem;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public final class LinkClickHandler extends WebViewClient {

    public final AdItem item;
    public final SliderViewAdapter adapter;
    public final int mode;

    public LinkClickHandler(final SliderViewAdapter adapter, final AdItem item, final int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // WebItemAdapter passes mode 0 for image-only slides and 1 for media slides; both branches
        // take the same steps.
        if (mode == 0) {
            Intent intent;
            // Testing for "http" alone already matches https URLs; the intent opens the advert's
            // link rather than the tapped url, which only selects the action.
            if (url.startsWith("http") || url.startsWith("https")) {
                intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(item.link));
                // If no app can handle the intent, the tap is consumed and nothing opens.
                if (intent.resolveActivity(((WebItemAdapter) adapter).context.getPackageManager()) == null) {
                    return true;
                }
            }
            else if (url.startsWith("tel")) {
                intent = new Intent("android.intent.action.DIAL");
                // Prefixes the raw advert link, e.g. 5551234 becomes tel:5551234, and DIAL opens
                // the dialer without placing a call.
                intent.setData(Uri.parse("tel:" + item.link));
                if (intent.resolveActivity(((WebItemAdapter) adapter).context.getPackageManager()) == null) {
                    return true;
                }
            }
            else {
                if (url.startsWith("mailto")) {
                    intent = new Intent("android.intent.action.SENDTO");
                    // A bare mailto: URI limits the handlers to email apps, while the address goes
                    // in the EMAIL extra as a one-element array together with a fixed subject.
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", new String[] { item.link });
                    intent.putExtra("android.intent.extra.SUBJECT", "Example Radio Advert");
                    if (intent.resolveActivity(((WebItemAdapter) adapter).context.getPackageManager()) != null) {
                        ((WebItemAdapter) adapter).context.startActivity(intent);
                        return true;
                    }
                    // Without an email app, a long toast still shows the address.
                    Toast.makeText(((WebItemAdapter) adapter).context.getApplicationContext(), "Email client not found\nEmail: " + item.link, Toast.LENGTH_LONG).show();
                }
                // Schemes other than http, tel and mailto are consumed without any action.
                return true;
            }
            ((WebItemAdapter) adapter).context.startActivity(intent);
            return true;
        }
        Intent intentWeb;
        if (url.startsWith("http") || url.startsWith("https")) {
            intentWeb = new Intent("android.intent.action.VIEW");
            intentWeb.setData(Uri.parse(item.link));
            if (intentWeb.resolveActivity(((WebItemAdapter) adapter).context.getPackageManager()) == null) {
                return true;
            }
        }
        else if (url.startsWith("tel")) {
            intentWeb = new Intent("android.intent.action.DIAL");
            intentWeb.setData(Uri.parse("tel:" + item.link));
            if (intentWeb.resolveActivity(((WebItemAdapter) adapter).context.getPackageManager()) == null) {
                return true;
            }
        }
        else {
            if (url.startsWith("mailto")) {
                intentWeb = new Intent("android.intent.action.SENDTO");
                intentWeb.setData(Uri.parse("mailto:"));
                intentWeb.putExtra("android.intent.extra.EMAIL", new String[] { item.link });
                intentWeb.putExtra("android.intent.extra.SUBJECT", "Example Radio Advert");
                if (intentWeb.resolveActivity(((WebItemAdapter) adapter).context.getPackageManager()) != null) {
                    ((WebItemAdapter) adapter).context.startActivity(intentWeb);
                    return true;
                }
                Toast.makeText(((WebItemAdapter) adapter).context.getApplicationContext(), "Email client not found\nEmail: " + item.link, Toast.LENGTH_LONG).show();
            }
            return true;
        }
        ((WebItemAdapter) adapter).context.startActivity(intentWeb);
        return true;
    }
}
