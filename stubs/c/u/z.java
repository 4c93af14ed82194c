// Stand-in for ExoPlayer's ExoPlayerFactory under its obfuscated name: written for this project.
package c.u;

import android.content.Context;

import d.d.a.a.b1.d_2;
import d.d.a.a.p0;

public final class z {
    /** = newSimpleInstance(context, trackSelector). */
    public static p0 y0(Context context, d_2 trackSelector) {
        return new p0(context);
    }
}
