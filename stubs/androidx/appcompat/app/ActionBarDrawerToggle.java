// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle (ties the drawer to the toolbar's navigation icon):
// written for this project. The icon opens and closes the drawer; the drawer's state turns the icon.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    /** The toggle's access to the action bar. */
    public interface Delegate {
        boolean isNavigationVisible();

        void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes);
    }

    public final DrawerArrowDrawable mSlider;
    public final Delegate mActivityImpl;
    /**
     * Fixed at 0 in this stub. The real toggle keeps the open and close description string ids
     * that its Toolbar constructor takes as two extra arguments.
     */
    public final int mOpenDrawerContentDescRes = 0;
    public final int mCloseDrawerContentDescRes = 0;
    public boolean mWarnedForDisplayHomeAsUp;
    final DrawerLayout drawer;

    public ActionBarDrawerToggle(final Activity activity, DrawerLayout drawer, Toolbar toolbar) {
        this.drawer = drawer;
        mSlider = new DrawerArrowDrawable(toolbar.getContext());
        // The up indicator goes through the framework action bar the toolbar has become.
        mActivityImpl = new Delegate() {
            @Override
            public boolean isNavigationVisible() {
                android.app.ActionBar bar = activity.getActionBar();
                return bar != null && (bar.getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0;
            }

            @Override
            public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
                android.app.ActionBar bar = activity.getActionBar();
                if (bar != null) {
                    bar.setHomeAsUpIndicator(upDrawable);
                    bar.setHomeActionContentDescription(contentDescRes);
                }
            }
        };
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View drawerView = ActionBarDrawerToggle.this.drawer.findDrawerWithGravity(DrawerLayout.START);
                if (drawerView != null && ActionBarDrawerToggle.this.drawer.isDrawerOpen(drawerView)) {
                    ActionBarDrawerToggle.this.drawer.closeDrawers();
                } else {
                    ActionBarDrawerToggle.this.drawer.openDrawer(DrawerLayout.START);
                }
            }
        });
    }

    public void setPosition(float position) {
        mSlider.setProgress(position);
    }

    /**
     * The real toggle also moves the icon step by step as the drawer slides. This stub only jumps
     * between the two end states.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1f);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0f);
    }
}
