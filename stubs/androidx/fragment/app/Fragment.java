// Stand-in for androidx.fragment.app.Fragment (a screen part with its own view and lifecycle): written for this project.
// The files call it by two sets of names: the compiled ones (D/E/F/G/I, t/r/s/T/V, fields E/c0/X) and the
// real ones (onAttach/onCreate/onCreateView/onPause/onDestroyView, getContext/getActivity/setArguments,
// fields arguments/mCalled/tag). FragmentManager runs both of each pair once per lifecycle step.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.HostActivity;

public class Fragment {
    /** Arguments (setArguments / T), under both names. */
    public Bundle E;
    public Bundle arguments;
    /** Set by lifecycle methods that do not call super. */
    public boolean c0;
    public boolean mCalled;
    /** The tag given when the fragment was added, under both names. */
    public String X;
    public String tag;

    HostActivity host;
    FragmentManager manager;
    View view;
    FragmentManager childManager;

    // onAttach
    public void D(Context context) {
    }

    public void onAttach(Context context) {
    }

    // onCreate
    public void E(Bundle savedInstanceState) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    // onCreateView
    public View F(LayoutInflater inflater, ViewGroup container) {
        return null;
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

    // onDestroy
    public void G() {
    }

    // onDetach
    public void I() {
    }

    // getContext
    public Context t() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    // getActivity
    public HostActivity r() {
        return host;
    }

    public HostActivity getActivity() {
        return host;
    }

    public View getView() {
        return view;
    }

    public FragmentManager getParentFragmentManager() {
        return manager;
    }

    // getChildFragmentManager
    public FragmentManager s() {
        if (childManager == null) {
            childManager = new FragmentManager(host);
        }
        return childManager;
    }

    // setArguments
    public void T(Bundle args) {
        E = args;
        arguments = args;
    }

    public void setArguments(Bundle args) {
        T(args);
    }

    // startActivity
    public void V(Intent intent) {
        host.startActivity(intent);
    }

    final void attach(FragmentManager fragmentManager, String fragmentTag) {
        manager = fragmentManager;
        HostActivity activity = fragmentManager.host;
        host = activity;
        X = fragmentTag;
        tag = fragmentTag;
        D(activity);
        onAttach(activity);
        E(null);
        onCreate(null);
    }

    final View createView(ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(host);
        view = F(inflater, container);
        if (view == null) {
            view = onCreateView(inflater, container);
        }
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
        G();
        I();
        host = null;
        manager = null;
    }
}
