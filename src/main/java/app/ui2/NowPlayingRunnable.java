/*
 * Takes the upcoming shows in primary, the current show in secondary and the ShowsResponseCallback
 * in tertiary, and writes them into the callback's HomeFragment and its hosting MainActivity. The
 * current show fills the header logo, time range and title, then is copied into the activity's
 * play bar fields and views. The upcoming list picks one of three row layouts by its size, hides
 * the unused rows and gives each icon an ItemClickListener with its own code. Without a current
 * show the upcoming list is ignored and the section is hidden.
 */
package app.ui2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.galteto.eaglefm.activity.MainActivity;

import java.util.List;

import model.NamedItem;

/**
 * Shows np.php's reply on the home screen: the current show in the header and the play bar, and
 * up to three upcoming shows in the line-up section. ShowsResponseCallback posts it on the UI
 * thread.
 */
public final class NowPlayingRunnable implements Runnable {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * The first argument goes to tertiary, not primary, so the argument order differs from the
     * field order.
     */
    public NowPlayingRunnable(ShowsResponseCallback tertiaryValue, List primaryValue, NamedItem secondaryValue) {
        // The values are stored as given, with no checks; run casts them back to List, NamedItem
        // and ShowsResponseCallback.
        this.primary = primaryValue;
        this.secondary = secondaryValue;
        this.tertiary = tertiaryValue;
    }

