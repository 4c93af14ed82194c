/*
 * Parses show and message JSON for the home screen in one of three modes held in kind. Kind 0
 * turns the first entry of "data" into an AdItem with its time range and posts it in a
 * PodcastTask. Kind 1 splits the schedule into the current show and the rest and posts both in a
 * NowPlayingRunnable. Any other kind builds MessageItems and posts them in a ReplyDisplayRunnable.
 * Kinds 1 and above report a bad response with a hide runnable whose kind names the cause, while
 * kind 0 just returns; view work goes through runOnUiThread.
 */
package app.ui2;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.ads.ReplyDisplayRunnable;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.podcast.ui.PodcastTask;
import http.HttpCallback;
import http.HttpResponse;
import model.AdItem;
import model.MessageItem;
import model.NamedItem;

public final class ShowsResponseCallback implements HttpCallback {
    public final int kind;
    public final HomeFragment owner;

    /**
     * The one-argument form, used by FeedLoaderThread kind 2, fixes kind 0.
     */
    public ShowsResponseCallback(HomeFragment owner) {
        this.kind = 0;
        this.owner = owner;
    }

    @Override
    public final void onFailure(IOException e) {
        switch (this.kind) {
            case 0:
                e.printStackTrace();
                return;
            case 1:
                e.printStackTrace();
                return;
            default:
                e.printStackTrace();
                return;
        }
    }

    @Override
    public final void onResponse(HttpResponse data) throws EOFException {
        switch (this.kind) {
            case 0:
                if (data.isSuccessful()) {
                    String responseString = data.body.string();
                    try {
                        String jsonResponse = responseString.trim();
                        JSONObject jsonObject = new JSONObject(jsonResponse);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // Entries after the first are ignored, and an empty array posts
                            // nothing.
                            if (jsonArray.length() > 0) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                                String id = jsonObject2.getString("show_id");
                                String title = jsonObject2.getString("show_title");
                                // Start and end are joined with " - ", so "09:00" and "12:00"
                                // become "09:00 - 12:00".
                                String dateTime = jsonObject2.getString("show_start") + " - " +
                                        jsonObject2.getString("show_end");
                                String image = jsonObject2.getString("show_image");
                                // The two empty slots are the ones NewsResponseCallback fills with
                                // the ad type and destination.
                                AdItem adItem = new AdItem(id, title, dateTime, "", "", image);
                                this.owner.getActivity().runOnUiThread(new PodcastTask(this, adItem, 1));
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 1:
                if (data.isSuccessful()) {
                    String responseString = data.body.string();
                    try {
                        List<NamedItem> playingNow = new ArrayList<>();
                        playingNow.clear();
                        String jsonResponse = responseString.trim();
                        JSONObject jsonObject = new JSONObject(jsonResponse);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");

                            // the first show is the current one, the rest follow it
                            NamedItem feedItem = null;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject status = jsonArray.getJSONObject(i);
                                String showID = status.getString("show_id");
                                String showImage = status.getString("show_image");
                                // The locals are named loosely: image holds show_title, feed holds
                                // show_start and source holds show_end, and they reach NamedItem
                                // in the order id, image, title, start, end.
                                String image = status.getString("show_title");
                                String feed = status.getString("show_start");
                                String source = status.getString("show_end");
                                // show_description is still required here; if it is missing,
                                // getString throws and the view is hidden through
                                // ContentHideRunnable kind 1.
                                String title = status.getString("show_description");
                                NamedItem nowPlaying = new NamedItem(showID, showImage, image, feed, source);
                                // Three entries give the first as feedItem and two items in
                                // playingNow; with an empty array feedItem stays null and the list
                                // stays empty, and both are still posted.
                                if (i == 0) {
                                    feedItem = nowPlaying;
                                } else {
                                    playingNow.add(nowPlaying);
                                }
                            }
                            this.owner.getActivity().runOnUiThread(new NowPlayingRunnable(this, playingNow, feedItem));
                        } else {
                            // The ContentHideRunnable kind marks the cause: 0 for a false flag, 1
                            // for malformed JSON, 2 for an unsuccessful response.
                            this.owner.getActivity().runOnUiThread(new ContentHideRunnable(this, 0));
                        }
                    } catch (JSONException e) {
                        Log.d("StationApi", "JSONException: " + e.getMessage());
                        e.printStackTrace();
                        this.owner.getActivity().runOnUiThread(new ContentHideRunnable(this, 1));
                    }
                    return;
                }
                this.owner.getActivity().runOnUiThread(new ContentHideRunnable(this, 2));
                return;
            default:
                if (data.isSuccessful()) {
                    String responseString = data.body.string();
                    try {
                        List<MessageItem> messageList = new ArrayList<>();
                        messageList.clear();
                        String jsonResponse = responseString.trim();
                        JSONObject list = new JSONObject(jsonResponse);
                        if (list.getBoolean("success")) {
                            JSONArray jsonArray = list.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String messageID = jsonObject.getString("message_id");
                                String title = jsonObject.getString("message_title");
                                String desc = jsonObject.getString("message_description");
                                // message_expire fills the sixth MessageItem slot, the one
                                // NewsResponseCallback uses for an article's date, and the other
                                // unfilled slots get empty strings.
                                String messageVal = jsonObject.getString("message_expire");
                                MessageItem messageItem = new MessageItem(messageID, title, desc,
                                        "", "", messageVal, "", "", "");
                                messageList.add(messageItem);
                            }
                            // An empty array still posts an empty list, so ReplyDisplayRunnable,
                            // not HideViewRunnable, handles the case of no messages.
                            this.owner.getActivity().runOnUiThread(new ReplyDisplayRunnable(this, messageList, 29, false));
                        } else {
                            // The HideViewRunnable kind follows the same pattern: 0 for a false
                            // flag, 1 for malformed JSON, 2 for an unsuccessful response.
                            this.owner.getActivity().runOnUiThread(new HideViewRunnable(this, 0));
                        }
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        this.owner.getActivity().runOnUiThread(new HideViewRunnable(this, 1));
                        return;
                    }
                }
                this.owner.getActivity().runOnUiThread(new HideViewRunnable(this, 2));
                return;
        }
    }

    /**
     * FeedLoaderThread passes 1 for the schedule and 2 for special messages; any value other than
     * 0 and 1 picks the message mode.
     */
    public ShowsResponseCallback(HomeFragment owner, Context context, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
