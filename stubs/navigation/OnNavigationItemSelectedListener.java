// Stand-in for com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener (also
// called navigation.SelectionListener in the files): written for this project.
package navigation;

import android.view.MenuItem;

public interface OnNavigationItemSelectedListener {
    boolean onNavigationItemSelected(MenuItem item);
}
