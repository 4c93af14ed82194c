package app.ui2;

import android.widget.Toast;

import com.google.android.gms.internal.ads.SingleItemCallback;

/**
 * Indices 0 and 1 show the same generic message, and any other index shows "Network Error". rh.owner
 * must hold a ShowDetailFragment or the cast fails.
 */
public final class ShowErrorRunnable implements Runnable {
    public final int caseIndex;
    public final SingleItemCallback rh;

    public ShowErrorRunnable(SingleItemCallback handler, int i) {
        this.caseIndex = i;
        this.rh = handler;
    }

    @Override
    public final void run() {
        int i = this.caseIndex;
        if (i == 0) {
            Toast.makeText(((ShowDetailFragment) this.rh.owner).getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
        } else if (i == 1) {
            Toast.makeText(((ShowDetailFragment) this.rh.owner).getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(((ShowDetailFragment) this.rh.owner).getContext(), "Network Error", Toast.LENGTH_SHORT).show();
        }
    }
}
