// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout: written for this project. A plain container
// that places its children by layout_gravity.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
