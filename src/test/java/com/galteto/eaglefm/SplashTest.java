package com.galteto.eaglefm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galteto.eaglefm.activity.FallbackActivity;
import com.galteto.eaglefm.activity.MainActivity;
import com.galteto.eaglefm.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StationServer;

/** J1 Splash: the splash request stores the stream address and opens the main screen, or the web fallback. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static Intent next(SplashScreenActivity splash) {
        Station.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void storesTheStreamAddressAndOpensTheMainScreen() {
        Station.up();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertEquals("https://radio.example/media/live.wav",
                splash.getSharedPreferences("com.galteto.eaglefm.stream_pref", 0).getString("stream", null));
    }

    @Test
    public void opensTheWebFallbackWhenTheStationDoesNotAnswer() {
        StationServer server = Station.up();
        server.available = false;
        try {
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            assertEquals(FallbackActivity.class.getName(), next(splash).getComponent().getClassName());
        } finally {
            server.available = true;
        }
    }
}
