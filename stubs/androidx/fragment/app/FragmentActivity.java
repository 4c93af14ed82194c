// Stand-in for androidx.fragment.app.FragmentActivity (an activity that hosts fragments): written for
// this project.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    /** Back pops the fragment back stack first. */
    @Override
    public void onBackPressed() {
        if (!fragmentManager.popBackStack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        fragmentManager.endAll();
        super.onDestroy();
    }
}
