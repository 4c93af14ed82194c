// Stand-in for ExoPlayer's ExtractorMediaSource: written for this project.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import java.util.Collections;

public final class ExtractorMediaSource extends MediaSource {
    public ExtractorMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory,
                                DefaultExtractorsFactory extractorsFactory,
                                DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy, String customCacheKey,
                                int continueLoadingCheckIntervalBytes, Object tag) {
        // Only the user agent is kept, as a request header; the other arguments are ignored.
        super(uri, Collections.singletonMap("User-Agent", dataSourceFactory.userAgent));
    }
}
