/*
 * Caches the title and image views of a profile row for FeedAdapter's viewType 3.
 */
package app.feed;

import android.widget.ImageView;
import android.widget.TextView;

public final class TitleImageHolder {
    public TextView  title;
    public ImageView image;
}
