// Stand-in for ExoPlayer's Player interface, with the members the files call: written for this project.
package player;

import java.util.List;

public interface MediaPlayer2 {
    void setMediaItems(List<MediaItem> items);

    void prepare();

    void setPlayWhenReady(boolean playWhenReady);

    void stop();

    void release();
}
