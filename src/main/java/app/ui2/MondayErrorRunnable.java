/*
 * Handles a failed Monday lineup load. It hides the progress bar of the MondayLineupFragment in
 * rh.second and switches that fragment to its empty state, and for any caseIndex other than 0 or 1
 * it first shows a "Network Error" toast. It changes views, so it must run on the UI thread.
 */
package app.ui2;

import android.view.View;
import android.widget.Toast;

import app.util.MultiHandler;

public final class MondayErrorRunnable implements Runnable {
    public final int caseIndex;
    /**
     * rh.second must be a MondayLineupFragment whose onCreateView has run, or the cast or
     * showEmptyState fails.
     */
    public final MultiHandler rh;

    public MondayErrorRunnable(MultiHandler multiHandler, int i) {
        this.caseIndex = i;
        this.rh = multiHandler;
    }

    @Override
    public final void run() {
        int i = this.caseIndex;
        // Indices 0 and 1 take identical paths.
        if (i == 0) {
            ((MondayLineupFragment) this.rh.second).progressBar.setVisibility(View.GONE);
            MondayLineupFragment.showEmptyState((MondayLineupFragment) this.rh.second);
        } else if (i == 1) {
            ((MondayLineupFragment) this.rh.second).progressBar.setVisibility(View.GONE);
            MondayLineupFragment.showEmptyState((MondayLineupFragment) this.rh.second);
        } else {
            Toast.makeText(((MondayLineupFragment) this.rh.second).getContext(), "Network Error", Toast.LENGTH_SHORT).show();
            ((MondayLineupFragment) this.rh.second).progressBar.setVisibility(View.GONE);
            MondayLineupFragment.showEmptyState((MondayLineupFragment) this.rh.second);
        }
    }
}
