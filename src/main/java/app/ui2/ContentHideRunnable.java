/*
 * Runnable that hides the first layout of the fragment reached through its ShowsResponseCallback;
 * mode 0 or 1 only hides it, and any other mode first shows a short "Network Error" toast.
 */
package app.ui2;

import android.widget.Toast;

@SuppressWarnings("unused")
public final class ContentHideRunnable implements Runnable {
    public final int mode;
    public final ShowsResponseCallback owner;

    public ContentHideRunnable(ShowsResponseCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0x0:
                owner.owner.hideLayoutOne();
                return;
            case 0x1:
                owner.owner.hideLayoutOne();
                return;
            default:
                // Only this branch tells the user anything; the layout is hidden in every mode.
                Toast.makeText(owner.owner.context, "Network Error", Toast.LENGTH_SHORT).show();
                owner.owner.hideLayoutOne();
        }
    }
}
