// Stand-in for ExoPlayer's DefaultExtractorsFactory (android.media.MediaPlayer reads the formats itself): written for
// this project.
package d.d.a.a.v0;

public final class e_2 {
}
