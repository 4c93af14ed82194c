/*
 * Runnable that hides the titleTwo view of the fragment reached through its ShowsResponseCallback,
 * using GONE so the view also gives up its layout space; mode 0 or 1 only hides it, and any other
 * mode first shows a short "Network Error" toast.
 */
package app.ui2;

import android.view.View;
import android.widget.Toast;

@SuppressWarnings("unused")
public final class HideViewRunnable implements Runnable {
    public final int mode;
    public final ShowsResponseCallback owner;

    public HideViewRunnable(ShowsResponseCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0x0:
                owner.owner.titleTwo.setVisibility(View.GONE);
                return;
            case 0x1:
                owner.owner.titleTwo.setVisibility(View.GONE);
                return;
            default:
                Toast.makeText(owner.owner.context, "Network Error", Toast.LENGTH_SHORT).show();
                owner.owner.titleTwo.setVisibility(View.GONE);
        }
    }
}
