// Stand-in for ExoPlayer's DefaultTrackSelector (a single audio track here, so nothing to select): written for this
// project.
package d.d.a.a.b1;

public final class d_2 {
}
