// Stand-in for ExoPlayer's SimpleExoPlayer under its older obfuscated name and members: written for this project.
package d.d.a.a;

import android.content.Context;

import d.d.a.a.z0.w;

import player.PlayerBuilder;
import player.PlayerImpl;

public final class p0 extends PlayerImpl {
    public p0(Context context) {
        super(new PlayerBuilder(context));
    }

    /** = prepare(MediaSource). */
    public void y(w source) {
        setMediaSource(source);
        prepare();
    }

    /** = setPlayWhenReady(boolean). */
    public void a(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    /** = getPlayWhenReady(). */
    public boolean g() {
        return getPlayWhenReady();
    }

    /** = release(). */
    public void z() {
        release();
    }
}
