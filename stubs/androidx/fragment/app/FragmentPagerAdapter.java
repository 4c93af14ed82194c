// Stand-in for androidx.fragment.app.FragmentPagerAdapter (pages that are fragments of a child manager): written for this project.
// A page's fragment is attached and its view created the first time the pager shows it, then kept.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        if (fragment.host == null) {
            manager.added.add(fragment);
            fragment.attach(manager, null);
            View view = fragment.createView(container);
            if (view != null) {
                container.addView(view);
            }
            fragment.onStart();
        }
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).view == view;
    }
}
