// Stand-in for ExoPlayer's MediaSource (where the player reads the media, with the request headers): written for this
// project.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import java.util.Map;

public class MediaSource {
    public final Uri uri;
    public final Map<String, String> headers;

    public MediaSource(Uri uri, Map<String, String> headers) {
        this.uri = uri;
        this.headers = headers;
    }
}
