// Stand-in for ExoPlayer's DefaultTrackSelector (a single audio track here, so nothing to select): written for this
// project.
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector {
}
