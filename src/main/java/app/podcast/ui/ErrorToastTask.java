/*
 * A Runnable that shows podcast-lookup error toasts, taking its contexts from the
 * SingleItemCallback it holds.
 */
package app.podcast.ui;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.internal.ads.SingleItemCallback;
import com.galteto.eaglefm.activity.MainActivity;

/**
 * Kinds 0 and 1 show the same long "Podcast not found" toast. Any other kind first shows a short
 * "Network Error" using owner.context as the context.
 */
public final class ErrorToastTask implements Runnable {
    public final int kind;
    public final SingleItemCallback owner;

    public ErrorToastTask(SingleItemCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // owner.owner must be a MainActivity, and its self field is the toast context; any
                // other type makes the cast throw ClassCastException.
                Toast.makeText(((MainActivity) this.owner.owner).self, "Podcast not found", Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(((MainActivity) this.owner.owner).self, "Podcast not found", Toast.LENGTH_LONG).show();
                return;
            default:
                {
                    SingleItemCallback owner = this.owner;
                    Toast.makeText((Context) owner.context, "Network Error", Toast.LENGTH_SHORT).show();
                    // Every kind other than 0 and 1 therefore ends with the same long toast that
                    // kinds 0 and 1 show.
                    Toast.makeText(((MainActivity) owner.owner).self, "Podcast not found", Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
