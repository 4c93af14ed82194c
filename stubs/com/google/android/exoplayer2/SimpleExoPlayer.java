// Stand-in for ExoPlayer's SimpleExoPlayer: plays its media source with android.media.MediaPlayer. Written for this
// project.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Looper;
import android.util.Log;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;
import java.util.List;

public class SimpleExoPlayer implements Player {
    public static final class Builder {
        public final Context context;
        /** Set once the player is built: a builder builds one player. */
        public boolean buildCalled;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            Assertions.checkState(!buildCalled);
            buildCalled = true;
            return new SimpleExoPlayer(this);
        }
    }

    /** The inner player; this class does the work itself. */
    public final Player core = this;
    public final Context context;
    public final Looper looper;
    public MediaSource source;
    public MediaPlayer mediaPlayer;
    public boolean playWhenReady;
    public boolean prepared;

    public SimpleExoPlayer(Builder builder) {
        this.context = builder.context;
        this.looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
    }

    /** Plays the first item; the files pass one. */
    @Override
    public void setMediaItems(List<MediaItem> items) {
        // Items after the first are dropped, unlike ExoPlayer, which queues them all as a
        // playlist.
        setMediaSource(items.isEmpty() ? null : new MediaSource(items.get(0).uri, null));
    }

    public void setMediaSource(MediaSource source) {
        this.source = source;
    }

    public void prepare(MediaSource source) {
        setMediaSource(source);
        prepare();
    }

    /** Starts preparing the source; playback starts once it is prepared, if playWhenReady is set. */
    @Override
    public void prepare() {
        // Every call releases any earlier MediaPlayer and starts a new one, so a repeated prepare
        // reloads the source from the start, unlike ExoPlayer, where prepare does nothing unless
        // the player is idle.
        stop();
        if (source == null || source.uri == null) {
            return;
        }
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        player.setOnPreparedListener(ready -> {
            if (ready == mediaPlayer) {
                this.prepared = true;
                if (playWhenReady) {
                    ready.start();
                }
            }
        });
        // Errors are only logged: no listener hears of them and the player does not enter an error
        // state as ExoPlayer's does.
        player.setOnErrorListener((failed, what, extra) -> {
            Log.w("Player", "Playback error " + what + "/" + extra + " for " + source.uri);
            return true;
        });
        try {
            player.setDataSource(context, source.uri, source.headers);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.w("Player", "Cannot play " + source.uri, e);
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (prepared) {
            if (playWhenReady && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            } else if (!playWhenReady && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** Stops playback; prepare() starts the source again. */
    @Override
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    public void release() {
        stop();
        source = null;
    }

    /** The player is used on the thread that built it. */
    public void verifyApplicationThread() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }
}
