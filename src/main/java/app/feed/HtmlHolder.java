/*
 * Caches the HTML text and image views of a message row for FeedAdapter's viewType 2.
 */
package app.feed;

import android.widget.ImageView;
import android.widget.TextView;

public final class HtmlHolder {
    public TextView text;
    public ImageView image;
}
