// Stand-in for ExoPlayer's DefaultExtractorsFactory (android.media.MediaPlayer reads the formats itself): written for
// this project.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
