/*
 * Opens the News section through the drawer and checks the whole path from the station's reply to
 * the screen. The list loads, a search query narrows it, and a tapped row opens the article with
 * its title, author, date, HTML body and picture. The toolbar's share action is checked as well.
 * The second test swaps the server's "news" data for an empty array and then makes the server
 * unavailable. It checks the empty state, the "Network Error" toast and, offline, that no progress
 * bar spins. The original data is restored in a finally block so later tests see the usual three
 * items.
 */
package com.galteto.eaglefm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.galteto.eaglefm.activity.MainActivity;
import com.google.android.material.navigation.NavigationView;

import model.MessageItem;

import org.json.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StationServer;

/** News and Article: the drawer's News list, its search box, and the article a row opens. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * Each call builds a new MainActivity and moves it straight to News, so no state carries over
     * between tests.
     */
    private static MainActivity start() {
        return news(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static MainActivity news(MainActivity activity) {
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // The drawer's listener is called directly with the News menu item. Calling it again on
        // the same activity reloads the section, which the error test relies on.
        activity.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_news));
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newsListFiltersAndOpensTheArticleWithItsValuesInTheirViews() {
        Station.up();
        MainActivity activity = start();
        ListView list = activity.findViewById(R.id.listViewNews);
        // The adapter is set only once the reply has been handled, so a non-null adapter marks the
        // end of loading.
        Station.await(() -> list.getAdapter() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBarNews).getVisibility());
        assertEquals(3, list.getAdapter().getCount());

        ((SearchView) activity.findViewById(R.id.newsSearchView)).setQuery("CUP", false);
        // The filter ignores case: the query "CUP" keeps only "Local Team Wins Cup" out of the
        // three items.
        assertEquals(1, list.getAdapter().getCount());
        MessageItem item = (MessageItem) list.getAdapter().getItem(0);
        assertEquals("Local Team Wins Cup", item.title);

        // A fresh row view is built for the click, since a ListView under Robolectric may not have
        // laid out its children.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("Local Team Wins Cup", text(activity, R.id.bodyTitleArticle));
        assertEquals("C. Pundit", text(activity, R.id.bodyAuthorArticle));
        assertEquals("2024-05-08", text(activity, R.id.bodyUploadDateArticle));
        WebView body = activity.findViewById(R.id.webViewBodyArticle);
        // The body goes into the WebView through loadDataWithBaseURL. Only the end of the data is
        // checked, so any markup placed before the article's HTML does not affect the assertion.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.endsWith("<p>A late goal won the cup for the home side.</p>"));
        ImageView picture = activity.findViewById(R.id.bodyBackgroundArticle);
        // The picture arrives after the text, so the test waits until a real bitmap replaces the
        // placeholder.
        Station.await(() -> picture.getDrawable() instanceof BitmapDrawable);

        // The toolbar's share sends the article's title and link.
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share starts a chooser, and the actual send intent is wrapped inside it as
        // Intent.EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(": Local Team Wins Cup"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Local Team Wins Cup\nhttps://www.radio.example/news/203"));
    }

    @Test
    public void emptyOrFailedNewsReplyShowsTheEmptyStateAnErrorAlsoANetworkErrorToastAndOfflineNoProgress() throws Exception {
        StationServer server = Station.up();
        // The server's data is changed in place, so the original value is kept and put back in
        // finally.
        Object news = server.data.get("news");
        try {
            server.data.put("news", new JSONArray());
            MainActivity activity = start();
            View empty = activity.findViewById(R.id.emptyElementNews);
            Station.await(() -> empty.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, activity.findViewById(R.id.progressBarNews).getVisibility());
            // An empty but successful reply shows the empty view without any toast, which sets it
            // apart from a failed request.
            assertNull(ShadowToast.getLatestToast());

            // With the server unavailable, the same reload must still end with the empty view and
            // a hidden progress bar, and also show the "Network Error" toast.
            server.available = false;
            news(activity);
            View emptyAgain = activity.findViewById(R.id.emptyElementNews);
            Station.await(() -> emptyAgain.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, activity.findViewById(R.id.progressBarNews).getVisibility());
            assertEquals("Network Error", ShadowToast.getTextOfLatestToast());

            // Offline nothing is requested, and no progress bar spins.
            shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            news(activity);
            // Only the progress bar is checked, because offline the section makes no request.
            assertEquals(View.GONE, activity.findViewById(R.id.progressBarNews).getVisibility());
        } finally {
            server.available = true;
            server.data.put("news", news);
        }
    }
}
