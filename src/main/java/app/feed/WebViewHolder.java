package app.feed;

import recycler.BaseViewHolder;

import android.view.View;
import android.webkit.WebView;

public final class WebViewHolder extends BaseViewHolder {
    public WebView webView;
    public View root;

    public WebViewHolder(final View view) {
        super(view);
    }
}
