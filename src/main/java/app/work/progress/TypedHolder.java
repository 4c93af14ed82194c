/*
 * One class plays many unrelated roles: each constructor records an integer kind and a target
 * object, and each method casts target to the type its role needs. Some targets are built from
 * kind alone, and others are passed in or built from constructor arguments. Methods shared by
 * several roles, such as inset handling and the action-bar methods, switch on kind to pick the
 * cast. The rest assume a single target type. Nothing checks that a called method matches how the
 * instance was built, so a mismatch fails at the cast.
 */
package app.work.progress;

import audiorender.AudioRenderer;
import audiorender.EventTask;

import work.Callback;
import work.WorkData;

import insets.Insets;
import insets.InsetsImpl;
import insets.InsetsListener;
import insets.ViewRegistry;

import links.UrlLauncher;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.H_2;
import androidx.fragment.app.L_2;
import androidx.fragment.app.w_2;
import androidx.work.impl.WorkDatabase;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.G7;
import com.google.android.gms.internal.ads.Ri;
import com.google.android.gms.internal.ads.Zo;
import com.google.android.gms.internal.ads.d5_2;
import com.google.android.gms.internal.ads.gx;
import com.google.android.gms.internal.ads.h7;
import com.google.android.gms.internal.ads.ky;
import com.google.android.gms.internal.ads.sx;
import com.google.android.gms.internal.ads.vD;
import com.google.android.gms.internal.ads.yb;
import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.galteto.eaglefm.activity.FullscreenAdvertActivity;
import com.galteto.eaglefm.activity.MainActivity;

import app.podcast.ui.ContactFragment;
import app.podcast.ui.SocialFragment;
import app.ui2.AboutFragment;
import app.ui2.EventsFragment;
import app.ui2.HomeFragment;
import app.ui2.NewsFragment;
import app.ui2.PodcastFragment;
import app.ui2.WeekScheduleFragment;

import actionbar.ActivityDelegate;
import actionbar.DrawerDelegate;

import adexec.AdExecutors;
import adflags.FlagRegistry;
import adinfo.AdResponseInfo;
import adlisteners.AdEventListener;
import adload.LoadTask;
import adrequest.AdRequest;
import adsession.AdResult;
import adsession.AdSession;
import apiclient.ApiClient;
import calls.CallParams;
import checks.NullChecks;
import clips.ContentInfoApi25;
import compat.CompatHolder;
import config.AppConfig;
import drawables.ArrowDrawable;
import extract.InputReader;
import frames.FramePredicate;
import handlers.HandlerApi28;
import id3.TagDecoder;
import layoutparams.ChildParams;
import mediautil.MediaLog;
import mediautil.ParsableBytes;
import menu.MenuCallback;
import menu.MenuModel;
import meta.MetadataList;
import navigation.SelectionListener;
import overlay.OverlayController;
import parcels.ParcelConstants;
import provider.ProviderQuery;
import remote.RemoteCall;
import remoteservice.ServiceClient;
import remoteservice.ServiceProxy;
import sheet.BottomSheetDialog;
import sheet.InsetsCallback;
import tasks.TaskSource;
import textfx.TextViewHelper;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import widgets.InfoProvider;

import mediaerrors.DataException;
import mediaerrors.DecoderException;
import mediaerrors.FormatException;
import mediaerrors.ReadException;
import mediaerrors.SourceException;
import mediaerrors.StreamException;

import routing.Route;

