/*
 * Caches the views of an event row; FeedAdapter hides the badge on every bind.
 */
package app.feed;

import android.widget.ImageView;
import android.widget.TextView;

public final class EventHolder {
    public TextView title;
    public TextView detail;
    public ImageView image;
    public ImageView badge;
}
