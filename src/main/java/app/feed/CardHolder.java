/*
 * Caches the four views of an album card row, which FeedAdapter fills in its viewType 0 branch.
 */
package app.feed;

import android.widget.ImageView;
import android.widget.TextView;

public final class CardHolder {
    public TextView    title;
    public TextView    summary;
    public TextView    footer;
    public ImageView   thumbnail;
}
