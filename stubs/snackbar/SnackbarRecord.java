// Stand-in for com.google.android.material.snackbar.SnackbarManager.SnackbarRecord (a queued snackbar):
// written for this project.
package snackbar;

import java.lang.ref.WeakReference;

public class SnackbarRecord {
    public int duration;
    public final WeakReference<SnackbarCallback> callback;

    public SnackbarRecord(int duration, SnackbarCallback callback) {
        this.duration = duration;
        this.callback = new WeakReference<>(callback);
    }
}
