// Stand-in for androidx.fragment.app.BackStackRecord, a fragment transaction: written for this project.
// replace(fragment, tag) puts the fragment in the host's fragment container; add(fragment, tag) and
// remove(fragment) serve dialogs.
package androidx.fragment.app;

public class BackStackRecord {
    public static final int TRANSIT_FRAGMENT_FADE = 4099;
    public int mTransition;
    final FragmentManager manager;
    Fragment fragment;
    String tag;
    boolean replace;
    boolean removal;
    boolean addToBackStack;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public BackStackRecord replace(Fragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
        replace = true;
        return this;
    }

    public BackStackRecord add(Fragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
        return this;
    }

    public BackStackRecord remove(Fragment fragment) {
        this.fragment = fragment;
        removal = true;
        return this;
    }

    public BackStackRecord addToBackStack() {
        addToBackStack = true;
        return this;
    }

    /** commit() / commitAllowingStateLoss(); runs at once. */
    public int commitInternal(boolean allowStateLoss) {
        if (removal) {
            manager.remove(fragment);
        } else if (replace) {
            manager.replace(fragment, tag, addToBackStack, mTransition);
        } else {
            manager.add(fragment, tag);
        }
        return addToBackStack ? manager.backStack.size() - 1 : -1;
    }
}
