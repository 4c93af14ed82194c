// Stand-in for ExoPlayer's PlayerView (the view a player is attached to; audio only here, so it shows no picture):
// written for this project.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    public Player player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
        // Only stored: unlike ExoPlayer's view, no playback controls are shown.
        this.player = player;
    }
}
