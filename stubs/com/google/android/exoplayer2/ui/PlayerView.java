// Stand-in for ExoPlayer's PlayerView (the view a player is attached to; audio only here, so it shows no picture):
// written for this project.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import player.MediaPlayer2;

public class PlayerView extends FrameLayout {
    public MediaPlayer2 player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(MediaPlayer2 player) {
        this.player = player;
    }
}
