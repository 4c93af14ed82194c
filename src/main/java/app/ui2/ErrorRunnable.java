/*
 * Runs one of three UI reactions for the callback it holds, chosen by kind. Kinds 0 and 1 both
 * call hideLayoutTwo on the callback's owner, and any other kind first shows a short "Network
 * Error" toast and then does the same.
 */
package app.ui2;

import android.widget.Toast;

public final class ErrorRunnable implements Runnable {
    public final int kind;
    public final FeedCallback owner;

    public ErrorRunnable(FeedCallback feedCallback, int i) {
        this.kind = i;
        this.owner = feedCallback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.owner.hideLayoutTwo();
                return;
            case 1:
                this.owner.owner.hideLayoutTwo();
                return;
            default:
                Toast.makeText(this.owner.owner.context, "Network Error", Toast.LENGTH_SHORT).show();
                this.owner.owner.hideLayoutTwo();
                return;
        }
    }
}
