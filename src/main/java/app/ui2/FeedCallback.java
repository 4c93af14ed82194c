/*
 * HttpCallback that parses one JSON reply for a HomeFragment and posts the results to the
 * fragment's activity with runOnUiThread. The constructor chosen fixes the mode: mode 0 reads a
 * list of episodes and posts them together as one PodcastTask, while mode 1 reads adverts and
 * posts each one as its own PodcastTask. In mode 0 an unsuccessful response, a false "success"
 * flag or bad JSON each post an ErrorRunnable with its own code. Mode 1 posts a NetworkErrorToast
 * for the first two and only logs bad JSON. Transport failures are only logged in both modes.
 */
package app.ui2;

import android.content.Context;
import app.podcast.ui.PodcastTask;
import model.AdItem;
import model.Episode;
import http.HttpCallback;
import http.HttpResponse;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public final class FeedCallback implements HttpCallback {
    /**
     * 0 for the episode feed and 1 for the advert feed, set only by which constructor is used.
     */
    public final int mode;
    /**
     * HomeFragment whose activity receives every posted runnable; getActivity() is called again
     * for each post.
     */
    public final HomeFragment owner;

    /**
     * Selects mode 0 (episodes); the context argument is not stored.
     */
    public FeedCallback(HomeFragment owner, Context context) {
        this.mode = 0;
        this.owner = owner;
    }

    /**
     * Selects mode 1 (adverts).
     */
    public FeedCallback(HomeFragment owner) {
        this.mode = 1;
        this.owner = owner;
    }

    @Override
    public void onFailure(IOException e) {
        // Both modes only print the stack trace, so in this code a transport failure shows no
        // error to the user.
        switch (this.mode) {
            case 0x0:
                e.printStackTrace();
                return;
            default:
                e.printStackTrace();
                return;
        }
    }

    @Override
    public void onResponse(HttpResponse response) throws EOFException {
        switch (this.mode) {
            case 0x0:
                // ErrorRunnable codes in this branch: 2 for an unsuccessful response, 0 for a
                // false success flag, 1 for unparsable JSON.
                if (!response.isSuccessful()) {
                    owner.getActivity().runOnUiThread(new ErrorRunnable(this, 2));
                    return;
                }
                // Read once as a string and trimmed before parsing, so surrounding whitespace in
                // the body does not break JSONObject.
                final String res = response.body.string();
                try {
                    final List<Episode> posts = new ArrayList<>();
                    posts.clear();
                    final JSONObject obj = new JSONObject(res.trim());
                    // getBoolean throws JSONException if "success" is missing, which lands in the
                    // catch below and posts code 1.
                    boolean isSuccess = obj.getBoolean("success");
                    if (isSuccess) {
                        final JSONArray data = obj.getJSONArray("data");
                        // Each item must carry all seven keys: getString throws on a missing one,
                        // which abandons the whole list, so one bad item means no episodes are
                        // posted at all.
                        for (int i = 0; i < data.length(); i++) {
                            final JSONObject item = data.getJSONObject(i);
                            final String id = item.getString("id");
                            final String title = item.getString("title");
                            final String date = item.getString("date");
                            final String description = item.getString("description");
                            final String image = item.getString("image");
                            final String file = item.getString("file");
                            final String link = item.getString("link");
                            final Episode post = new Episode(id, title, image, file, link);
                            posts.add(post);
                        }
                        // The list is posted once, after the loop, as PodcastTask mode 2; an empty
                        // "data" array still posts an empty list.
                        owner.getActivity().runOnUiThread(new PodcastTask(this, posts, 2));
                    } else {
                        owner.getActivity().runOnUiThread(new ErrorRunnable(this, 0));
                    }
                } catch (final JSONException e) {
                    e.printStackTrace();
                    owner.getActivity().runOnUiThread(new ErrorRunnable(this, 1));
                }
                return;
            default:
                // An unsuccessful response posts NetworkErrorToast mode 1 and a false success flag
                // mode 0; both show the same text.
                if (!response.isSuccessful()) {
                    owner.getActivity().runOnUiThread(new NetworkErrorToast(this, 1));
                    return;
                }
                final String body = response.body.string();
                try {
                    final JSONObject object = new JSONObject(body.trim());
                    boolean success = object.getBoolean("success");
                    if (success) {
                        final JSONArray jsonArray = object.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // The per-item try stops the loop at the first bad item, but adverts
                            // before it were already posted. For example, if the second of four
                            // items lacks "ad_type", only the first reaches the UI.
                            try {
                                final JSONObject news = jsonArray.getJSONObject(i);
                                final String id = news.getString("ad_id");
                                final String title = news.getString("ad_title");
                                final String type = news.getString("ad_type");
                                final String destination = news.getString("ad_destination");
                                final String seen = news.getString("advert");
                                // All six keys, "thumbnail" included, must be present or this item
                                // ends the loop.
                                final String thumb = news.getString("thumbnail");
                                final AdItem ad = new AdItem();
                                ad.id = id;
                                ad.body = title;
                                ad.heading = "";
                                ad.linkType = type;
                                ad.link = destination;
                                // The "advert" value becomes imageUrl; ItemClickListener's advert
                                // branch later reads imageUrl as the media URL for audio and video
                                // adverts.
                                ad.imageUrl = seen;
                                // Each advert goes out on its own as PodcastTask mode 3, so the UI
                                // gets one call per advert; any exception thrown while posting is
                                // swallowed and the loop moves to the next item.
                                try {
                                    owner.getActivity().runOnUiThread(new PodcastTask(this, ad, 3));
                                } catch (final Exception ignored) {
                                }
                            } catch (final JSONException err) {
                                err.printStackTrace();
                                break;
                            }
                        }
                    } else {
                        owner.getActivity().runOnUiThread(new NetworkErrorToast(this, 0));
                    }
                    // Leaves the switch after the advert branch; a JSONException from the outer
                    // parse skips this and is only logged.
                    break;
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
        }
    }
}
