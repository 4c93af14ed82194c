/*
 * Handles a failed Tuesday lineup load. It hides the progress bar of the LineupFragment held in
 * rh.second and switches it to its empty state, and for any caseIndex other than 0 or 1 it first
 * shows a "Network Error" toast. It changes views, so it must run on the UI thread.
 */
package app.ui2;

import android.view.View;
import android.widget.Toast;

import app.util.MultiHandler;

public final class TuesdayErrorRunnable implements Runnable {
    public final int caseIndex;
    public final MultiHandler rh;

    public TuesdayErrorRunnable(MultiHandler multiHandler, int i) {
        this.caseIndex = i;
        this.rh = multiHandler;
    }

    @Override
    public final void run() {
        int i = this.caseIndex;
        // Indices 0 and 1 take identical paths.
        if (i == 0) {
            ((LineupFragment) this.rh.second).progressBar.setVisibility(View.GONE);
            LineupFragment.showEmptyState((LineupFragment) this.rh.second);
        } else if (i == 1) {
            ((LineupFragment) this.rh.second).progressBar.setVisibility(View.GONE);
            LineupFragment.showEmptyState((LineupFragment) this.rh.second);
        } else {
            Toast.makeText(((LineupFragment) this.rh.second).getContext(), "Network Error", Toast.LENGTH_SHORT).show();
            ((LineupFragment) this.rh.second).progressBar.setVisibility(View.GONE);
            LineupFragment.showEmptyState((LineupFragment) this.rh.second);
        }
    }
}
