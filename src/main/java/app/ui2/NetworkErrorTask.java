/*
 * Runnable that resets a FridayLineupFragment after a load ends: it hides the progress bar and
 * calls showEmptyState. Kinds 0 and 1 behave the same way; any other kind first shows a short
 * "Network Error" toast. The fragment is read from owner.second, so that field must hold a
 * FridayLineupFragment or the cast throws.
 */
package app.ui2;

import android.view.View;
import android.widget.Toast;
import app.util.MultiHandler;

public final class NetworkErrorTask implements Runnable {
    /**
     * Any kind other than 0 or 1 takes the branch with the toast.
     */
    public final int kind;
    public final MultiHandler owner;

    public NetworkErrorTask(MultiHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:

                MultiHandler multiHandler = owner;
                ((FridayLineupFragment) multiHandler.second).progressBar.setVisibility(View.GONE);

                FridayLineupFragment.showEmptyState((FridayLineupFragment) multiHandler.second);
                return;
            case 1:
                MultiHandler multiHandler2 = this.owner;
                ((FridayLineupFragment) multiHandler2.second).progressBar.setVisibility(View.GONE);
                FridayLineupFragment.showEmptyState((FridayLineupFragment) multiHandler2.second);
                return;
            default:
                MultiHandler multiHandler3 = this.owner;
                // The toast takes the fragment's context; getContext returns null once the
                // fragment is detached.
                Toast.makeText(((FridayLineupFragment) multiHandler3.second).getContext(), "Network Error", Toast.LENGTH_SHORT).show();
                ((FridayLineupFragment) multiHandler3.second).progressBar.setVisibility(View.GONE);

                FridayLineupFragment.showEmptyState((FridayLineupFragment) multiHandler3.second);
                return;
        }
    }
}
