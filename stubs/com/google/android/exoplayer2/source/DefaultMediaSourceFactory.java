// Stand-in for ExoPlayer's DefaultMediaSourceFactory (a media source for a media item): written for this project.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public final class DefaultMediaSourceFactory {
    public static MediaSource createMediaSource(MediaItem item) {
        return new MediaSource(item.uri, null);
    }
}
