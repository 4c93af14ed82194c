/*
 * Runs one of eight UI updates selected by kind, each applying a finished request's payload to the
 * object held in target. Kind 0 opens an episode player dialog or shows a not-found toast. Kinds 1
 * and 3 append an AdItem to a slider adapter, and kind 2 fills up to three episode slots on
 * HomeFragment. Kinds 4 to 7 fill a lineup ListView or show that fragment's empty state. Because
 * target and payload are stored as Object and cast in each case, the caller must pair each kind
 * with the matching types, or a cast throws ClassCastException.
 */
package app.podcast.ui;

import app.ui.ItemClickDispatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.internal.ads.SingleItemCallback;
import com.galteto.eaglefm.activity.MainActivity;

import http.HttpCallback;

import java.util.List;

import model.AdItem;
import model.Episode;
import app.feed.FeedAdapter;
import app.feed.WebItemAdapter;
import app.ui2.FeedCallback;
import app.ui2.FridayLineupFragment;
import app.ui2.HomeFragment;
import app.ui2.ItemClickListener;
import app.ui2.LineupFragment;
import app.ui2.MondayLineupFragment;
import app.ui2.SaturdayLineupFragment;
import app.ui2.ShowsResponseCallback;
import app.util.MultiHandler;

// Applies the result of a background request on the UI thread; kind selects the action.
public final class PodcastTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Although callback is typed HttpCallback here, the cases cast target to SingleItemCallback,
     * ShowsResponseCallback, FeedCallback or MultiHandler.
     */
    public PodcastTask(HttpCallback callback, Object payload, int kind) {
        this.kind = kind;
        this.target = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The switch has no default, so a kind outside 0 to 7 does nothing.
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    SingleItemCallback owner = (SingleItemCallback) target;
                    Episode episode = (Episode) payload;
                    // A null payload falls through to the same long "Podcast not found" toast that
                    // ErrorToastTask shows, using the activity's self field as context.
                    if (episode != null) {
                        MainActivity activity = (MainActivity) owner.owner;
                        PodcastFragment dialog = PodcastFragment.newInstance(episode.title, episode.audioUrl,
                                episode.imageUrl, episode.link, episode.id);
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        // DialogFragment.show(transaction, tag) adds the dialog to a fresh
                        // BackStackRecord on the activity's support FragmentManager and commits
                        // it.
                        dialog.show(new androidx.fragment.app.BackStackRecord(fragmentManager), dialog.tag);
                        Bundle bundle = new Bundle();
                        // The dialog is committed first; only then does the activity get a bundle
                        // with STOP_STREAMING set to true through handleStopExtra.
                        bundle.putBoolean("STOP_STREAMING", true);
                        activity.handleStopExtra(bundle);
                    } else {
                        Toast.makeText(((MainActivity) owner.owner).self, "Podcast not found", Toast.LENGTH_LONG).show();
                    }
                    return;
                }
            case 1:
                {
                    // Kinds 1 and 3 do the same append and differ only in the callback type that
                    // leads to the fragment. Each run adds one item, so a repeated delivery of the
                    // same AdItem adds a duplicate.
                    WebItemAdapter adapter = ((ShowsResponseCallback) target).owner.sliderAdapter;
                    adapter.items.add((AdItem) payload);
                    adapter.notifyDataSetChanged();
                    return;
                }
            case 2:
                {
                    // The payload is a List whose elements are cast to Episode as they are read;
                    // its size decides which slots are filled.
                    List list = (List) payload;
                    int size = list.size();
                    FeedCallback callback = (FeedCallback) target;
                    // An empty list hides the whole second layout instead of leaving empty slots.
                    if (size > 0) {
                        HomeFragment fragment = callback.owner;
                        fragment.layoutTwo.setVisibility(View.VISIBLE);
                        View view;
                        ItemClickListener listener;
                        // With three or more items, slots one to three show items 0 to 2, and
                        // items past index 2 are not shown. The third slot's listener is kept in
                        // view and listener and attached after the branches.
                        if (list.size() >= 3) {
                            fragment.actionTwo.setText(Html.fromHtml(((Episode) list.get(0)).title));
                            fragment.actionThree.setText(Html.fromHtml(((Episode) list.get(1)).title));
                            fragment.actionFour.setText(Html.fromHtml(((Episode) list.get(2)).title));
                            // Each Glide load has its own try, so a failure on one image still
                            // lets the other images and the click listeners be set.
                            try {
                                Glide.with(fragment.context).load(((Episode) list.get(0)).imageUrl)
                                        .apply(new RequestOptions().placeholder(new ColorDrawable(Color.GRAY))
                                                .error(new ColorDrawable(Color.LTGRAY)).centerCrop())
                                        .into(fragment.imageOne);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                Glide.with(fragment.context).load(((Episode) list.get(1)).imageUrl)
                                        .apply(new RequestOptions().placeholder(new ColorDrawable(Color.GRAY))
                                                .error(new ColorDrawable(Color.LTGRAY)).centerCrop())
                                        .into(fragment.imageTwo);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                Glide.with(fragment.context).load(((Episode) list.get(2)).imageUrl)
                                        .apply(new RequestOptions().placeholder(new ColorDrawable(Color.GRAY))
                                                .error(new ColorDrawable(Color.LTGRAY)).centerCrop())
                                        .into(fragment.imageThree);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Each slot's ItemClickListener gets its own kind number along with
                            // the whole list.
                            fragment.imageOne.setOnClickListener(new ItemClickListener(fragment, 6, list));
                            fragment.imageTwo.setOnClickListener(new ItemClickListener(fragment, 7, list));
                            view = fragment.imageThree;
                            listener = new ItemClickListener(fragment, 8, list);
                        } else {
                            // With two items, the third slot and its text are hidden and both
                            // listeners are set here, so the return skips the shared
                            // setOnClickListener below.
                            if (list.size() == 2) {
                                fragment.actionTwo.setText(Html.fromHtml(((Episode) list.get(0)).title));
                                fragment.actionThree.setText(Html.fromHtml(((Episode) list.get(1)).title));
                                try {
                                    Glide.with(fragment.context).load(((Episode) list.get(0)).imageUrl)
                                            .apply(new RequestOptions().placeholder(new ColorDrawable(Color.GRAY))
                                                    .error(new ColorDrawable(Color.LTGRAY)).centerCrop())
                                            .into(fragment.imageOne);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    Glide.with(fragment.context).load(((Episode) list.get(1)).imageUrl)
                                            .apply(new RequestOptions().placeholder(new ColorDrawable(Color.GRAY))
                                                    .error(new ColorDrawable(Color.LTGRAY)).centerCrop())
                                            .into(fragment.imageTwo);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                fragment.imageThree.setVisibility(View.GONE);
                                fragment.actionFour.setVisibility(View.GONE);
                                fragment.imageOne.setOnClickListener(new ItemClickListener(fragment, 9, list));
                                fragment.imageTwo.setOnClickListener(new ItemClickListener(fragment, 10, list));
                                return;
                            }
                            if (list.size() != 1) {
                                fragment.hideLayoutTwo();
                                return;
                            }
                            // With one item, only the first slot stays visible, and its listener
                            // goes through view and listener like the third slot in the three-item
                            // case.
                            fragment.actionTwo.setText(Html.fromHtml(((Episode) list.get(0)).title));
                            try {
                                Glide.with(fragment.context).load(((Episode) list.get(0)).imageUrl)
                                        .apply(new RequestOptions().placeholder(new ColorDrawable(Color.GRAY))
                                                .error(new ColorDrawable(Color.LTGRAY)).centerCrop())
                                        .into(fragment.imageOne);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            fragment.imageTwo.setVisibility(View.GONE);
                            fragment.actionThree.setVisibility(View.GONE);
                            fragment.imageThree.setVisibility(View.GONE);
                            fragment.actionFour.setVisibility(View.GONE);
                            view = fragment.imageOne;
                            listener = new ItemClickListener(fragment, 11, list);
                        }
                        // Attaches the listener chosen in either the three-or-more branch or the
                        // one-item branch.
                        view.setOnClickListener(listener);
                    } else {
                        callback.owner.hideLayoutTwo();
                    }
                    return;
                }
            case 3:
                {
                    // Same as kind 1, but the fragment is reached through a FeedCallback.
                    WebItemAdapter adapter = ((FeedCallback) target).owner.sliderAdapter;
                    adapter.items.add((AdItem) payload);
                    adapter.notifyDataSetChanged();
                    return;
                }
            case 4:
                {
                    // holder.first is the Context for the adapter, holder.second the lineup
                    // fragment and holder.third its ListView. The progress bar is hidden before
                    // the list is checked, so it goes away for both outcomes.
                    MultiHandler holder = (MultiHandler) target;
                    ((FridayLineupFragment) holder.second).progressBar.setVisibility(View.GONE);
                    List list = (List) payload;
                    int size = list.size();
                    FridayLineupFragment fragment = (FridayLineupFragment) holder.second;
                    if (size > 0) {
                        // setAdapter replaces any adapter set earlier; the 1 passed here is the
                        // same for all four lineup kinds.
                        FeedAdapter adapter = new FeedAdapter((Context) holder.first, list, 1);
                        ListView listView = (ListView) holder.third;
                        listView.setAdapter(adapter);
                        // Kinds 4 to 7 differ only in the fragment class and the
                        // ItemClickDispatcher number: 6, 8, 10 and 12.
                        listView.setOnItemClickListener(new ItemClickDispatcher(fragment, 6));
                    } else {
                        // An empty list goes to the fragment's static showEmptyState without
                        // touching the adapter, so any earlier adapter stays on the ListView.
                        FridayLineupFragment.showEmptyState(fragment);
                    }
                    return;
                }
            case 5:
                {
                    // Same flow as kind 4, for MondayLineupFragment.
                    MultiHandler holder = (MultiHandler) target;
                    ((MondayLineupFragment) holder.second).progressBar.setVisibility(View.GONE);
                    List list = (List) payload;
                    int size = list.size();
                    MondayLineupFragment fragment = (MondayLineupFragment) holder.second;
                    if (size > 0) {
                        FeedAdapter adapter = new FeedAdapter((Context) holder.first, list, 1);
                        ListView listView = (ListView) holder.third;
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new ItemClickDispatcher(fragment, 8));
                    } else {
                        MondayLineupFragment.showEmptyState(fragment);
                    }
                    return;
                }
            case 6:
                {
                    // Same flow as kind 4, for SaturdayLineupFragment.
                    MultiHandler holder = (MultiHandler) target;
                    ((SaturdayLineupFragment) holder.second).progressBar.setVisibility(View.GONE);
                    List list = (List) payload;
                    int size = list.size();
                    SaturdayLineupFragment fragment = (SaturdayLineupFragment) holder.second;
                    if (size > 0) {
                        FeedAdapter adapter = new FeedAdapter((Context) holder.first, list, 1);
                        ListView listView = (ListView) holder.third;
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new ItemClickDispatcher(fragment, 10));
                    } else {
                        SaturdayLineupFragment.showEmptyState(fragment);
                    }
                    return;
                }
            case 7:
                {
                    // Same flow as kind 4, for LineupFragment.
                    MultiHandler holder = (MultiHandler) target;
                    ((LineupFragment) holder.second).progressBar.setVisibility(View.GONE);
                    List list = (List) payload;
                    int size = list.size();
                    LineupFragment fragment = (LineupFragment) holder.second;
                    if (size > 0) {
                        FeedAdapter adapter = new FeedAdapter((Context) holder.first, list, 1);
                        ListView listView = (ListView) holder.third;
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new ItemClickDispatcher(fragment, 12));
                    } else {
                        LineupFragment.showEmptyState(fragment);
                    }
                    return;
                }
        }
    }
}
