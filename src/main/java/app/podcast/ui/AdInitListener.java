package app.podcast.ui;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Handed to MobileAds' initialize; nothing waits for the ads to be ready, so it does nothing.
 */
public final class AdInitListener implements OnInitializationCompleteListener {
}
