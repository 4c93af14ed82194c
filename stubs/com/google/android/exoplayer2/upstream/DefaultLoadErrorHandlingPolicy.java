// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy: written for this project.
package com.google.android.exoplayer2.upstream;

public final class DefaultLoadErrorHandlingPolicy {
}
