/*
 * Keeps two parallel lists that addFragment grows together, so a page's fragment and its title
 * share one index; the pager reads the count, the pages and the titles from them.
 */
package app.feed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The week schedule's pages, one line-up fragment per day, with the day names as tab titles in
 * the order they were added.
 */
public final class WeekPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public WeekPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * Adding both in one call keeps the two lists the same length, which getItem and getPageTitle
     * rely on when they index them with the same position.
     */
    public final void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
