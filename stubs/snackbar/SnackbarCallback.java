// Stand-in for com.google.android.material.snackbar.SnackbarManager.Callback (how the queue shows and
// dismisses a snackbar): written for this project.
package snackbar;

public interface SnackbarCallback {
    void show();

    void dismiss(int event);
}
