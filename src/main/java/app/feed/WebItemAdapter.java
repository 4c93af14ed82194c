/*
 * Supplies slides for an image slider from a list of adverts. With viewType 0 each slide is a bare
 * web view showing the advert image wrapped in a link; any other viewType adds a thumbnail and a
 * heading/body block and also accepts audio and video links. onCreateViewHolder inflates and wires
 * the holder, and onBindViewHolder builds a small HTML page from the advert's linkType, link and
 * imageUrl, then installs a LinkClickHandler that turns taps into intents. items and context are
 * public fields that must be assigned before the slider asks for slides or a link is tapped.
 */
package app.feed;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.smarteist.autoimageslider.SliderViewAdapter;
import model.AdItem;
import app.ui2.ItemClickListener;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import java.util.ArrayList;

public final class WebItemAdapter extends SliderViewAdapter {
    public ArrayList items;
    /**
     * Not set in this class; LinkClickHandler reads it to resolve and start intents and to show
     * its toast.
     */
    public Context context;
    public final int viewType;

    public WebItemAdapter(final int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        if (viewType == 0) {
            return items.size();
        }
        return items.size();
    }

    @Override
    public final SliderViewAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        if (viewType == 0) {
            final WebViewHolder webViewHolder;
            // Inflating with a null parent means the layout's own root layout parameters are not
            // applied.
            final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_web, null);
            webViewHolder = new WebViewHolder(inflate);
            webViewHolder.webView = inflate.findViewById(R.id.webView);
            webViewHolder.root = inflate;
            return webViewHolder;
        }
        final MediaViewHolder mediaViewHolder;
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_ad, null);
        (mediaViewHolder = new MediaViewHolder(inflate)).webView = inflate.findViewById(R.id.webViewMedia);
        mediaViewHolder.thumbnail = inflate.findViewById(R.id.imageThumbnail);
        mediaViewHolder.container = inflate.findViewById(R.id.layoutText);
        mediaViewHolder.title = inflate.findViewById(R.id.textTitle);
        mediaViewHolder.subtitle = inflate.findViewById(R.id.textSubtitle);
        mediaViewHolder.root = inflate;
        return mediaViewHolder;
    }

    @Override
    public final void onBindViewHolder(final SliderViewAdapter.ViewHolder holder, final int position) {
        if (viewType == 0) {
            final WebViewHolder webViewHolder = (WebViewHolder) holder;
            final AdItem adItem = (AdItem) items.get(position);
            // link stays empty unless linkType is email, website or phone; any other type yields
            // an anchor with an empty href.
            String link = "";
            if (adItem.linkType.equals("email")) {
                final StringBuilder emailBuilder = new StringBuilder();
                emailBuilder.append(link);
                emailBuilder.append("mailto:");
                emailBuilder.append(adItem.link);
                link = emailBuilder.toString();
            }
            if (adItem.linkType.equals("website")) {
                link = adItem.link;
            }
            if (adItem.linkType.equals("phone")) {
                final StringBuilder phoneBuilder = new StringBuilder();
                phoneBuilder.append(link);
                phoneBuilder.append("tel:");
                phoneBuilder.append(adItem.link);
                link = phoneBuilder.toString();
            }
            // JavaScript and plugins are enabled, and the default font size is 20 for this page.
            final WebSettings settings = webViewHolder.webView.getSettings();
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setJavaScriptEnabled(true);
            settings.setDefaultFontSize(20);
            // The style stretches the image to fill the slide while object-fit keeps its aspect
            // ratio, centring it with letterbox space.
            String html = "<style>img{display: block;margin-left: auto;margin-right: auto;height: 100%;width: 100%;object-fit:contain;}</style>";
            final StringBuilder htmlBuilder = new StringBuilder();
            htmlBuilder.append(html);
            htmlBuilder.append("<a href =\"");
            // htmlEncode escapes quotes, ampersands and angle brackets so the link and image URL
            // stay inside their attribute values.
            htmlBuilder.append(TextUtils.htmlEncode(link));
            htmlBuilder.append("\"><img src =\"");
            htmlBuilder.append(TextUtils.htmlEncode(adItem.imageUrl));
            htmlBuilder.append("\" ></a>");
            html = htmlBuilder.toString();
            // No base URL is given, so the image and link URLs must be absolute to resolve.
            webViewHolder.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            // A new client is set on every bind, so taps on a reused web view act on this
            // position's advert.
            webViewHolder.webView.setWebViewClient(new LinkClickHandler(this, adItem, 0));
        }
        else {
            final MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
            final AdItem adItem = (AdItem) items.get(position);
            // Each step starts from the previous value, so exactly one match applies: email gives
            // "mailto:" + link, website the raw link, phone "" + "tel:" + link, audio or video the
            // raw link, and anything else "".
            String emailLink = "";
            if (adItem.linkType.equals("email")) {
                final StringBuilder emailBuilder = new StringBuilder();
                emailBuilder.append("");
                emailBuilder.append("mailto:");
                emailBuilder.append(adItem.link);
                emailLink = emailBuilder.toString();
            }
            String websiteLink = emailLink;
            if (adItem.linkType.equals("website")) {
                websiteLink = adItem.link;
            }
            String phoneLink = websiteLink;
            if (adItem.linkType.equals("phone")) {
                final StringBuilder phoneBuilder = new StringBuilder();
                phoneBuilder.append(websiteLink);
                phoneBuilder.append("tel:");
                phoneBuilder.append(adItem.link);
                phoneLink = phoneBuilder.toString();
            }
            String href = phoneLink;
            if (adItem.linkType.equals("audio")) {
                href = adItem.link;
            }
            if (adItem.linkType.equals("video")) {
                href = adItem.link;
            }
            final WebSettings settings = mediaViewHolder.webView.getSettings();
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setJavaScriptEnabled(true);
            settings.setDefaultFontSize(20);
            String html = "<style>img{display: block;margin-left: auto;margin-right: auto;height: 100%;width: 100%;object-fit:contain;}</style>";
            final StringBuilder htmlBuilder = new StringBuilder();
            htmlBuilder.append(html);
            htmlBuilder.append("<a href =\"");
            htmlBuilder.append(TextUtils.htmlEncode(href));
            htmlBuilder.append("\"><img src =\"");
            htmlBuilder.append(TextUtils.htmlEncode(adItem.imageUrl));
            htmlBuilder.append("\" ></a>");
            html = htmlBuilder.toString();
            mediaViewHolder.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            // With an empty heading the old texts are left as they are, but the container is
            // hidden below; a non-empty heading shows the heading as subtitle and the HTML body as
            // title.
            if (!adItem.heading.equals("")) {
                mediaViewHolder.subtitle.setText(adItem.heading);
                mediaViewHolder.title.setText(Html.fromHtml(adItem.body));
            }
            // INVISIBLE hides the text block but keeps its space, so the slide layout does not
            // shift between adverts.
            mediaViewHolder.container.setVisibility(adItem.heading.equals("") ? View.INVISIBLE : View.VISIBLE);
            // Thumbnail taps go to an ItemClickListener built with this adapter, the code 18 and
            // the advert.
            mediaViewHolder.thumbnail.setOnClickListener(new ItemClickListener(this, 18, adItem));
            // Mode 1 marks this as a media slide; LinkClickHandler treats both modes the same way.
            mediaViewHolder.webView.setWebViewClient(new LinkClickHandler(this, adItem, 1));
        }
    }
}
