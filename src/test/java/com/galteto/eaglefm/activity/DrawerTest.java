/*
 * Drives the navigation drawer as a user would. tap clicks the toolbar's navigation button and
 * checks that the drawer opened. It then clicks the row whose text equals the title and checks
 * that the drawer closed. The @Before method builds a fresh MainActivity with the server
 * answering. The walk test taps items in sequence, so each shown check depends on the previous tap
 * having replaced the fragment area's content.
 */
package com.galteto.eaglefm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.galteto.eaglefm.R;
import com.galteto.eaglefm.Station;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The drawer, opened from the toolbar, and each of its items. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    MainActivity activity;
    DrawerLayout drawer;

    @Before
    public void start() {
        Station.up();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    /**
     * START gravity picks the drawer on the layout's leading edge.
     */
    boolean drawerOpen() {
        return drawer.isDrawerOpen(drawer.findDrawerWithGravity(Gravity.START));
    }

    /** Opens the drawer with the toolbar's navigation icon and taps the item with this title. */
    void tap(String title) {
        // Every ImageButton child of the toolbar is clicked. The navigation icon is therefore
        // expected to be the only one; any other would be clicked too.
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(drawerOpen());
        // The NavigationView's first child holds the menu rows. Each row is cast to TextView, so a
        // row that is not a TextView throws ClassCastException.
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.nav_view)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(title)) {
                rows.getChildAt(i).performClick();
            }
        }
        assertFalse(title + " closes the drawer", drawerOpen());
    }

    /** The view the fragment area shows, if it holds a view with this id. */
    View shown(int id) {
        ViewGroup container = activity.findViewById(R.id.fragment_container);
        // Exactly one child means each item replaces the previous fragment rather than stacking on
        // top of it.
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0).findViewById(id);
    }

    @Test
    public void eachItemLandsOnItsScreenSheetOrPage() {
        tap("Schedule");
        assertNotNull(shown(R.id.tablayout));
        tap("About");
        assertNotNull(shown(R.id.textViewBodyTitleAbout));
        tap("News");
        assertNotNull(shown(R.id.listViewNews));
        tap("Podcasts");
        assertNotNull(shown(R.id.listViewPodcast));
        tap("Events");
        assertNotNull(shown(R.id.listViewEvents));
        tap("Home");
        assertNotNull(shown(R.id.banner_home));

        // Contact and Social show a sheet dialog instead of changing the fragment area. Each sheet
        // is dismissed before the next tap reopens the drawer.
        tap("Contact");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet.findViewById(R.id.reception_text));
        sheet.dismiss();
        tap("Social");
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.facebook_text));
        ShadowDialog.getLatestDialog().dismiss();

        // Support and Advert leave the activity: one fires a VIEW intent for a web page, the other
        // starts the advert screen.
        tap("Support");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://support.station.example", page.getDataString());
        tap("Advert");
        assertEquals(FullscreenAdvertActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        // The first back press only closes the open drawer and must not finish the activity; the
        // second press finishes it.
        drawer.openDrawer(Gravity.START);
        activity.onBackPressed();
        assertFalse(drawerOpen());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
