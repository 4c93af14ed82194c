/*
 * Passes the MediaPlayer's buffering percentage (0–100) to the owner's seek bar as secondary
 * progress, which fits the seek bar's max of 100.
 */
package app.podcast.ui;

import android.media.MediaPlayer;

public final class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final PlayerFragment owner;

    public BufferingListener(PlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        owner.seekBar.setSecondaryProgress(percent);
    }
}
