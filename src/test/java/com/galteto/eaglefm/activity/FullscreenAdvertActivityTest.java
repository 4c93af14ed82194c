/*
 * Tests the full-screen advert slider. One test reaches it through the drawer and lets the
 * server's fullscreen adverts fill it. The others build it with the server off, so the adapter
 * holds only the single advert each test puts in. tap replaces the adapter's items and re-renders
 * them. It then hands the page's link to the WebView client's shouldOverrideUrlLoading, the same
 * path a real tap on the link takes. href reads the link back out of the HTML the page last
 * loaded. online runs after every test so that the shared server answers again.
 */
package com.galteto.eaglefm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.galteto.eaglefm.Station;

import java.time.Duration;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.AdItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FullscreenAdvertActivityTest {
    /** The drawer's Advert row opens the screen; its slider fills from advert.php?ad=fullscreen and cycles. */
    @Test
    public void drawerAdvertOpensTheSliderWhichFillsCyclesAndCloses() {
        Station.up();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<View> rows = new ArrayList<>();
        // Collects views under the view with this id whose text contains "Advert", and clicks the
        // first match.
        main.findViewById(2131362352).findViewsWithText(rows, "Advert", View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FullscreenAdvertActivity.class.getName(), next.getComponent().getClassName());

        FullscreenAdvertActivity activity = Robolectric.buildActivity(FullscreenAdvertActivity.class, next).setup().get();
        // The two items come from the server's fullscreen advert reply.
        Station.await(() -> activity.sliderAdapter.items.size() == 2);
        assertEquals("mailto:studio@station.example", href(activity));
        // The slider moves on every 10 s. With two pages, the second step wraps back to the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("https://www.radio.example/festival", href(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("mailto:studio@station.example", href(activity));

        activity.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    /** A tap on a page follows its link by type: e-mail, website and phone, each to the app that takes it. */
    @Test
    public void tapFollowsTheLinkByItsType() {
        FullscreenAdvertActivity activity = offline();
        // Robolectric's package manager knows no other apps by default. Registering one activity
        // per action and scheme lets the advert screen find a handler for each link type.
        canHandle(activity, Intent.ACTION_SENDTO, "mailto");
        canHandle(activity, Intent.ACTION_VIEW, "https");
        canHandle(activity, Intent.ACTION_DIAL, "tel");

        Intent mail = tap(activity, "email", "studio@station.example");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The address travels in the EXTRA_EMAIL array, not in the intent's data.
        assertEquals("studio@station.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        Intent site = tap(activity, "website", "https://www.radio.example/festival");
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.radio.example/festival", site.getDataString());
        Intent call = tap(activity, "phone", "+10000000000");
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The phone link is sent to the dialer with "tel:" put in front of it.
        assertEquals("tel:+10000000000", call.getDataString());
    }

    /** With no app to take it, an e-mail link shows the address and a website link opens nothing. */
    @Test
    public void tapWithNoAppShowsTheAddressOrNothing() {
        FullscreenAdvertActivity activity = offline();
        // No handlers are registered in this test. The e-mail link falls back to a toast that
        // shows the address, and the website link starts nothing and shows no message.
        assertNull(tap(activity, "email", "studio@station.example"));
        assertEquals("Email client not found\nEmail: studio@station.example", ShadowToast.getTextOfLatestToast());
        assertNull(tap(activity, "website", "https://www.radio.example/festival"));
    }

    @After
    public void online() {
        Station.up();
    }

    /** The screen offline, so that no advert reply comes between the pages a test shows. */
    private static FullscreenAdvertActivity offline() {
        // Station.up first turns answering on, then it is turned off before the build, so the
        // screen's advert request fails and leaves the adapter to the test.
        Station.up().available = false;
        return Robolectric.buildActivity(FullscreenAdvertActivity.class).setup().get();
    }

    private static void canHandle(FullscreenAdvertActivity activity, String action, String scheme) {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        // Each scheme gets its own component name, so registering several schemes adds distinct
        // activities instead of reusing one.
        ComponentName app = new ComponentName("other.app", "other.app." + scheme);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    /** Shows one advert of the type and taps its link; returns the intent started, if any. */
    private static Intent tap(FullscreenAdvertActivity activity, String type, String link) {
        // Clearing first leaves exactly one page, so child 0 of the slider is the advert added
        // here.
        activity.sliderAdapter.items.clear();
        // The fourth argument is the link type and the fifth the link itself, matching tap's
        // parameters.
        activity.sliderAdapter.items.add(new AdItem("1", "Advert", "", type, link, "https://radio.example/media/ad.png"));
        activity.sliderAdapter.notifyDataSetChanged();
        WebView page = (WebView) activity.sliderView.getChildAt(0).findViewById(app.feed.R.id.webView);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, href(activity));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The link of the page the slider shows. */
    private static String href(FullscreenAdvertActivity activity) {
        WebView page = (WebView) activity.sliderView.getChildAt(0).findViewById(app.feed.R.id.webView);
        // Matches the literal text href =" with a space before the equals sign, and captures up to
        // the next quote. getLastLoadDataWithBaseURL is null unless the page was loaded through
        // loadDataWithBaseURL.
        Matcher m = Pattern.compile("href =\"([^\"]*)\"").matcher(shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertTrue(m.find());
        return m.group(1);
    }
}
