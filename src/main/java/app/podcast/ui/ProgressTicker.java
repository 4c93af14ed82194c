/*
 * A repeating one-second tick for PlayerFragment that re-posts itself on the owner's handler. Kind
 * 0 mirrors playback as a 0–100 percentage and the elapsed time. Kind 1 stores the raw position in
 * savedPosition and shows it as minutes and seconds.
 */
package app.podcast.ui;

import java.util.concurrent.TimeUnit;

public final class ProgressTicker implements Runnable {
    public final int kind;
    public final PlayerFragment owner;

    public ProgressTicker(PlayerFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        PlayerFragment owner = this.owner;
        switch (kind) {
            case 0:
                if (owner.mediaPlayer.isPlaying()) {
                    // Example: position 45,000 ms of 180,000 gives 0.25 × 100 = 25. Because the
                    // re-post happens only while playing, ticking stops once playback pauses or
                    // ends.
                    owner.seekBar.setProgress((int) ((((float) owner.mediaPlayer.getCurrentPosition()) / ((float) owner.mediaPlayer.getDuration())) * 100.0f));
                    owner.handler.postDelayed(owner.progressTicker, 1000L);
                }
                // The time text is still refreshed on the last tick after playback has stopped.
                long position = owner.mediaPlayer.getCurrentPosition();
                owner.currentTimeView.setText(PlayerFragment.formatTime(position));
                break;
            default:
                // Kind 1 re-posts whatever the playback state. An exception before postDelayed is
                // swallowed and ends the chain, since the re-post is skipped.
                try {
                    owner.savedPosition = owner.mediaPlayer.getCurrentPosition();
                    owner.seekBar.setProgress(owner.savedPosition);
                    // Example: 177,000 ms gives 2 minutes and 177 % 60 = 57 seconds, so "2:57".
                    owner.currentTimeView.setText(String.format("%d:%02d", Long.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) owner.savedPosition)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) owner.savedPosition) % 60)));
                    owner.handler.postDelayed(this, 1000L);
                } catch (Exception e) {}
                break;
        }
    }
}
