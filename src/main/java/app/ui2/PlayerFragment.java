/*
 * Plays a single media address in an ExoPlayer view. onCreate reads the address from the "param2"
 * argument. onCreateView builds a SimpleExoPlayer, attaches it to the PlayerView, loads one
 * MediaItem and sets it to play once ready. onDestroy stops and releases the player and detaches
 * it from the view.
 */
package app.ui2;

import com.google.common.collect.ImmutableList;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.util.Assertions;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ui.PlayerView;

public class PlayerFragment extends Fragment {
    public Context context;
    public SimpleExoPlayer player;
    public PlayerView playerView;
    public String mediaUrl;

    public PlayerFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = this.arguments;
        if (arguments != null) {
            // mediaUrl stays null when the fragment has no arguments, and it is passed to
            // MediaItem.fromUri unchanged.
            this.mediaUrl = arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131558487, container, false);
        context = getContext();
        playerView = (PlayerView) view.findViewById(2131362167);

        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context);
        // Mirrors the builder's own build guard: checkState throws if buildCalled is already set,
        // so marking it here makes a second build from this builder fail the same check.
        Assertions.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        player = new SimpleExoPlayer(builder);
        playerView.setPlayer(player);

        MediaItem mediaItem = MediaItem.fromUri(mediaUrl);
        player.setMediaItems(ImmutableList.of(mediaItem));
        player.prepare();
        player.setPlayWhenReady(true);

        return view;
    }

    @Override
    public final void onDestroy() {
        if (player != null) {
            player.setPlayWhenReady(true);
            player.verifyApplicationThread();
            // The player is stopped and released before the field and the view's reference are
            // cleared, and the null check keeps a repeated onDestroy from touching a released
            // player.
            player.core.stop();
            player.release();
            player = null;
            playerView.setPlayer(null);
            playerView = null;
        }
        // Setting mCalled stands in for super.onDestroy(), which the Fragment checks for
        // afterwards.
        mCalled = true;
    }
}
