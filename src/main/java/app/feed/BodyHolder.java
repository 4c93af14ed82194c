/*
 * Caches the episode row's body text and image views so FeedAdapter avoids repeated lookups.
 */
package app.feed;

import android.widget.ImageView;
import android.widget.TextView;

public final class BodyHolder {
    public TextView body;
    public ImageView image;
}