public final class TypedHolder
    implements InsetsListener,
    ProviderQuery,
    MenuCallback,
    sx,
    gx,
    ActivityResultCallback,
    RemoteCall,
    DrawerDelegate,
    InfoProvider {
    /**
     * Fixed at construction and read by the switching methods. 25 means the target is a platform
     * Activity, 1 means a CoordinatorLayout, and any other value takes the default branch.
     */
    public final int kind;
    /**
     * Each method casts this to the type its role needs, so its runtime type must match the kind
     * it was built with.
     */
    public Object target;

    /**
     * Builds the target from kind alone. 5 leaves it null, 6 gives the ten-byte scratch buffer
     * that peekId3 uses, 7 the HashMap that putAll fills, 8 a main-looper Handler, 9 a
     * ConcurrentHashMap, and any other value an insertion-ordered set like the one removeRoute
     * edits.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                return;
            case 6:
                this.target = new ParsableBytes(10);
                return;
            case 7:
                this.target = new HashMap<>();
                return;
            case 8: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 the platform factory supplies the async handler. Below that, the
                // three-argument constructor is reached by reflection with its async flag set to
                // true.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerApi28.createAsync(mainLooper);
                } else {
                    try {
                        handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If the constructor can't be reached, fall back to an ordinary handler on
                        // the same looper instead of failing.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // Unwraps a throw from inside the constructor so callers see the original.
                        // Unchecked causes are rethrown as they are, and a checked cause is
                        // wrapped in RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = handler;
                return;
            }
            case 9:
                this.target = new ConcurrentHashMap<>();
                new AtomicInteger(0);
                return;
            default:
                this.target = new LinkedHashSet<>();
                return;
        }
    }

    /**
     * The context is first passed to the setup call. Loading goes to the background executor
     * through LoadTask only when both flag reads are true. Otherwise a loader is built inline from
     * the request's details and handed the callback from the calling thread.
     */
    public static void load(Context context, AdRequest adRequest, Callback callback) {
        h7.a(context);
        if (((Boolean) G7.j.t()).booleanValue() && ((Boolean) FlagRegistry.instance.flags.get(h7.T9)).booleanValue()) {
            AdExecutors.background.execute(new LoadTask(context, adRequest, callback));
        } else {
            new yb(context, 1, adRequest.details, null).d(callback);
        }
    }

    @Override
    public void B(Throwable th) {
        vD ri = (Ri) this.target;
        String message = th.getMessage();
        synchronized (ri) {
            ri.q1(new ky(message, 9));
        }
    }

    @Override // InsetsListener
    public Insets onApplyInsets(View view, Insets insets) {
        switch (this.kind) {
            case 1:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                if (!Objects.equals(coordinatorLayout.L, insets)) {
                    coordinatorLayout.L = insets;
                    boolean hasTopInset = insets.getTopInset() > 0;
                    coordinatorLayout.M = hasTopInset;
                    // The layout skips drawing only when there is neither a top inset to paint nor
                    // a background. Example: a top inset of 24 gives hasTopInset true, so
                    // setWillNotDraw(false).
                    coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
                    InsetsImpl impl = insets.impl;
                    if (!impl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            WeakHashMap weakHashMap = ViewRegistry.views;
                            if (childAt.getFitsSystemWindows() && ((ChildParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return insets;
            default:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.target;
                InsetsCallback oldCallback = bottomSheetDialog.K;
                // The earlier callback is removed first, so callbacks from past dispatches don't
                // pile up on the behavior. The contains check below stops the new one being added
                // twice.
                if (oldCallback != null) {
                    bottomSheetDialog.D.u0.remove(oldCallback);
                }
                InsetsCallback newCallback = new InsetsCallback(bottomSheetDialog.G, insets);
                bottomSheetDialog.K = newCallback;
                newCallback.setWindow(bottomSheetDialog.getWindow());
                BottomSheetBehavior bottomSheetBehavior = bottomSheetDialog.D;
                InsetsCallback currentCallback = bottomSheetDialog.K;
                ArrayList arrayList = bottomSheetBehavior.u0;
                if (!arrayList.contains(currentCallback)) {
                    arrayList.add(currentCallback);
                }
                return insets;
        }
    }

    @Override
    public AdResponseInfo getResponseInfo() {
        AdSession session = (AdSession) this.target;
        return (AdResponseInfo) session.loadAd(session.config, null, "BANNER", null, null, new Bundle()).response.getInfo();
    }

    @Override // MenuCallback
    public boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        SelectionListener listener = ((NavigationView) this.target).H;
        boolean handled;
        if (listener != null) {
            MainActivity mainActivity = (MainActivity) listener;
            // The item-id switch moved to MainActivity.onNavigationItemSelected.
            mainActivity.onNavigationItemSelected(menuItem);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void onMenuModeChange(MenuModel menuModel) {}

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        Object obj = this.target;
        if (((ContentProviderClient) obj) == null) {
            return null;
        }
        try {
            return ((ContentProviderClient) obj).query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public void close() {
        Object obj = this.target;
        if (((ContentProviderClient) obj) != null) {
            ((ContentProviderClient) obj).release();
        }
    }

    /**
     * Synchronised on this holder so concurrent removals are serialised. A null route is rejected
     * before the set is touched.
     */
    public synchronized void removeRoute(Route route) {
        NullChecks.checkNotNull(route, "route");
        ((LinkedHashSet) this.target).remove(route);
    }

    @Override
    public void accept(ApiClient apiClient, TaskSource taskSource) {
        try {
            d5_2 proxy = (ServiceProxy) ((ServiceClient) apiClient).getService();
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(proxy.A);
            int flag = ParcelConstants.FLAG;
            Parcelable params = (CallParams) this.target;
            if (params == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                params.writeToParcel(obtain, 0);
            }
            try {
                proxy.z.transact(1, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
            taskSource.task.setResult(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setUpIndicator(ArrowDrawable drawable, int i) {
        switch (this.kind) {
            case 25:
                ActionBar actionBar = ((Activity) this.target).getActionBar();
                if (actionBar != null) {
                    actionBar.setHomeAsUpIndicator(drawable);
                    actionBar.setHomeActionContentDescription(i);
                    return;
                }
                return;
            default:
                ActivityDelegate delegate = (ActivityDelegate) this.target;
                delegate.initActionBar();
                com.bumptech.glide.c_2 supportBar = delegate.actionBar;
                if (supportBar != null) {
                    supportBar.F(drawable);
                    supportBar.D(i);
                }
                return;
        }
    }

    @Override
    public Drawable getUpIndicator() {
        switch (this.kind) {
            case 25:
                TypedArray obtainStyledAttributes = getThemedContext().obtainStyledAttributes(null, new int[]{android.R.attr.homeAsUpIndicator}, android.R.attr.actionBarStyle, 0);
                Drawable indicator = obtainStyledAttributes.getDrawable(0);
                obtainStyledAttributes.recycle();
                return indicator;
            default:
                CompatHolder styled = CompatHolder.obtainStyled(((ActivityDelegate) this.target).getThemedContext(), null, new int[]{2130969176});
                Drawable upIndicator = styled.getDrawable(0);
                styled.recycle();
                return upIndicator;
        }
    }

    @Override
    public Context getThemedContext() {
        switch (this.kind) {
            case 25:
                Activity activity = (Activity) this.target;
                ActionBar actionBar = activity.getActionBar();
                return actionBar != null ? actionBar.getThemedContext() : activity;
            default:
                return ((ActivityDelegate) this.target).getThemedContext();
        }
    }

    @Override
    public void i(Object obj) {
        vD ri = (Ri) this.target;
        AdResult result = (AdResult) obj;
        synchronized (ri) {
            ri.q1(new Zo(result, 25));
        }
    }

    @Override
    public boolean isNavigationVisible() {
        switch (this.kind) {
            case 25:
                ActionBar actionBar = ((Activity) this.target).getActionBar();
                return actionBar != null && (actionBar.getDisplayOptions() & 4) != 0;
            default:
                ActivityDelegate delegate = (ActivityDelegate) this.target;
                delegate.initActionBar();
                com.bumptech.glide.c_2 supportBar = delegate.actionBar;
                return supportBar != null && (supportBar.m() & 4) != 0;
        }
    }

    public void notifyHost() {
        ((w_2) this.target).B.Q();
    }

    /**
     * The error is always logged. It is posted as an EventTask only when the dispatcher has a
     * handler, so delivery happens on that handler's thread and not the caller's.
     */
    public void onAudioSinkError(Exception exception) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", exception);
        F1_2 dispatcher = ((AudioRenderer) this.target).eventDispatcher;
        Handler handler = (Handler) dispatcher.z;
        if (handler != null) {
            handler.post(new EventTask(dispatcher, exception, 1));
        }
    }

    @Override
    public void setHomeActionContentDescription(int i) {
        switch (this.kind) {
            case 25:
                ActionBar actionBar = ((Activity) this.target).getActionBar();
                if (actionBar != null) {
                    actionBar.setHomeActionContentDescription(i);
                    return;
                }
                return;
            default:
                ActivityDelegate delegate = (ActivityDelegate) this.target;
                delegate.initActionBar();
                com.bumptech.glide.c_2 supportBar = delegate.actionBar;
                if (supportBar != null) {
                    supportBar.D(i);
                }
                return;
        }
    }

    /**
     * Kind 16 keeps both URIs and the description, in a platform-backed holder from API 25 and in
     * a compat holder below it.
     */
    public TypedHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 16;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new ContentInfoApi25(uri, clipDescription, uri2);
        } else {
            this.target = new CompatHolder(uri, clipDescription, uri2, 16);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        L_2 fragmentManager = (L_2) this.target;
        H_2 launched = (H_2) fragmentManager.E.pollFirst();
        if (launched == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String str = launched.y;
        FragmentLookup lookup = fragmentManager.c;
        Fragment fragment = lookup.findFragment(str);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + str);
        } else {
            fragment.C(launched.z, result.y, result.z);
        }
    }

    public TypedHolder(Context context, Uri uri) {
        // An unstable client means a crash in the provider process doesn't end this one. The
        // client may be null, and close releases it.
        this.kind = 10;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public TypedHolder(TextView textView) {
        this.kind = 21;
        android.support.v4.media.session.b_2.e(textView, "textView cannot be null");
        this.target = new TextViewHelper(textView);
    }

    public TypedHolder(AbstractAdViewAdapter abstractAdViewAdapter, AdEventListener listener) {
        this.kind = 23;
        this.target = listener;
    }

    public TypedHolder(WorkDatabase workDatabase) {
        this.kind = 0;
        this.target = workDatabase;
        new DatabaseAdapter(workDatabase, 3);
    }

    public void hideView(View view) {
        // The visibility changes only while the view still has a parent, but the overlay is set to
        // mode 0 either way.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((OverlayController) this.target).setMode(0);
    }

    /**
     * Peeks tags at the reader's position without consuming input. Each pass peeks a ten-byte
     * header and stops at end of input or a non-matching marker. Only the first tag is peeked in
     * full and decoded, and later tags are skipped by advancing the peek. Example: one tag of size
     * 100 followed by audio gives tagLength 110, peekedBytes 110 and decoded metadata. No tag
     * returns null with nothing skipped.
     */
    public MetadataList peekId3(InputReader inputReader, FramePredicate framePredicate) throws EOFException, InterruptedIOException, SourceException, FormatException, DecoderException, ReadException, DataException, StreamException {
        ParsableBytes scratch = (ParsableBytes) this.target;
        MetadataList metadata = null;
        int peekedBytes = 0;
        while (true) {
            try {
                inputReader.peekFully(scratch.data, 0, 10, false);
            } catch (EOFException e) {
                break;
            }
            scratch.setPosition(0);
            // 4801587 is the "ID3" tag header
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the version and flag bytes so the size read starts at header offset 6.
            scratch.skipBytes(3);
            int length = scratch.readSynchSafeInt();
            // The stored size excludes the ten-byte header, so it is added back.
            int tagLength = length + 10;
            if (metadata == null) {
                byte[] tagBytes = new byte[tagLength];
                // The header already in scratch goes to the front, so the decoder gets the whole
                // tag without a second peek.
                System.arraycopy(scratch.data, 0, tagBytes, 0, 10);
                inputReader.peekFully(tagBytes, 10, length, false);
                metadata = new TagDecoder(framePredicate).decode(tagLength, tagBytes);
            } else {
                inputReader.advancePeek(length, false);
            }
            peekedBytes += tagLength;
        }
        // The last header peek, which matched no tag, already moved the peek ten bytes further.
        // Resetting and re-advancing leaves it exactly past the tags.
        inputReader.peekPosition = 0;
        inputReader.advancePeek(peekedBytes, false);
        return metadata;
    }

    /**
     * Copies each entry into the target map. Boxed scalars, String, their arrays and null are
     * stored as given, and primitive arrays are stored as new boxed arrays of the same length. Any
     * other type throws IllegalArgumentException naming the key. Entries copied before that stay
     * in the map, and existing keys are overwritten.
     */
    public void putAll(HashMap map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str = (String) entry.getKey();
            Object value = entry.getValue();
            HashMap values = (HashMap) this.target;
            if (value == null) {
                values.put(str, null);
            } else {
                Class<?> cls = value.getClass();
                // Classes are compared exactly, so types not listed here, such as Short or a List,
                // fall through to the rejection branch.
                if (cls == Boolean.class || cls == Byte.class || cls == Integer.class || cls == Long.class || cls == Float.class || cls == Double.class || cls == String.class || cls == Boolean[].class || cls == Byte[].class || cls == Integer[].class || cls == Long[].class || cls == Float[].class || cls == Double[].class || cls == String[].class) {
                    values.put(str, value);
                } else if (cls == boolean[].class) {
                    boolean[] booleans = (boolean[]) value;
                    String tag = WorkData.TAG;
                    Boolean[] boxed = new Boolean[booleans.length];
                    for (int i = 0; i < booleans.length; i++) {
                        boxed[i] = booleans[i];
                    }
                    values.put(str, boxed);
                } else if (cls == byte[].class) {
                    byte[] bytes = (byte[]) value;
                    String tag = WorkData.TAG;
                    Byte[] boxed = new Byte[bytes.length];
                    for (int i = 0; i < bytes.length; i++) {
                        boxed[i] = Byte.valueOf(bytes[i]);
                    }
                    values.put(str, boxed);
                } else if (cls == int[].class) {
                    int[] ints = (int[]) value;
                    String tag = WorkData.TAG;
                    Integer[] boxed = new Integer[ints.length];
                    for (int i = 0; i < ints.length; i++) {
                        boxed[i] = Integer.valueOf(ints[i]);
                    }
                    values.put(str, boxed);
                } else if (cls == long[].class) {
                    long[] longs = (long[]) value;
                    String tag = WorkData.TAG;
                    Long[] boxed = new Long[longs.length];
                    for (int i = 0; i < longs.length; i++) {
                        boxed[i] = Long.valueOf(longs[i]);
                    }
                    values.put(str, boxed);
                } else if (cls == float[].class) {
                    float[] floats = (float[]) value;
                    String tag = WorkData.TAG;
                    Float[] boxed = new Float[floats.length];
                    for (int i = 0; i < floats.length; i++) {
                        boxed[i] = Float.valueOf(floats[i]);
                    }
                    values.put(str, boxed);
                } else {
                    if (cls != double[].class) {
                        throw new IllegalArgumentException("Key " + str + " has invalid type " + cls);
                    }
                    double[] doubles = (double[]) value;
                    String tag = WorkData.TAG;
                    Double[] boxed = new Double[doubles.length];
                    for (int i = 0; i < doubles.length; i++) {
                        boxed[i] = Double.valueOf(doubles[i]);
                    }
                    values.put(str, boxed);
                }
            }
        }
    }

    /**
     * Used when the caller supplies the target, for example a CoordinatorLayout for kind 1 or an
     * Activity for kind 25. Nothing is checked here, so a wrong type shows up only at a later
     * cast.
     */
    public TypedHolder(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable keeps its
        // real type. Nothing is returned; the return type only lets accept write throw so the
        // compiler sees that path end.
        throw (T) thrown;
    }
}
