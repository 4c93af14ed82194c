// Stand-in for Glide's DownsampleStrategy: written for this project.
package m1;

public final class n_2 {
    /** = FIT_CENTER. */
    public static final n_2 c = new n_2();
}
