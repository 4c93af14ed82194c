/*
 * Shows a toast for an About request that did not succeed, chosen by kind. Kind 0 or 1 gives
 * "Something went wrong", and any other value gives "Network Error". owner.owner must be an
 * AboutFragment, or each branch throws ClassCastException.
 */
package app.ui2;

import common.ResponseCallback;

import android.widget.Toast;

public final class ErrorToastTask implements Runnable {
    public final int kind;
    public final ResponseCallback owner;
    public ErrorToastTask(ResponseCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final void run() {
        switch (kind){
            case 0:
                Toast.makeText(((AboutFragment) owner.owner).getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(((AboutFragment) owner.owner).getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(((AboutFragment) owner.owner).getContext(), "Network Error", Toast.LENGTH_SHORT).show();
        }
    }
}
