/*
 * Holds the single web view of an image-only advert slide that WebItemAdapter creates for viewType
 * 0; root keeps the inflated layout.
 */
package app.feed;

import com.smarteist.autoimageslider.SliderViewAdapter;

import android.view.View;
import android.webkit.WebView;

public final class WebViewHolder extends SliderViewAdapter.ViewHolder {
    public WebView webView;
    public View root;

    public WebViewHolder(final View view) {
        super(view);
    }
}
