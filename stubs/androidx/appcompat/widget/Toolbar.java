// Stand-in for androidx.appcompat.widget.Toolbar: written for this project. The framework toolbar, so that it
// can become the activity's action bar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
