// Stand-in for androidx.fragment.app.FragmentManager: written for this project.
// The activity's manager shows one fragment at a time in the view with id "fragment_container" of the
// activity's layout, and keeps a back stack that Back pops. A fragment's child manager holds the pages
// of a FragmentPagerAdapter. Fragments added without a container (dialogs) are kept until removed.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    final FragmentActivity host;
    /** The fragment in the container, and the ones it hid with addToBackStack (latest last). */
    Fragment current;
    final ArrayList<Fragment> backStack = new ArrayList<>();
    /** Fragments added without the container: dialogs and pager pages. */
    final ArrayList<Fragment> added = new ArrayList<>();

    public FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    ViewGroup container() {
        int id = host.getResources().getIdentifier("fragment_container", "id", host.getPackageName());
        ViewGroup container = host.findViewById(id);
        if (container == null) {
            throw new IllegalStateException("No view with id fragment_container in the activity's layout");
        }
        return container;
    }

    /** Puts fragment in the container in place of the current one, which ends or waits on the back stack. */
    void replace(Fragment fragment, String tag, boolean addToBackStack, int transition) {
        ViewGroup container = container();
        if (current != null) {
            if (addToBackStack) {
                current.onPause();
                container.removeView(current.view);
                backStack.add(current);
            } else {
                current.end();
            }
        }
        current = fragment;
        fragment.attach(this, tag);
        View view = fragment.createView(container);
        if (view != null) {
            container.addView(view);
            if (transition == BackStackRecord.TRANSIT_FRAGMENT_FADE) {
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(150);
            }
        }
        fragment.onStart();
    }

    /** Adds a fragment that has no place in the container (a dialog). */
    void add(Fragment fragment, String tag) {
        added.add(fragment);
        fragment.attach(this, tag);
        fragment.createView(null);
        fragment.onStart();
    }

    void remove(Fragment fragment) {
        if (added.remove(fragment)) {
            fragment.end();
        }
    }

    /** Back: ends the fragment shown and shows the one it hid. Returns false when the stack is empty. */
    public boolean popBackStack() {
        if (backStack.isEmpty()) {
            return false;
        }
        current.end();
        current = backStack.remove(backStack.size() - 1);
        if (current.view != null) {
            container().addView(current.view);
        }
        return true;
    }

    /** The host goes away: every fragment ends. */
    public void endAll() {
        if (current != null) {
            current.end();
            current = null;
        }
        for (Fragment fragment : backStack) {
            fragment.end();
        }
        backStack.clear();
        ArrayList<Fragment> left = new ArrayList<>(added);
        added.clear();
        for (Fragment fragment : left) {
            fragment.end();
        }
    }
}
