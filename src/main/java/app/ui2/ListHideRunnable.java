/*
 * Runnable that hides the third layout of the fragment reached through its NewsResponseCallback;
 * mode 0 or 1 only hides it, and any other mode first shows a short "Network Error" toast.
 */
package app.ui2;

import android.widget.Toast;

@SuppressWarnings("unused")
public final class ListHideRunnable implements Runnable {
    public final int mode;
    public final NewsResponseCallback owner;

    public ListHideRunnable(NewsResponseCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0x0:
                owner.owner.hideLayoutThree();
                return;
            case 0x1:
                owner.owner.hideLayoutThree();
                return;
            // Only this branch tells the user anything; the layout is hidden in every mode.
            default:
                Toast.makeText(owner.owner.context, "Network Error", Toast.LENGTH_SHORT).show();
                owner.owner.hideLayoutThree();
        }
    }
}
