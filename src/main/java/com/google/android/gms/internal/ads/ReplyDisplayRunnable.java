/*
 * Holds an owner, a payload and a kind, and on run casts them to the types that kind expects
 * before writing into a fragment's views. Kinds 26 and 28 bind lists of MessageItem rows, 27
 * appends one AdItem to the home slider adapter, and any other kind joins the messages into the
 * home scrolling line. Empty lists hide the matching section or show an empty state instead.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.feed.FeedAdapter;
import app.feed.WebItemAdapter;
import app.search.SearchQueryListener;
import app.ui.ItemClickDispatcher;
import app.ui2.HomeFragment;
import app.ui2.ItemClickListener;
import app.ui2.NewsFragment;
import app.ui2.NewsResponseCallback;
import app.ui2.ShowsResponseCallback;
import app.util.MultiHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import model.AdItem;
import model.MessageItem;

/**
 * Puts a parsed reply on screen; run on the UI thread. Kind 26: the NewsFragment list (owner
 * MultiHandler); 27: one hero advert for the home slider (owner NewsResponseCallback); 28: the home
 * news section (owner NewsResponseCallback); 29: the home special messages (owner
 * ShowsResponseCallback).
 */
public final class ReplyDisplayRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ReplyDisplayRunnable(Object owner, Object payload, int kind, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 26: {
                MultiHandler handler = (MultiHandler) owner;
                NewsFragment fragment = (NewsFragment) handler.second;
                // The progress bar is hidden before the size check, so it goes away both for a
                // filled list and for the empty state.
                fragment.progressBar.setVisibility(View.GONE);
                List list = (List) payload;
                if (list.size() > 0) {
                    ListView listView = (ListView) handler.third;
                    // items is the full list that SearchQueryListener filters from; that filter
                    // writes only filteredItems, so this list stays whole.
                    fragment.items = list;
                    fragment.adapter = new FeedAdapter((Context) handler.first, list, 2);
                    listView.setAdapter(fragment.adapter);
                    listView.setOnItemClickListener(new ItemClickDispatcher(fragment, 4));
                    fragment.searchView.setQueryHint("Filter News");
                    fragment.searchView.setSubmitButtonEnabled(false);
                    // The search listener is attached only once there is data, so an empty feed
                    // has no filter.
                    fragment.searchView.setOnQueryTextListener(new SearchQueryListener(fragment, 17));
                } else {
                    NewsFragment.showEmptyState(fragment);
                }
                return;
            }
            case 27: {
                WebItemAdapter adapter = ((NewsResponseCallback) owner).owner.sliderAdapter;
                // Each run adds one advert, so several slides need several posts;
                // notifyDataSetChanged makes the slider redraw.
                adapter.items.add((AdItem) payload);
                adapter.notifyDataSetChanged();
                return;
            }
            case 28: {
                // Up to three rows; click codes 0xc-0xe for three, 0xf-0x10 for two, 0x11 for one.
                HomeFragment home = ((NewsResponseCallback) owner).owner;
                List list = (List) payload;
                if (list.isEmpty()) {
                    home.hideLayoutThree();
                    return;
                }
                home.layoutThree.setVisibility(View.VISIBLE);
                // For example, two items give row codes 0xf and 0x10 and hide the third row, while
                // one item gives 0x11 and hides rows two and three.
                newsRow(home, list, 0, home.labelTwo, home.badgeOne, list.size() >= 3 ? 0xc : list.size() == 2 ? 0xf : 0x11);
                if (list.size() >= 2) {
                    newsRow(home, list, 1, home.labelThree, home.badgeTwo, list.size() >= 3 ? 0xd : 0x10);
                } else {
                    home.labelThree.setVisibility(View.GONE);
                    home.badgeTwo.setVisibility(View.GONE);
                }
                if (list.size() >= 3) {
                    newsRow(home, list, 2, home.labelFour, home.badgeThree, 0xe);
                } else {
                    home.labelFour.setVisibility(View.GONE);
                    home.badgeThree.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                // The messages run one after another in the scrolling line, each as "title: text".
                HomeFragment home = ((ShowsResponseCallback) owner).owner;
                List list = (List) payload;
                if (list.isEmpty()) {
                    // An empty message list hides the scrolling line rather than showing it empty.
                    home.titleTwo.setVisibility(View.GONE);
                    return;
                }
                StringBuilder text = new StringBuilder();
                for (Object item : list) {
                    MessageItem message = (MessageItem) item;
                    if (text.length() > 0) {
                        // The separator goes only between messages; for example, A: x and B: y
                        // give "A: x | B: y".
                        text.append(" | ");
                    }
                    text.append(message.title).append(": ").append(message.body);
                }
                // fromHtml runs on the joined text, so markup in any title or body is rendered
                // too.
                home.titleTwo.setText(Html.fromHtml(text.toString()));
                home.titleTwo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills one home news row: the title as HTML, the image through Glide with a grey placeholder
     * and light grey on error, and an ItemClickListener carrying the row's code and the whole
     * list.
     */
    private static void newsRow(HomeFragment home, List list, int index, TextView title, ImageView image, int clickCode) {
        MessageItem item = (MessageItem) list.get(index);
        title.setText(Html.fromHtml(item.title));
        // A failed image load is caught so that the click listener below is still attached.
        try {
            Glide.with(home.context).load(item.imageUrl)
                    .apply(new RequestOptions().placeholder(new ColorDrawable(Color.GRAY)).error(new ColorDrawable(Color.LTGRAY)).centerCrop())
                    .into(image);
        } catch (Exception e) {
            e.printStackTrace();
        }
        image.setOnClickListener(new ItemClickListener(home, clickCode, list));
    }
}
