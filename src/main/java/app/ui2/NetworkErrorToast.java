/*
 * Posted by FeedCallback's advert branch to show a short "Network Error" toast on the
 * HomeFragment's context. Mode 1 marks an unsuccessful response and mode 0 a false success flag,
 * but both branches show the same text.
 */
package app.ui2;

import android.widget.Toast;

@SuppressWarnings("unused")
public final class NetworkErrorToast implements Runnable {
    public final int mode;
    public final FeedCallback owner;

    public NetworkErrorToast(FeedCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                Toast.makeText(owner.owner.context, "Network Error", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(owner.owner.context, "Network Error", Toast.LENGTH_SHORT).show();
        }
    }
}
