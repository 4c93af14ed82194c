// Stand-in for com.google.android.material.snackbar.Snackbar (a short notice at the bottom of the screen), with
// the fields HomeFragment reads: written for this project.
// Shown, its view is added at the bottom of the parent; dismissed, it is removed.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

public class Snackbar {
    /** Styles that pick the content layout: button style, text view style. */
    public static final int[] SNACKBAR_BUTTON_STYLE_ATTRS = {android.R.attr.buttonStyle, android.R.attr.textViewStyle};

    public final ViewGroup view;
    /** -2 indefinite, -1 short, 0 long, or milliseconds. */
    public int duration;
    public boolean hasAction;
    public final AccessibilityManager accessibilityManager;
    public final SnackbarManager.Callback managerCallback;
    final ViewGroup parent;

    public Snackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
        this.parent = parent;
        FrameLayout layout = new FrameLayout(context);
        layout.setBackgroundColor(0xFF323232);
        layout.addView(content);
        view = layout;
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        managerCallback = new SnackbarManager.Callback() {
            @Override
            public void show() {
                // The view is added at once, without the slide-in animation Material plays, and
                // dismiss likewise removes it at once.
                Snackbar.this.parent.addView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                SnackbarManager.getInstance().onShown(this);
            }

            @Override
            public void dismiss(int event) {
                Snackbar.this.parent.removeView(view);
                SnackbarManager.getInstance().onDismissed(this);
            }
        };
    }
}
