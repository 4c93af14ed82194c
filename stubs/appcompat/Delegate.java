// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle.Delegate (the toggle's access to the action bar):
// written for this project.
package appcompat;

import android.graphics.drawable.Drawable;

public interface Delegate {
    boolean isNavigationVisible();

    void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes);
}
