package app.podcast.ui;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayerFragment owner;

    public PreparedListener(PlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Shows the duration and starts playback once preparation finishes; play() does nothing
        // if already playing.
        owner.prepared = true;
        owner.durationView.setText(PlayerFragment.formatTime(mediaPlayer.getDuration()));
        owner.play();
    }
}
