// Stand-in for androidx.viewpager.widget.ViewPager (shows one page of its adapter at a time): written for this project.
// Pages are made the first time they are shown and kept; setCurrentItem switches pages.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class ViewPager extends FrameLayout {
    /**
     * The real listener also has onPageScrolled and onPageScrollStateChanged. This stub has no
     * swiping or scrolling.
     */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    PagerAdapter adapter;
    Object[] pages;
    int current;
    final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        removeAllViews();
        this.adapter = adapter;
        pages = new Object[adapter == null ? 0 : adapter.getCount()];
        current = 0;
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (pages == null || pages.length == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, pages.length - 1));
        boolean changed = item != current;
        current = item;
        populate();
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(item);
            }
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    void populate() {
        // Only the current page is made here. The real pager also instantiates the neighbouring
        // pages within its offscreen limit, one on each side by default.
        if (pages[current] == null) {
            pages[current] = adapter.instantiateItem(this, current);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(adapter.isViewFromObject(child, pages[current]) ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pages != null && pages.length > 0) {
            populate();
        }
    }
}
