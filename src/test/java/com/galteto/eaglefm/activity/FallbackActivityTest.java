/*
 * Builds FallbackActivity with no intent and no server, and checks that creating it already loaded
 * the station site into its WebView with JavaScript enabled.
 */
package com.galteto.eaglefm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FallbackActivityTest {
    @Test
    public void loadsTheStationSiteWithJavaScript() {
        FallbackActivity activity = Robolectric.buildActivity(FallbackActivity.class).setup().get();
        assertEquals("https://www.sunriseradio.example", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
    }
}
