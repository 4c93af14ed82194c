// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (the state of a bottom sheet):
// written for this project. The sheet opens fully expanded.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public boolean expanded = true;
}
