// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog written for this
// project. A dialog whose content sits at the bottom, full width.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class BottomSheetDialog extends Dialog {
    public BottomSheetBehavior behavior;

    public BottomSheetDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(View view) {
        // The view goes straight into the window, so unlike Material's sheet it cannot be swiped
        // down to close.
        super.setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ensureBehavior();
    }

    public void ensureBehavior() {
        if (behavior == null) {
            behavior = new BottomSheetBehavior();
        }
    }
}
