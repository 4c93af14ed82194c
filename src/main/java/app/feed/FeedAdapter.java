/*
 * Turns a list of feed entries into list rows, with one fixed viewType per adapter choosing both
 * the row layout and the model class each entry is cast to: 0 album card, 1 event, 2 HTML message,
 * 3 profile, and any other value an episode. getView inflates a row only when no recycled view is
 * given, stores the matching holder as the view's tag, and reads it back on reuse. Text is set
 * directly or parsed as HTML, and Glide loads each item's image URL with a gray placeholder and a
 * light-gray error drawable. The last bound view and holder are also kept in public fields.
 */
package app.feed;

import model.AlbumItem;
import model.Episode;
import model.MessageItem;
import model.NamedItem;
import model.ProfileItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Because viewType is fixed at construction, one adapter only produces and recycles one row kind,
 * so a recycled view's tag can be cast to that kind's holder without a check.
 */
public final class FeedAdapter extends ArrayAdapter {
    public final int viewType;
    /**
     * holder and currentView are overwritten on every getView call, so they refer to the most
     * recently bound row rather than to any particular position.
     */
    public Object holder;
    public View currentView;
    public Context context;

    /**
     * Sets context too, because getView inflates from it.
     */
    public FeedAdapter(final Context context, final int viewResourceId, final List objects, final int viewType) {
        super(context, viewResourceId, objects);
        this.viewType = viewType;
        this.context = context;
    }

    /**
     * The layout chosen here only reaches ArrayAdapter, because getView inflates its own layout
     * per type; for example, viewType 3 passes item_event here while its rows use item_profile.
     */
    public FeedAdapter(final Context context, final List objects, final int viewType) {
        super(context, (viewType == 2) ? R.layout.item_html_text : (viewType == 4) ? R.layout.item_episode : R.layout.item_event, objects);
        this.viewType = viewType;
        this.context = context;
    }

