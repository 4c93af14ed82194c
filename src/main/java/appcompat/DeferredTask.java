/*
 * Holds the MainActivity that posted it and, when run, starts the full-screen advert activity from
 * that activity.
 */
package appcompat;

import android.content.Intent;

import com.galteto.eaglefm.activity.FullscreenAdvertActivity;
import com.galteto.eaglefm.activity.MainActivity;

/**
 * Posted by MainActivity 20 s after start from the fifth launch on (kind 15): opens the
 * full-screen advert screen.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public DeferredTask(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The activity itself is the Intent's context, so the advert screen opens in the same
        // task.
        activity.startActivity(new Intent(activity, FullscreenAdvertActivity.class));
    }
}