    @Override
    public final void run() {
        // primary must hold a non-null List, because it is cast and sized before any branch.
        List list = (List) this.primary;
        int size = list.size();
        ShowsResponseCallback showsResponse = (ShowsResponseCallback) this.tertiary;
        // The current show in secondary fills the header and the play bar; an empty list
        // hides the layout.
        if (this.secondary != null) {
            HomeFragment home = showsResponse.owner;
            NamedItem namedItem = (NamedItem) this.secondary;
            home.getClass();
            // Each image load has its own try, so one failed load does not stop the text
            // updates that follow.
            try {
                // The load is tied to the fragment's context; grey shows while loading and light
                // grey on failure, and centerCrop fills the logo view.
                com.bumptech.glide.Glide.with(home.context).load(namedItem.imageUrl).apply(new RequestOptions().placeholder(new ColorDrawable(Color.GRAY)).error(new ColorDrawable(Color.LTGRAY)).centerCrop()).into(home.logoView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The times are joined as given; for example, start 08:00 and end 10:00 show as "08:00
            // - 10:00".
            String string = namedItem.start + " - " + namedItem.end;
            home.titleOne.setText(string);
            // Html.fromHtml renders markup and entities in the title, so &amp; shows as &.
            home.titleView.setText(Html.fromHtml(namedItem.title));
            // The bundle carries values into the play bar fields: IMAGE to subtitle, TITLE
            // to genre, START to link, END to category.
            Bundle bundle = new Bundle();
            // The keys are written and read back within this run, so each getString returns the
            // value just put.
            bundle.putString("IMAGE", namedItem.imageUrl);
            bundle.putString("TITLE", namedItem.title);
            bundle.putString("START", namedItem.start);
            bundle.putString("END", namedItem.end);
            // playBarListener is cast to MainActivity outside the try below, so a host of any
            // other type throws ClassCastException here.
            MainActivity playBar = ((MainActivity) home.playBarListener);
            playBar.getClass();
            try {
                // Storing the values on the activity first lets later play bar code read the
                // current show from these fields.
                playBar.subtitle = bundle.getString("IMAGE");
                playBar.genre = bundle.getString("TITLE");
                playBar.link = bundle.getString("START");
                playBar.category = bundle.getString("END");
                // This load uses grey for both placeholder and error, unlike the light grey error
                // of the home screen loads.
                com.bumptech.glide.Glide.get(playBar).requestManagerRetriever.get(playBar).load(playBar.subtitle).apply(new RequestOptions().placeholder(new ColorDrawable(Color.GRAY)).error(new ColorDrawable(Color.GRAY)).centerCrop()).into(playBar.logoView);
                playBar.titleView.setText(Html.fromHtml(playBar.genre));
                // The play bar's second line rebuilds the start-end range from link and category.
                playBar.subtitleView.setText(playBar.link + " - " + playBar.category);
            } catch (Exception e) {
                e.printStackTrace();
            }
            HomeFragment home2 = showsResponse.owner;
            // The section is made visible first; the empty-list branch below hides it again
            // through hideLayoutOne.
            home2.layoutOne.setVisibility(View.VISIBLE);
            // Three or more items fill three rows from the first three entries; any later
            // entries are not shown.
            if (list.size() >= 3) {
                // The titles go through Html.fromHtml like the header, while the detail lines use
                // the plain "start - end" text.
                home2.subtitleOne.setText(Html.fromHtml(((NamedItem) list.get(0)).title));
                home2.subtitleTwo.setText(Html.fromHtml(((NamedItem) list.get(1)).title));
                home2.subtitleThree.setText(Html.fromHtml(((NamedItem) list.get(2)).title));
                home2.detailOne.setText(((NamedItem) list.get(0)).start + " - " + ((NamedItem) list.get(0)).end);
                home2.detailTwo.setText(((NamedItem) list.get(1)).start + " - " + ((NamedItem) list.get(1)).end);
                home2.detailThree.setText(((NamedItem) list.get(2)).start + " - " + ((NamedItem) list.get(2)).end);
                try {
                    com.bumptech.glide.Glide.with(home2.context).load(((NamedItem) list.get(0)).imageUrl).apply(new RequestOptions().placeholder(new ColorDrawable(Color.GRAY)).error(new ColorDrawable(Color.LTGRAY)).centerCrop()).into(home2.iconOne);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    com.bumptech.glide.Glide.with(home2.context).load(((NamedItem) list.get(1)).imageUrl).apply(new RequestOptions().placeholder(new ColorDrawable(Color.GRAY)).error(new ColorDrawable(Color.LTGRAY)).centerCrop()).into(home2.iconTwo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    com.bumptech.glide.Glide.with(home2.context).load(((NamedItem) list.get(2)).imageUrl).apply(new RequestOptions().placeholder(new ColorDrawable(Color.GRAY)).error(new ColorDrawable(Color.LTGRAY)).centerCrop()).into(home2.iconThree);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each layout size uses its own click indices, 0 to 5, so the listener can
                // tell which layout and row was tapped.
                home2.iconOne.setOnClickListener(new ItemClickListener(home2, 0, list));
                home2.iconTwo.setOnClickListener(new ItemClickListener(home2, 1, list));
                home2.iconThree.setOnClickListener(new ItemClickListener(home2, 2, list));
                // Every branch returns, so the hideLayoutOne call at the end runs only when there
                // is no current show.
                return;
            } else if (list.size() == 2) {
                home2.subtitleOne.setText(Html.fromHtml(((NamedItem) list.get(0)).title));
                home2.subtitleTwo.setText(Html.fromHtml(((NamedItem) list.get(1)).title));
                home2.detailOne.setText(((NamedItem) list.get(0)).start + " - " + ((NamedItem) list.get(0)).end);
                home2.detailTwo.setText(((NamedItem) list.get(1)).start + " - " + ((NamedItem) list.get(1)).end);
                try {
                    com.bumptech.glide.Glide.with(home2.context).load(((NamedItem) list.get(0)).imageUrl).apply(new RequestOptions().placeholder(new ColorDrawable(Color.GRAY)).error(new ColorDrawable(Color.LTGRAY)).centerCrop()).into(home2.iconOne);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    com.bumptech.glide.Glide.with(home2.context).load(((NamedItem) list.get(1)).imageUrl).apply(new RequestOptions().placeholder(new ColorDrawable(Color.GRAY)).error(new ColorDrawable(Color.LTGRAY)).centerCrop()).into(home2.iconTwo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With two items the third row is hidden.
                home2.iconThree.setVisibility(View.GONE);
                home2.subtitleThree.setVisibility(View.GONE);
                home2.detailThree.setVisibility(View.GONE);
                // As in the three-item case, only the icons take clicks; the title and detail
                // texts get no listener.
                home2.iconOne.setOnClickListener(new ItemClickListener(home2, 3, list));
                home2.iconTwo.setOnClickListener(new ItemClickListener(home2, 4, list));
                return;
            } else if (list.size() == 1) {
                home2.subtitleOne.setText(Html.fromHtml(((NamedItem) list.get(0)).title));
                home2.detailOne.setText(((NamedItem) list.get(0)).start + " - " + ((NamedItem) list.get(0)).end);
                try {
                    com.bumptech.glide.Glide.with(home2.context).load(((NamedItem) list.get(0)).imageUrl).apply(new RequestOptions().placeholder(new ColorDrawable(Color.GRAY)).error(new ColorDrawable(Color.LTGRAY)).centerCrop()).into(home2.iconOne);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With one item the second and third rows are hidden.
                home2.iconTwo.setVisibility(View.GONE);
                home2.subtitleTwo.setVisibility(View.GONE);
                home2.detailTwo.setVisibility(View.GONE);
                home2.iconThree.setVisibility(View.GONE);
                home2.subtitleThree.setVisibility(View.GONE);
                home2.detailThree.setVisibility(View.GONE);
                // Code 5 marks the only row of the one-item layout.
                home2.iconOne.setOnClickListener(new ItemClickListener(home2, 5, list));
                return;
            } else {
                // An empty list still hides the line-up section even when a current show exists,
                // the same result as having no current show.
                home2.hideLayoutOne();
                return;
            }
        }
        // Reached only when secondary is null; the upcoming list is then ignored whatever its
        // size.
        showsResponse.owner.hideLayoutOne();
    }
}
