/*
 * Ends a podcast request that produced no list to show. For kinds 0 and 1, it hides the progress
 * bar and switches the fragment to its empty state. For any other kind, it first shows a "Network
 * Error" toast. owner.second must be a PodcastFragment whose views onCreateView has already set,
 * and the view changes mean it must run on the main thread.
 */
package app.ui2;

import app.util.MultiHandler;

import android.view.View;
import android.widget.Toast;

public final class HideProgressTask implements Runnable {
    public final int kind;
    public final MultiHandler owner;
    public HideProgressTask(MultiHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final void run() {
        switch (kind){
            case 0:
                final PodcastFragment f1 = (PodcastFragment) owner.second;
                f1.progressBar.setVisibility(View.GONE);
                PodcastFragment.showEmptyState(f1);
                break;
            case 1:
                final PodcastFragment f2 = (PodcastFragment) owner.second;
                f2.progressBar.setVisibility(View.GONE);
                PodcastFragment.showEmptyState(f2);
                break;
            default:
                final PodcastFragment f3 = (PodcastFragment) owner.second;
                Toast.makeText(f3.getContext(), "Network Error", Toast.LENGTH_SHORT).show();
                f3.progressBar.setVisibility(View.GONE);
                // showEmptyState also drops the fragment's adapter, so code holding
                // PodcastFragment.adapter after this must expect null.
                PodcastFragment.showEmptyState(f3);
        }
    }
}
