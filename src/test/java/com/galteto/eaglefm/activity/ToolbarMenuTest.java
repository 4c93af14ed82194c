/*
 * Tests MainActivity's Share and Contact menu items and the rows of the Contact and Social sheets.
 * The activity field is built in an initializer, and JUnit makes a new test instance per method,
 * so each test gets its own activity with the server up. share clicks the menu item and unwraps
 * the intent that the chooser carries. tapEachRow opens a fresh sheet for every row and reduces
 * the intent that row fired to one line, which it compares with the expected string at the same
 * index.
 */
package com.galteto.eaglefm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.galteto.eaglefm.R;
import com.galteto.eaglefm.Station;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The toolbar's share and contact, and the contact and social sheets. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarMenuTest {
    private final MainActivity activity = start();

    private static MainActivity start() {
        Station.up();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void drawer(int item) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Calls the selection listener directly with the menu item instead of tapping through the
        // drawer. The idle call then runs posted work so that the sheet is showing when this
        // returns.
        activity.onNavigationItemSelected(nav.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the shared intent inside the chooser the menu's Share started. */
    private String share() {
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT, and the shared text is read
        // from that inner intent.
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareRules() {
        // With nothing set on the activity, the share text ends with the store line and download
        // link.
        assertTrue(share().endsWith(" on the PlayStore.\nhttps://links.example/radio-download"));
        activity.title = "T".repeat(80);
        activity.artist = "https://a.example";
        // An 80-character title comes out as its first 64 characters followed by "...", then a
        // newline and the artist field. Splitting on " \n\n" keeps only the text before the first
        // blank-line separator.
        assertTrue(share().split(" \n\n")[0].endsWith(": " + "T".repeat(64) + "...\nhttps://a.example"));
        // checkActivities(true) makes Robolectric throw when no activity resolves a started
        // intent. The chooser then cannot start, and the toast is expected instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertEquals("Choose a platform", ShadowToast.getTextOfLatestToast());
    }

    /** Taps each row of a freshly opened sheet and checks the intent it fired and that the sheet closed. */
    private void tapEachRow(Runnable open, int[] rows, String... fired) {
        for (int i = 0; i < rows.length; i++) {
            open.run();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // The summary is the action, the data, then the first EXTRA_EMAIL address and the
            // package, each added only when present. The e-mail rows therefore read "mailto:"
            // followed by a separate address.
            String[] mail = intent.getStringArrayExtra(Intent.EXTRA_EMAIL);
            assertEquals(fired[i], intent.getAction() + " " + intent.getDataString()
                    + (mail == null ? "" : " " + mail[0]) + (intent.getPackage() == null ? "" : " " + intent.getPackage()));
            // Each row must also close its sheet.
            assertFalse(sheet.isShowing());
        }
    }

    @Test
    public void contactAndSocialRowsFireTheirIntentsAndCloseTheSheet() {
        // an app for calls, messages, mail and pages, and WhatsApp
        ShadowPackageManager apps = shadowOf(activity.getPackageManager());
        // One filter with three actions and four schemes is registered for both components. The
        // second component's package is the one the chat row's expected string ends with, so that
        // targeted intent also resolves.
        IntentFilter filter = new IntentFilter();
        for (String action : new String[] {Intent.ACTION_DIAL, Intent.ACTION_SENDTO, Intent.ACTION_VIEW}) {
            filter.addAction(action);
        }
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : new String[] {"tel", "smsto", "mailto", "https"}) {
            filter.addDataScheme(scheme);
        }
        for (ComponentName app : new ComponentName[] {new ComponentName("org.example.phone", "org.example.phone.Main"),
                new ComponentName("com.whatsapp", "com.whatsapp.Main")}) {
            apps.addActivityIfNotPresent(app);
            apps.addIntentFilterForActivity(app, filter);
        }
        // Row ids and expected strings are paired by index, so both lists must keep the same order
        // and length.
        tapEachRow(() -> shadowOf(activity).clickMenuItem(R.id.action_contact),
                new int[] {R.id.reception_text, R.id.on_air_text, R.id.sms_text, R.id.what_sapp_text, R.id.news_email_text, R.id.marketing_email_text},
                "android.intent.action.DIAL tel:+000 00 000 0001", "android.intent.action.DIAL tel:+000 00 000 0002",
                "android.intent.action.SENDTO smsto:0004", "android.intent.action.VIEW https://api.whatsapp.com/send?phone=+000 00 000 0003 com.whatsapp",
                "android.intent.action.SENDTO mailto: news@station.example", "android.intent.action.SENDTO mailto: marketing@station.example");
        // The Social sheet is opened through the drawer handler rather than the toolbar menu.
        tapEachRow(() -> drawer(R.id.nav_social),
                new int[] {R.id.facebook_text, R.id.twitter_text, R.id.instagram_text, R.id.what_sapp_text, R.id.tik_tok_text, R.id.linked_in_text, R.id.you_tube_text},
                "android.intent.action.VIEW https://www.facebook.com/ExampleStation", "android.intent.action.VIEW https://www.twitter.com/ExampleStation",
                "android.intent.action.VIEW https://www.instagram.com/ExampleStation", "android.intent.action.VIEW https://api.whatsapp.com/send?phone=000000000003",
                "android.intent.action.VIEW https://www.tiktok.com/@examplestation", "android.intent.action.VIEW https://www.linkedin.com/company/examplestation",
                "android.intent.action.VIEW https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
    }
}
