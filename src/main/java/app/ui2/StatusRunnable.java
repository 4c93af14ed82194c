/*
 * Switches the home screen between its slider view and ad view in steps chosen by kind. Kind 0
 * checks connectivity and, when connected, posts kind 2 to the UI thread, and kind 1 posts kind 3
 * without a check. Kind 2 shows the ad view and hides the slider, and any other kind does the
 * reverse.
 */
package app.ui2;

import android.view.View;

public final class StatusRunnable implements Runnable {
    public final int kind;
    public final HomeFragment owner;

    public StatusRunnable(HomeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HomeFragment homeFragment = this.owner;
                // Without a connection nothing is posted, so both views keep their current
                // visibility.
                if (android.support.v4.media.session.AppHelpers.isNetworkConnected(homeFragment.context)) {
                    try {
                        // The try logs exceptions such as the NullPointerException raised when
                        // getActivity() returns null after the fragment has detached.
                        homeFragment.getActivity().runOnUiThread(new StatusRunnable(homeFragment, 2));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 1:
                HomeFragment homeFragment2 = this.owner;
                try {
                    homeFragment2.getActivity().runOnUiThread(new StatusRunnable(homeFragment2, 3));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 2:
                this.owner.sliderView.setVisibility(View.INVISIBLE);
                this.owner.adView.setVisibility(View.VISIBLE);
                return;
            default:
                this.owner.sliderView.setVisibility(View.VISIBLE);
                this.owner.adView.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
