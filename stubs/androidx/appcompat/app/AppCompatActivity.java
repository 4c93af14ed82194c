// Stand-in for androidx.appcompat.app.AppCompatActivity: written for this project.
// The activity is its own delegate: setSupportActionBar makes the toolbar the framework action bar
// (the activity's theme must have no window action bar).
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    ActionBar supportActionBar;

    public AppCompatActivity getDelegate() {
        return this;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = toolbar == null ? null : new ActionBar(getActionBar());
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }
}
