/*
 * Handles a failed Saturday lineup load. It hides the progress bar of the SaturdayLineupFragment
 * in rh.second and switches that fragment to its empty state, and for any caseIndex other than 0
 * or 1 it first shows a "Network Error" toast. Because it changes views, it must run on the UI
 * thread.
 */
package app.ui2;

import android.view.View;
import android.widget.Toast;

import app.util.MultiHandler;

public final class SaturdayErrorRunnable implements Runnable {
    public final int caseIndex;
    /**
     * rh.second must be a SaturdayLineupFragment whose onCreateView has run, or the cast or
     * showEmptyState fails.
     */
    public final MultiHandler rh;

    public SaturdayErrorRunnable(MultiHandler multiHandler, int i) {
        this.caseIndex = i;
        this.rh = multiHandler;
    }

    @Override
    public final void run() {
        int i = this.caseIndex;
        // Indices 0 and 1 take identical paths.
        if (i == 0) {
            ((SaturdayLineupFragment) this.rh.second).progressBar.setVisibility(View.GONE);
            SaturdayLineupFragment.showEmptyState((SaturdayLineupFragment) this.rh.second);
        } else if (i == 1) {
            ((SaturdayLineupFragment) this.rh.second).progressBar.setVisibility(View.GONE);
            SaturdayLineupFragment.showEmptyState((SaturdayLineupFragment) this.rh.second);
        } else {
            Toast.makeText(((SaturdayLineupFragment) this.rh.second).getContext(), "Network Error", Toast.LENGTH_SHORT).show();
            ((SaturdayLineupFragment) this.rh.second).progressBar.setVisibility(View.GONE);
            SaturdayLineupFragment.showEmptyState((SaturdayLineupFragment) this.rh.second);
        }
    }
}
