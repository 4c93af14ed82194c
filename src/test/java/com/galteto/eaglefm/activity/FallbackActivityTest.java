package com.galteto.eaglefm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galteto.eaglefm.Station;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StationServer;

@RunWith(RobolectricTestRunner.class)
public class FallbackActivityTest {
    /** When the splash screen cannot fetch the stream address, it opens the web fallback on the station's site. */
    @Test
    public void splashOfflineOpensTheFallbackOnTheStationSite() {
        StationServer server = Station.up();
        server.available = false;
        try {
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            Station.await(splash::isFinishing);
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(FallbackActivity.class.getName(), next.getComponent().getClassName());
            FallbackActivity activity = Robolectric.buildActivity(FallbackActivity.class, next).setup().get();
            assertEquals("https://www.sunriseradio.example", shadowOf(activity.webView).getLastLoadedUrl());
        } finally {
            server.available = true;
        }
    }

    @Test
    public void loadsTheStationSiteWithJavaScript() {
        FallbackActivity activity = Robolectric.buildActivity(FallbackActivity.class).setup().get();
        assertEquals("https://www.sunriseradio.example", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
    }
}
