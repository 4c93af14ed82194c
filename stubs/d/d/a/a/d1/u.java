// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy: written for this project.
package d.d.a.a.d1;

public final class u {
}
