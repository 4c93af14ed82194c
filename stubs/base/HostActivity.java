// Stand-in for androidx.fragment.app.FragmentActivity (an activity that hosts fragments; also called
// app.base.HostActivity in the files): written for this project.
package base;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class HostActivity extends Activity {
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
