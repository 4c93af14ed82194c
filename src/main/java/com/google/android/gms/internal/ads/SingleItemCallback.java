/*
 * Handles the reply to a request that yields one item. Kind 11 turns the first entry of the
 * reply's "data" array into an Episode and posts a PodcastTask to the owning activity. Kind 12
 * copies a show's title, description and times into the owning ShowDetailFragment, then fills its
 * views and image. Every outcome is posted with runOnUiThread, because the callback runs off the
 * main thread, and each failure becomes an error runnable whose type also depends on kind. The
 * reply must be a JSON object with a boolean "success" before "data" is read.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;

import app.podcast.ui.ErrorToastTask;
import app.podcast.ui.PodcastTask;
import app.ui2.ShowDetailFragment;
import app.ui2.ShowErrorRunnable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import http.HttpCallback;
import http.HttpResponse;

import java.io.IOException;

import model.Episode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's single-item replies; kind 11 is the podcast deep link (owner and context: MainActivity),
 * kind 12 a show's details (owner: ShowDetailFragment, context: its Context). Error codes for the
 * posted runnables:
 * 0 success false, 1 unreadable reply, 2 no reply.
 */
public final class SingleItemCallback implements HttpCallback {
    public final int kind;
    public final Object owner;
    public final Object context;

    public SingleItemCallback(Object owner, int kind, Object context) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    /**
     * Kind 11's owner is the activity itself; any other kind casts the owner to ShowDetailFragment
     * and uses its getActivity().
     */
    private Activity activity() {
        return kind == 11 ? (Activity) owner : ((ShowDetailFragment) owner).getActivity();
    }

    /**
     * Kind 11 reports errors with ErrorToastTask and the other kinds with ShowErrorRunnable; both
     * carry the code listed in the class comment.
     */
    private Runnable error(int code) {
        return kind == 11 ? new ErrorToastTask(this, code) : new ShowErrorRunnable(this, code);
    }

    @Override
    public final void onFailure(IOException e) {
        e.printStackTrace();
        activity().runOnUiThread(error(2));
    }

    @Override
    public final void onResponse(HttpResponse response) throws IOException {
        // A status outside 200–299 is treated like an I/O failure and gives code 2.
        if (!response.isSuccessful()) {
            activity().runOnUiThread(error(2));
            return;
        }
        try {
            JSONObject json = new JSONObject(response.body.string().trim());
            // A missing "success" key throws JSONException and ends in code 1, while an explicit
            // false gives code 0.
            if (!json.getBoolean("success")) {
                activity().runOnUiThread(error(0));
                return;
            }
            JSONArray data = json.getJSONArray("data");
            if (kind == 11) {
                // An empty list posts no episode, which PodcastTask reports as not found.
                Episode episode = null;
                if (data.length() > 0) {
                    JSONObject item = data.getJSONObject(0);
                    episode = new Episode(item.getString("id"), item.getString("title"), item.getString("image"),
                            item.getString("file"), item.getString("link"));
                }
                activity().runOnUiThread(new PodcastTask(this, episode, 0));
                return;
            }
            // For kind 12 an empty "data" array throws JSONException here, so the user sees error
            // code 1 rather than a blank screen.
            JSONObject show = data.getJSONObject(0);
            final ShowDetailFragment fragment = (ShowDetailFragment) owner;
            final String picture = show.getString("show_picture");
            fragment.showTitle = show.getString("show_title");
            fragment.showDescription = show.getString("show_description");
            // The two times are joined with " - ", e.g. show_start "19:00" and show_end "24:00"
            // give "19:00 - 24:00".
            fragment.showTime = show.getString("show_start") + " - " + show.getString("show_end");
            activity().runOnUiThread(() -> {
                // Title and description are rendered as HTML; the picture shows gray while it
                // loads and light gray if loading fails, and is cropped to fill showImage.
                fragment.titleView.setText(Html.fromHtml(fragment.showTitle));
                fragment.descriptionView.setText(Html.fromHtml(fragment.showDescription));
                Glide.with(fragment.getContext()).load(picture)
                        .apply(new RequestOptions().placeholder(new ColorDrawable(Color.GRAY)).error(new ColorDrawable(Color.LTGRAY)).centerCrop())
                        .into(fragment.showImage);
            });
        } catch (JSONException e) {
            e.printStackTrace();
            activity().runOnUiThread(error(1));
        }
    }
}
