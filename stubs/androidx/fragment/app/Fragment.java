// Stand-in for androidx.fragment.app.Fragment (a screen part with its own view and lifecycle): written for this project.
// FragmentManager runs each lifecycle method once per lifecycle step.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** Arguments (setArguments). */
    public Bundle arguments;
    /** Set by lifecycle methods that do not call super. */
    public boolean mCalled;
    /** The tag given when the fragment was added. */
    public String tag;

    FragmentActivity host;
    FragmentManager manager;
    View view;
    FragmentManager childManager;

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onStart() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public Context getContext() {
        return host;
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public View getView() {
        return view;
    }

    public FragmentManager getParentFragmentManager() {
        return manager;
    }

    public FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(host);
        }
        return childManager;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    final void attach(FragmentManager fragmentManager, String fragmentTag) {
        manager = fragmentManager;
        FragmentActivity activity = fragmentManager.host;
        host = activity;
        tag = fragmentTag;
        onAttach(activity);
        onCreate(null);
    }

    final View createView(ViewGroup container) {
        view = onCreateView(LayoutInflater.from(host), container);
        return view;
    }

    /** Pause, destroy the view, destroy, detach: the end of the lifecycle. */
    final void end() {
        onPause();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        onDestroyView();
        view = null;
        if (childManager != null) {
            childManager.endAll();
        }
        onDestroy();
        onDetach();
        host = null;
        manager = null;
    }
}
