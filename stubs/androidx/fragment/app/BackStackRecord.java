// Stand-in for androidx.fragment.app.BackStackRecord, a fragment transaction (also called androidx.fragment.app.a
// in the compiled files): written for this project.
// i(fragment, tag) = replace in the host's fragment container, f = transition, c() = addToBackStack(null),
// e(allowStateLoss) = commit. add(fragment, tag) and remove(fragment) serve dialogs.
package androidx.fragment.app;

public class BackStackRecord {
    /** Transition, e.g. 4099 = TRANSIT_FRAGMENT_FADE. */
    public int f;
    final FragmentManager manager;
    Fragment fragment;
    String tag;
    boolean replace;
    boolean removal;
    boolean addToBackStack;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    // replace(container, fragment, tag)
    public BackStackRecord i(Fragment fragment, String tag) {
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

    // addToBackStack(null)
    public BackStackRecord c() {
        addToBackStack = true;
        return this;
    }

    // commit() / commitAllowingStateLoss(); runs at once
    public int e(boolean allowStateLoss) {
        if (removal) {
            manager.remove(fragment);
        } else if (replace) {
            manager.replace(fragment, tag, addToBackStack, f);
        } else {
            manager.add(fragment, tag);
        }
        return addToBackStack ? manager.backStack.size() - 1 : -1;
    }
}
