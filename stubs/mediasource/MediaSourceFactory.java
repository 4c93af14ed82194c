// Stand-in for ExoPlayer's media source factory (DefaultMediaSourceFactory.createMediaSource): written for this project.
package mediasource;

import player.MediaItem;

public final class MediaSourceFactory {
    public static MediaSource create(MediaItem item) {
        return new MediaSource(item.uri, null);
    }
}
