// Stand-in for ExoPlayer's Player interface, with the members the files call: written for this project.
package com.google.android.exoplayer2;

import java.util.List;

public interface Player {
    void setMediaItems(List<MediaItem> items);

    void prepare();

    void setPlayWhenReady(boolean playWhenReady);

    void stop();

    void release();
}
