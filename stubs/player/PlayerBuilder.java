// Stand-in for ExoPlayer's SimpleExoPlayer.Builder: written for this project.
package player;

import android.content.Context;

import util.Checks;

public final class PlayerBuilder {
    public final Context context;
    /** Set once the player is built: a builder builds one player. */
    public boolean built;

    public PlayerBuilder(Context context) {
        this.context = context;
    }

    public PlayerImpl build() {
        Checks.checkState(!built);
        built = true;
        return new PlayerImpl(this);
    }
}
