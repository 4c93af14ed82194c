// Stand-in for ExoPlayer's MediaItem (the address of a piece of media): written for this project.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    public final Uri uri;

    public MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(uri == null ? null : Uri.parse(uri));
    }
}
