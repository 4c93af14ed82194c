/*
 * Routes the replies of four different requests through one class and uses kind to choose the
 * owner's type and the reaction. Kinds 15, 17 and 18 arrive as HttpCallback results on a
 * background thread and post their outcome to the owner's activity with runOnUiThread. Kind 16 is
 * used only as a request error listener, which leaves the splash screen for the fallback activity.
 * Every JSON reply is expected to be an object with a boolean "success"; the advert and about
 * replies also carry a "data" array.
 */
package common;

import android.content.Intent;

import app.search.SearchQueryListener;
import app.ui2.AboutFragment;
import app.ui2.AboutRunnable;
import app.ui2.ContactFormFragment;
import app.ui2.ErrorToastTask;
import app.ui2.ReservationResultTask;

import com.galteto.eaglefm.activity.FallbackActivity;
import com.galteto.eaglefm.activity.FullscreenAdvertActivity;
import com.galteto.eaglefm.activity.SplashScreenActivity;

import http.HttpCallback;
import http.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import model.AdItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import requests.PendingRequest;

/**
 * The app's reply handlers; kind picks the owner's type: 15 the full-screen adverts
 * (FullscreenAdvertActivity), 16 the splash request's error (SearchQueryListener), 17 the ticket
 * reservation (ContactFormFragment) and 18 the about page (AboutFragment).
 */
public final class ResponseCallback implements HttpCallback, PendingRequest.ErrorListener {
    public final int kind;
    public final Object owner;

    public ResponseCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 16: the stream address could not be fetched, so the web fallback opens instead.
     */
    @Override
    public final void onErrorResponse(Exception error) {
        // The owner is a SearchQueryListener whose own owner is the splash activity; finishing
        // that activity after starting FallbackActivity takes the splash screen off the back
        // stack.
        SplashScreenActivity activity = (SplashScreenActivity) ((SearchQueryListener) owner).owner;
        activity.startActivity(new Intent(activity, FallbackActivity.class));
        activity.finish();
    }

    @Override
    public final void onFailure(IOException e) {
        e.printStackTrace();
        // For kinds 15 and 16 an I/O failure is only printed: the slider keeps its slides and no
        // message appears.
        switch (kind) {
            case 17:
                ((ContactFormFragment) owner).getActivity().runOnUiThread(new ReservationResultTask(this, 2));
                return;
            case 18:
                ((AboutFragment) owner).getActivity().runOnUiThread(new ErrorToastTask(this, 2));
                return;
            default:
        }
    }

    @Override
    public final void onResponse(HttpResponse response) throws IOException {
        switch (kind) {
            case 15: {
                // Adverts fail silently: a non-2xx status, a false "success" or malformed JSON all
                // leave the slider unchanged.
                if (!response.isSuccessful()) {
                    return;
                }
                final FullscreenAdvertActivity activity = (FullscreenAdvertActivity) owner;
                try {
                    JSONObject json = new JSONObject(response.body.string().trim());
                    if (!json.getBoolean("success")) {
                        return;
                    }
                    JSONArray data = json.getJSONArray("data");
                    // Every item is parsed before anything is posted, so one malformed item throws
                    // and discards the whole batch; the heading of each slide is left empty.
                    final List<AdItem> ads = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        ads.add(new AdItem(item.getString("ad_id"), item.getString("ad_title"), "",
                                item.getString("ad_type"), item.getString("ad_destination"), item.getString("advert")));
                    }
                    // The adapter's list is changed only on the UI thread, and
                    // notifyDataSetChanged must follow addAll for the new slides to appear; the
                    // slides are appended to those already there.
                    activity.runOnUiThread(() -> {
                        activity.sliderAdapter.items.addAll(ads);
                        activity.sliderAdapter.notifyDataSetChanged();
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 17: {
                // 0 reserved, 1 refused or unreadable, 2 no reply.
                ContactFormFragment fragment = (ContactFormFragment) owner;
                if (!response.isSuccessful()) {
                    fragment.getActivity().runOnUiThread(new ReservationResultTask(this, 2));
                    return;
                }
                int result;
                try {
                    // A reply that says false and a reply that does not parse both give 1; for
                    // example {"success":true} gives 0.
                    result = new JSONObject(response.body.string().trim()).getBoolean("success") ? 0 : 1;
                } catch (JSONException e) {
                    e.printStackTrace();
                    result = 1;
                }
                fragment.getActivity().runOnUiThread(new ReservationResultTask(this, result));
                return;
            }
            default: {
                // ErrorToastTask codes: 0 success false, 1 unreadable reply, 2 no reply.
                AboutFragment fragment = (AboutFragment) owner;
                // A non-2xx status counts as no reply, the same as onFailure.
                if (!response.isSuccessful()) {
                    fragment.getActivity().runOnUiThread(new ErrorToastTask(this, 2));
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response.body.string().trim());
                    if (json.getBoolean("success")) {
                        // Only the first data entry is used; an empty array throws JSONException
                        // and ends in code 1.
                        JSONObject about = json.getJSONArray("data").getJSONObject(0);
                        fragment.getActivity().runOnUiThread(new AboutRunnable(this, about.getString("image"), about.getString("title")));
                    } else {
                        fragment.getActivity().runOnUiThread(new ErrorToastTask(this, 0));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    fragment.getActivity().runOnUiThread(new ErrorToastTask(this, 1));
                }
            }
        }
    }
}
