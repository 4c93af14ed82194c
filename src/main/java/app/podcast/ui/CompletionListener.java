/*
 * When the episode finishes, this moves the owner's controls back to the start (seek bar 0, play
 * icon, time 0:00). It then resets the player to idle and clears prepared, so play/pause clicks
 * are ignored.
 */
package app.podcast.ui;

import android.media.MediaPlayer;

import com.galteto.eaglefm.R;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlayerFragment owner;

    public CompletionListener(PlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        PlayerFragment owner = this.owner;
        owner.seekBar.setProgress(0);
        owner.playPauseButton.setImageResource(R.drawable.ic_play_blue);
        owner.currentTimeView.setText("0:00");
        owner.mediaPlayer.reset();
        owner.prepared = false;
    }
}
