/*
 * Holds the web view, thumbnail, text container and title views of one media advert slide;
 * WebItemAdapter sets each field right after inflating item_media_ad.
 */
package app.feed;

import com.smarteist.autoimageslider.SliderViewAdapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class MediaViewHolder extends SliderViewAdapter.ViewHolder {
    public WebView webView;
    public ImageView thumbnail;
    public LinearLayout container;
    public TextView title;
    public TextView subtitle;
    public View root;

    public MediaViewHolder (final View view) {
        super(view);
    }
}
