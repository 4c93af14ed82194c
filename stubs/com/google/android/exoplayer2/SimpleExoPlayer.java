// Stand-in for ExoPlayer's SimpleExoPlayer, as the stream services call it: written for this project.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import player.PlayerBuilder;
import player.PlayerImpl;

public final class SimpleExoPlayer extends PlayerImpl {
    public SimpleExoPlayer(Context context) {
        super(new PlayerBuilder(context));
    }

    public void prepare(ExtractorMediaSource source) {
        setMediaSource(source);
        prepare();
    }
}
