/*
 * Parses JSON responses for the home screen in one of two modes, fixed by the constructor used:
 * the one-argument form sets kind 0 and the two-argument form sets kind 1. Kind 0 builds an AdItem
 * from each entry of "data" and posts one ReplyDisplayRunnable per item. Kind 1 collects
 * MessageItems and posts the list in a single runnable, or posts a ListHideRunnable when the
 * request, the flag or the JSON fails. Parsing runs on the thread that delivers the callback, and
 * view work is handed over through runOnUiThread.
 */
package app.ui2;

import android.content.Context;

import com.google.android.gms.internal.ads.ReplyDisplayRunnable;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import http.HttpCallback;
import http.HttpResponse;
import model.AdItem;
import model.MessageItem;

public final class NewsResponseCallback implements HttpCallback {
    public final int kind;
    public final HomeFragment owner;

    public NewsResponseCallback(HomeFragment owner) {
        this.kind = 0;
        this.owner = owner;
    }

    @Override
    public final void onFailure(IOException e) {
        switch (this.kind) {
            case 0:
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
                // Kind 0 posts nothing when the status is unsuccessful, the flag is false or the
                // JSON is malformed, so its views keep their current state.
                if (data.isSuccessful()) {
                    String responseString = data.body.string();
                    try {
                        String jsonResponse = responseString.trim();
                        JSONObject jsonObject = new JSONObject(jsonResponse);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                String adID = jsonObject2.getString("ad_id");
                                String adTitle = jsonObject2.getString("ad_title");
                                String adType = jsonObject2.getString("ad_type");
                                String destination = jsonObject2.getString("ad_destination");
                                String advert = jsonObject2.getString("advert");
                                // The third AdItem argument stays empty here, while
                                // ShowsResponseCallback fills that slot with a show's start and
                                // end times.
                                AdItem adItem = new AdItem(adID, adTitle, "", adType, destination,
                                        advert);
                                // One runnable is posted per entry, so three entries mean three
                                // ReplyDisplayRunnables, handed over in array order.
                                this.owner.getActivity().runOnUiThread(new ReplyDisplayRunnable(this, adItem, 27, false));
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
            default:
                if (data.isSuccessful()) {
                    String str = data.body.string();
                    try {
                        List<MessageItem> messageList = new ArrayList<>();
                        messageList.clear();
                        String jsonStr = str.trim();
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject msg = jsonArray.getJSONObject(i);
                                String messageID = msg.getString("id");
                                String messageTitle = msg.getString("title");
                                String messageDesc = msg.getString("article");
                                String messageImg = msg.getString("image");
                                String source = msg.getString("source");
                                String date = msg.getString("date");
                                String author = msg.getString("author");
                                String link = msg.getString("link");
                                MessageItem messageItem = new MessageItem(messageID, messageTitle,
                                        messageDesc, messageImg, source, date, source, author, link);
                                messageList.add(messageItem);
                            }
                            // The list is posted even when data is empty, so an empty array
                            // reaches ReplyDisplayRunnable rather than ListHideRunnable.
                            this.owner.getActivity().runOnUiThread(new ReplyDisplayRunnable(this, messageList, 28, false));
                        } else {
                            // The ListHideRunnable kind marks the cause: 0 for a false flag, 1 for
                            // malformed JSON, 2 for an unsuccessful response.
                            this.owner.getActivity().runOnUiThread(new ListHideRunnable(this, 0));
                        }
                        return;
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                        this.owner.getActivity().runOnUiThread(new ListHideRunnable(this, 1));
                        return;
                    }
                }
                this.owner.getActivity().runOnUiThread(new ListHideRunnable(this, 2));
                return;
        }
    }

    /**
     * FeedLoaderThread uses this form for its kind 4 to select the message-list mode.
     */
    public NewsResponseCallback(HomeFragment homeFragment, Context context) {
        this.kind = 1;
        this.owner = homeFragment;
    }
}
