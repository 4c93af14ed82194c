// Stand-in for ExoPlayer's ExtractorMediaSource under its obfuscated name: written for this project.
package d.d.a.a.z0;

import android.net.Uri;

import java.util.Collections;

import d.d.a.a.d1.r;
import d.d.a.a.d1.u;
import d.d.a.a.v0.e_2;

import mediasource.MediaSource;

public final class w extends MediaSource {
    public w(Uri uri, r dataSourceFactory, e_2 extractorsFactory, u loadErrorHandlingPolicy, String customCacheKey,
             int continueLoadingCheckIntervalBytes, Object tag) {
        super(uri, Collections.singletonMap("User-Agent", dataSourceFactory.userAgent));
    }
}