    @Override
    public final View getView(final int position, final View currentView, final ViewGroup parent) {
        // getItem returns an untyped Object, and each branch casts it to the class its viewType
        // expects, so the list must hold only that class; the cast runs before the try block.
        final Object item = getItem(position);
        if (viewType == 2) {
            final MessageItem messageItem = (MessageItem) item;
            final HtmlHolder htmlHolder;
            // A null convertView means there is nothing to recycle: the row is inflated against
            // parent without attaching it, since the list attaches it, and child views are looked
            // up once.
            if (currentView == null) {
                this.currentView = LayoutInflater.from(context).inflate(R.layout.item_html_text, parent, false);
                htmlHolder = new HtmlHolder();
                htmlHolder.text = this.currentView.findViewById(R.id.textView_htmlText);
                htmlHolder.image = this.currentView.findViewById(R.id.imageView_htmlText);
                this.currentView.setTag(htmlHolder);
            }
            else {
                this.currentView = currentView;
                htmlHolder = (HtmlHolder) currentView.getTag();
            }
            this.holder = htmlHolder;
            // Any exception while binding is caught and ignored, and the row is still returned,
            // possibly still showing data from its earlier binding.
            try {
                htmlHolder.text.setText(Html.fromHtml(messageItem.title));
                // Gray shows while the image loads and light gray if loading fails; centerCrop
                // fills the view and trims the overflow, e.g. a 400x200 image in a 200x200 view
                // stays at scale 1 and its sides are cut to 200x200.
                final RequestOptions requestOptions = new RequestOptions().placeholder(new ColorDrawable(Color.GRAY)).error(new ColorDrawable(Color.LTGRAY));
                Glide.with(getContext()).load(messageItem.imageUrl).apply(requestOptions.centerCrop()).into(htmlHolder.image);
            }
            catch (final Exception e) {
            }
        }
        else if (viewType == 3) {
            final ProfileItem profileItem = (ProfileItem) item;
            final TitleImageHolder holder;
            if (currentView == null) {
                this.currentView = LayoutInflater.from(context).inflate(R.layout.item_profile, parent, false);
                holder = new TitleImageHolder();
                holder.title = this.currentView.findViewById(R.id.textView_profileTitle);
                holder.image = this.currentView.findViewById(R.id.imageView_profile);
                this.currentView.setTag(holder);
            }
            else {
                this.currentView = currentView;
                holder = (TitleImageHolder) currentView.getTag();
            }
            this.holder = holder;
            try {
                holder.title.setText(profileItem.title);
                final RequestOptions requestOptions = new RequestOptions().placeholder(new ColorDrawable(Color.GRAY)).error(new ColorDrawable(Color.LTGRAY));
                // Profiles are fitted instead of cropped: the same 400x200 image in a 200x200 view
                // scales to 200x100 and sits centred with empty bands above and below.
                Glide.with(getContext()).load(profileItem.imageUrl).apply((requestOptions.scaleOnlyTransform(DownsampleStrategy.FIT_CENTER, new FitCenter(), true))).into(holder.image);
            }
            catch (final Exception e) {}
        }
        else if (viewType != 0 && viewType != 1) {
            final Episode episode = (Episode) item;
            final BodyHolder bodyHolder;
            if (currentView == null) {
                this.currentView = LayoutInflater.from(context).inflate(R.layout.item_episode, parent, false);
                bodyHolder = new BodyHolder();
                bodyHolder.body = this.currentView.findViewById(R.id.textView_episodeBody);
                bodyHolder.image = this.currentView.findViewById(R.id.imageView_episodeImage);
                // looked up but not kept by the holder
                final ImageView thumbnail = this.currentView.findViewById(R.id.imageView_episodeThumbnail);
                this.currentView.setTag(bodyHolder);
            }
            else {
                this.currentView = currentView;
                bodyHolder = (BodyHolder) currentView.getTag();
            }
            this.holder = bodyHolder;
            try {
                bodyHolder.body.setText(Html.fromHtml(episode.title));
                final RequestOptions requestOptions = new RequestOptions().placeholder(new ColorDrawable(Color.GRAY)).error(new ColorDrawable(Color.LTGRAY));
                Glide.with(getContext()).load(episode.imageUrl).apply(requestOptions.centerCrop()).into(bodyHolder.image);
            }
            catch (final Exception e) {}
        }
        else if (viewType == 1) {
            final NamedItem namedItem = (NamedItem) item;
            final EventHolder eventHolder;
            if (currentView == null) {
                this.currentView = LayoutInflater.from(context).inflate(R.layout.item_event, parent, false);
                eventHolder = new EventHolder();
                eventHolder.title = this.currentView.findViewById(R.id.textView_eventTitle);
                eventHolder.detail = this.currentView.findViewById(R.id.textView_eventDetail);
                eventHolder.image = this.currentView.findViewById(R.id.imageView_eventImage);
                eventHolder.badge = this.currentView.findViewById(R.id.imageView_eventBadge);
                this.currentView.setTag(eventHolder);
            }
            else {
                this.currentView = currentView;
                eventHolder = (EventHolder) currentView.getTag();
            }
            this.holder = eventHolder;
            try {
                eventHolder.title.setText(namedItem.title);
                // Joins start and end with a spaced dash, e.g. 9:00 and 10:00 give "9:00 - 10:00".
                eventHolder.detail.setText(namedItem.start + " - " + namedItem.end);
                // The badge is hidden on every bind, including recycled rows, and INVISIBLE keeps
                // its layout space.
                eventHolder.badge.setVisibility(View.INVISIBLE);
                final RequestOptions requestOptions = new RequestOptions().placeholder(new ColorDrawable(Color.GRAY)).error(new ColorDrawable(Color.LTGRAY));
                Glide.with(getContext()).load(namedItem.imageUrl).apply(requestOptions.centerCrop()).into(eventHolder.image);
            }
            catch (final Exception e) {}
        }
        else {
            final AlbumItem albumItem = (AlbumItem) item;
            final CardHolder cardHolder;
            if (currentView == null) {
                this.currentView = LayoutInflater.from(context).inflate(R.layout.item_feed_card, parent, false);
                cardHolder = new CardHolder();
                cardHolder.title = this.currentView.findViewById(R.id.textView_cardTitle);
                cardHolder.summary = this.currentView.findViewById(R.id.textView_cardSubheader);
                cardHolder.footer = this.currentView.findViewById(R.id.textView_cardFooter);
                cardHolder.thumbnail = this.currentView.findViewById(R.id.imageView_cardThumbnail);
                this.currentView.setTag(cardHolder);
            }
            else {
                this.currentView = currentView;
                cardHolder = (CardHolder) currentView.getTag();
            }
            this.holder = cardHolder;
            try {
                cardHolder.title.setText(albumItem.title);
                // The album date-time goes into the subheader view and its location into the
                // footer.
                cardHolder.summary.setText(albumItem.dateTime);
                cardHolder.footer.setText(albumItem.location);
                final RequestOptions requestOptions = new RequestOptions().placeholder(new ColorDrawable(Color.GRAY)).error(new ColorDrawable(Color.LTGRAY));
                Glide.with(getContext()).load(albumItem.imageUrl).apply(requestOptions.centerCrop()).into(cardHolder.thumbnail);
            }
            catch (final Exception e) {}
        }
        // Returns either the newly inflated view or the recycled one, which is now also stored in
        // currentView.
        return this.currentView;
    }
}
