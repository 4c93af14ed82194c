// Stand-in for androidx.appcompat.widget.SearchView: written for this project. The framework search view, with
// its query hint, submit button and OnQueryTextListener.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
