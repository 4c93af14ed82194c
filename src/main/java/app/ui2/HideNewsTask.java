/*
 * Ends a news request that produced no list to show. For kinds 0 and 1, it hides the progress bar
 * and switches the fragment to its empty state. For any other kind, it first shows a "Network
 * Error" toast. owner.second must be a NewsFragment whose views onCreateView has already set, and
 * the view changes mean it must run on the main thread.
 */
package app.ui2;

import app.util.MultiHandler;

import android.view.View;
import android.widget.Toast;

public final class HideNewsTask implements Runnable {
    public final int             kind;
    public final MultiHandler owner;
    public HideNewsTask(MultiHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final void run() {
        switch (kind){
            case 0:
                final NewsFragment f1 = (NewsFragment) owner.second;
                f1.progressBar.setVisibility(View.GONE);
                NewsFragment.showEmptyState(f1);
                break;
            case 1:
                final NewsFragment f2 = (NewsFragment) owner.second;
                f2.progressBar.setVisibility(View.GONE);
                NewsFragment.showEmptyState(f2);
                break;
            default:
                final NewsFragment f3 = (NewsFragment) owner.second;
                // Only this branch warns the user. Kinds 0 and 1 end silently with the empty
                // state.
                Toast.makeText(f3.getContext(), "Network Error", Toast.LENGTH_SHORT).show();
                f3.progressBar.setVisibility(View.GONE);
                NewsFragment.showEmptyState(f3);
        }
    }
}
