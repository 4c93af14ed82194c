/*
 * Runs one of many unrelated jobs chosen by an integer kind, with the job's inputs carried in
 * three untyped slots that run() casts back to the types each case expects. Callers either use a
 * generic constructor and fill the slots themselves, or a typed constructor that fixes both the
 * kind and the slot layout for URL fetching, view animation or work starting. Most measurement
 * kinds take their pipeline or host object from the tertiary slot. The URL fetch does not return
 * its outcome but hands it through deliverResponse to the host's executor. Kind 18 reposts the
 * same instance on each animation frame until its scroll ends.
 */
package app.task;

import G1.DeliveredResponse;

import I0.Callback;

import J0.WorkProcessor;
import J0.WorkToken;

import A1.WorkerExtras;

import J2.CookieSupport;

import N.ViewTransitions;
import N.l0_2;

import c3.Preconditions;

import j1.AdRequestParams;

import z2.AdRequest;

import android.animation.ValueAnimator;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.gms.internal.ads.H9;
import com.google.android.gms.internal.ads.Xd;
import com.google.android.gms.internal.ads.se;
import com.google.android.gms.internal.ads.tx;
import com.google.android.gms.internal.ads.zl;
import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.gms.internal.measurement.N0_2;
import com.google.android.gms.internal.measurement.P_2;
import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.w_2;
import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.measurement.AppInstanceService;
import app.measurement.ServiceHost;
import app.measurement.Logger;
import app.measurement.LogMessageFormatter;
import app.measurement.AppMeasurementHost;
import app.measurement.EventBuilder;
import app.measurement.Connector;
import app.measurement.UploadJobCompleter;
import app.measurement.ServiceSettings;
import app.measurement.TaskExecutor;
import app.measurement.ApplicationModule;
import app.measurement.EventPipeline;
import app.measurement.AppMetadata;
import app.measurement.DatabaseClient;
import app.measurement.AppMeasurementImpl;
import app.measurement.ParameterSetter;
import app.measurement.ConsentType;
import app.measurement.ParamValidator;
import app.measurement.EventParams2;
import app.measurement.ParamNormalizer;
import app.measurement.Event;
import app.measurement.ConditionalProperty;

/**
 * Runnable whose work is picked by kind; the three untyped slots mean different things for each
 * kind, so the casts in run() must match how the constructor used filled them. Its two app
 * branches, the About screen and now playing, are app.ui2.AboutRunnable and NowPlayingRunnable.
 */
public final class DispatchTask implements Runnable {
    // Selects which task run() performs.
    public final int kind;

    /**
     * Meaning depends on kind, for example a Callable for kind 1, an Intent for kind 2, a URL for
     * kind 13 and an AtomicReference used as a lock for kind 14.
     */
    public Object primary;
    /**
     * Usually the per-call argument, such as the app id for kind 8, AppMetadata for kinds 9, 10
     * and 12, or the Bundle for kinds 4 and 16.
     */
    public Object secondary;
    /**
     * Often the long-lived owner (EventPipeline, AppMeasurementHost, ServiceHost or Handler), but
     * a PendingResult for kind 2 and a ValueAnimator for kind 3.
     */
    public Object tertiary;

    /**
     * The first argument goes to tertiary, not primary, so callers must pass the owner object
     * first. The boolean takes no part in the assignments.
     */
    public DispatchTask(Object tertiaryValue, Object primaryValue, Object secondaryValue, int taskKind, boolean flag) {
        this.kind = taskKind;
        this.primary = primaryValue;
        this.secondary = secondaryValue;
        this.tertiary = tertiaryValue;
    }

    /**
     * Slots are filled in argument order, so a caller must match the order that run() casts for
     * the chosen kind.
     */
    public DispatchTask(Object first, Object second, Object third, int taskKind) {
        this.kind = taskKind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * All three slots stay null here, so the caller must assign the public fields before run(), or
     * casts such as those in kinds 0 and 1 fail.
     */
    public DispatchTask(int taskKind) {
        this.kind = taskKind;
    }

    /**
     * The name must be non-empty to pass the check, but only the URL and connector are kept.
     * fetchUrl later reads the URL from primary and the host from tertiary.
     */
    public DispatchTask(ServiceHost host, String name, URL url, Connector connector) {
        this.kind = 13;
        this.tertiary = host;
        Preconditions.checkNotEmpty(name);
        this.primary = url;
        this.secondary = connector;
    }

    /**
     * The transition argument is not stored, so kind 3 applies only the params to the view and
     * then starts the animator.
     */
    public DispatchTask(View view, l0_2 transition, F1_2 params, ValueAnimator animator) {
        this.kind = 3;
        this.primary = view;
        this.secondary = params;
        this.tertiary = animator;
    }

    /**
     * Produces the slot layout that case 6 casts back: processor, token and extras.
     */
    public DispatchTask(WorkProcessor processor, WorkToken token, WorkerExtras extras) {
        this.kind = 6;
        this.primary = processor;
        this.secondary = token;
        this.tertiary = extras;
    }

    @Override
    public final void run() {
        // Any kind outside the handled cases falls out of the switch and does nothing.
        switch (this.kind) {
            case 0: {
                // The listener is read from the holder at run time, so a listener cleared after
                // posting is skipped by the null check.
                H9 listener = (se) ((ListenerHolder) this.primary).listener;
                if (listener != null) {
                    listener.a((String) this.secondary, (Map) this.tertiary);
                }
                return;
            }
            case 1: {
                // Any exception from the Callable is swallowed and leaves result null, so the
                // callback cannot tell a failure from a Callable that returned null.
                Object result = null;
                try {
                    result = ((Callable) this.primary).call();
                } catch (Exception e) {
                    // a failed call delivers null
                }
                // The result is posted to the Handler in tertiary, so the callback runs on that
                // Handler's thread, not on the thread running this task.
                M.ResultCallback callback = (M.ResultCallback) this.secondary;
                ((Handler) this.tertiary).post(new tx(callback, 8, result));
                return;
            }
            case 2: {
                // The PendingResult keeps the broadcast open while this work runs off the
                // receiver's main call, and it must be finished on every path.
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.tertiary;
                Context context = (Context) this.secondary;
                Intent intent = (Intent) this.primary;
                try {
                    // A missing extra reads as false, so any proxy whose flag is absent is
                    // disabled. For example, an intent carrying only the battery-not-low flag as
                    // true logs "(BatteryNotLowProxy (true), BatteryChargingProxy (false),
                    // StorageNotLowProxy (false), NetworkStateProxy (false), " and enables just
                    // that one receiver.
                    boolean booleanExtra = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra2 = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean booleanExtra3 = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra4 = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    StringBuilder sb = new StringBuilder();
                    sb.append("Updating proxies: ");
                    sb.append("(BatteryNotLowProxy (");
                    sb.append(booleanExtra);
                    sb.append("), ");
                    sb.append("BatteryChargingProxy (");
                    sb.append(booleanExtra2);
                    sb.append("), ");
                    sb.append("StorageNotLowProxy (");
                    sb.append(booleanExtra3);
                    sb.append("), ");
                    sb.append("NetworkStateProxy (");
                    sb.append(booleanExtra4);
                    sb.append("), ");
                    I0.r_2.d().a(ConstraintProxyUpdateReceiver.a, sb.toString());
                    S0.ComponentState.setEnabled(context, ConstraintProxy$BatteryNotLowProxy.class, booleanExtra);
                    S0.ComponentState.setEnabled(context, ConstraintProxy$BatteryChargingProxy.class, booleanExtra2);
                    S0.ComponentState.setEnabled(context, ConstraintProxy$StorageNotLowProxy.class, booleanExtra3);
                    S0.ComponentState.setEnabled(context, ConstraintProxy$NetworkStateProxy.class, booleanExtra4);
                } finally {
                    // Runs even if logging or a component change throws, so the system is never
                    // left waiting on this broadcast.
                    pendingResult.finish();
                }
                return;
            }
            case 3: {
                // The view gets its new params before the animator starts, so the first animation
                // frame sees the updated view.
                ViewTransitions.applyToView((View) this.primary, (F1_2) this.secondary);
                ((ValueAnimator) this.tertiary).start();
                return;
            }
            case 4: {
                Q2.WebViewSignals signals = (Q2.WebViewSignals) this.primary;
                // Fails early with a NullPointerException if the slot is null.
                signals.getClass();
                F2.AdServices.instance.cookieSupport.getClass();
                CookieManager cookieManager = CookieSupport.getCookieManager();
                // With no CookieManager available, third-party cookies are reported as not
                // accepted.
                boolean acceptsThirdParty = cookieManager != null ? cookieManager.acceptThirdPartyCookies(signals.webView) : false;
                Bundle bundle = (Bundle) this.secondary;
                // Writes into the caller's Bundle itself, which is then wrapped into the request,
                // so the caller sees the added key.
                bundle.putBoolean("accept_3p_cookie", acceptsThirdParty);
                AdRequestParams adRequestParams = new AdRequestParams(20);
                adRequestParams.setBundle(bundle);
                AdRequest adRequest = new AdRequest(adRequestParams);
                Callback callback = (Callback) this.tertiary;
                R0.SignalGenerator.generate(signals.context, adRequest, callback);
                return;
            }
            case 5: {
                zl reporter = (zl) this.primary;
                reporter.getClass();
                // Works on a copy of the reporter's base map, so the extra keys for this report
                // never leak into later reports.
                ConcurrentHashMap<String, String> concurrentHashMap = new ConcurrentHashMap(reporter.a);
                // The literal check is always true, so only an empty or null action string skips
                // the "action" entry.
                if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty((String) this.secondary)) {
                    concurrentHashMap.put("action", (String) this.secondary);
                }
                // Pairs with an empty or null key or value are dropped, which also keeps nulls out
                // of the ConcurrentHashMap, whose put would throw on them. A later pair with the
                // same key, including "action", overwrites the earlier value.
                for (Pair pair : (Pair[]) this.tertiary) {
                    String first = (String) pair.first;
                    String second = (String) pair.second;
                    if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
                        concurrentHashMap.put(first, second);
                    }
                }
                reporter.a(concurrentHashMap, false);
                return;
            }
            case 6: {
                WorkToken token = (WorkToken) this.secondary;
                WorkerExtras extras = (WorkerExtras) this.tertiary;
                ((WorkProcessor) this.primary).startWork(token, extras);
                return;
            }
            case 7: {
                ((X0.NetworkRequest) this.primary).markDelivered();
                DeliveredResponse response = (DeliveredResponse) this.secondary;
                // A null error means success, and the result is then treated as a String. Any
                // other error goes to deliverError instead of the listener.
                if (response.error == null) {
                    X0.NetworkRequest request = (X0.NetworkRequest) this.primary;
                    Object result = response.result;
                    request.getClass();
                    String text = (String) result;
                    h2.ResponseListener listener;
                    // The listener is read under the request's lock but called outside it, so
                    // delivery cannot block other users of that lock.
                    synchronized (request.lock) {
                        listener = request.listener;
                    }
                    if (listener != null) {
                        ((AdRequestParams) listener.target).deliver(text);
                    }
                } else {
                    ((X0.NetworkRequest) this.primary).deliverError();
                }
                // An intermediate response only adds a marker and leaves the request open.
                // Otherwise the request is finished with "done".
                if (((DeliveredResponse) this.secondary).intermediate) {
                    ((X0.NetworkRequest) this.primary).addMarker("intermediate-response");
                } else {
                    ((X0.NetworkRequest) this.primary).finish("done");
                }
                // The optional follow-up runs last, after the request has been marked or finished.
                Runnable runnable = (Runnable) this.tertiary;
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            case 8: {
                // All checks run before any work: the database must be registered, used on its
                // worker thread, and initialized.
                DatabaseClient database = ((EventPipeline) this.primary).impl.database;
                AppMeasurementImpl.checkRegistered(database);
                database.checkOnWorkerThread();
                database.checkInitialized();
                String appId = (String) this.secondary;
                Preconditions.checkNotEmpty(appId);
                Preconditions.checkNotEmpty("dep");
                TextUtils.isEmpty("");
                Bundle bundle = (Bundle) this.tertiary;
                ApplicationModule module = (ApplicationModule) database.module;
                EventParams2 eventParams;
                // A null or empty bundle stores an empty parameter set, which still writes a row
                // for the app.
                if (bundle != null && !bundle.isEmpty()) {
                    // Filters a copy so the caller's Bundle is left unchanged.
                    Bundle copy = new Bundle(bundle);
                    Iterator<String> iterator = copy.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // A null key is logged and then removed by the iterator.remove() below.
                        if (key == null) {
                            Logger logger = module.logger;
                            ApplicationModule.checkComponent(logger);
                            logger.error.log("Param name can't be null");
                        } else {
                            ParamValidator validator = module.validator;
                            ApplicationModule.checkHelper(validator);
                            Object value = validator.normalizeValue(copy.get(key), key);
                            // A value that normalizes to non-null replaces the original and skips
                            // the removal via continue. A value that normalizes to null is logged
                            // with its formatted name and removed.
                            if (value != null) {
                                ParamValidator validator2 = module.validator;
                                ApplicationModule.checkHelper(validator2);
                                validator2.putValue(copy, key, value);
                                continue;
                            }
                            Logger logger = module.logger;
                            ApplicationModule.checkComponent(logger);
                            String paramName = module.formatter.formatParam(key);
                            logger.warning.logArg(paramName, "Param value can't be null");
                        }
                        iterator.remove();
                    }
                    // At this point the copy holds only non-null keys with normalized non-null
                    // values.
                    eventParams = new EventParams2(copy);
                } else {
                    eventParams = new EventParams2(new Bundle());
                }
                EventBuilder eventBuilder = database.eventBuilder();
                a1_2 paramsBuilder = b1_2.E();
                paramsBuilder.d();
                b1_2.B(0L, (b1_2) paramsBuilder.z);
                BaseBundle values = eventParams.bundle;
                // Each remaining key becomes one encoded param, so every value is already non-null
                // by the time the check below runs.
                for (String key : values.keySet()) {
                    d1_2 param = e1_2.F();
                    param.g(key);
                    Object value = values.get(key);
                    Preconditions.checkNotNull(value);
                    eventBuilder.setParamValue(param, value);
                    paramsBuilder.f(param);
                }
                // The encoded bytes are what gets stored, and their length is logged together with
                // the app id.
                byte[] data = ((b1_2) paramsBuilder.b()).c();
                Logger logger = database.logger();
                String formattedAppId = module.formatter.formatAppId(appId);
                logger.verbose.logArgs(formattedAppId, Integer.valueOf(data.length), "Saving default event parameters, appId, data size");
                ContentValues contentValues = new ContentValues();
                // The row is keyed by app id and holds the encoded parameters as a blob.
                contentValues.put("app_id", appId);
                contentValues.put("parameters", data);
                try {
                    // A -1 return means the row was not written. That failure and any
                    // SQLiteException are only logged, never rethrown, so callers get no error
                    // signal.
                    if (database.database().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1L) {
                        database.logger().error.logArg(Logger.wrapAppId(appId), "Failed to insert default event parameters (got -1). appId");
                    }
                } catch (SQLiteException e) {
                    Logger errorLogger = database.logger();
                    LogMessageFormatter wrappedAppId = Logger.wrapAppId(appId);
                    errorLogger.error.logArgs(wrappedAppId, e, "Error storing default event parameters. appId");
                }
                return;
            }
            case 9: {
                EventPipeline pipeline = (EventPipeline) this.tertiary;
                // The measurement implementation is started before the property is applied.
                pipeline.impl.ensureStarted();
                ConditionalProperty property = (ConditionalProperty) this.primary;
                // A null value removes the conditional property, and any other value sets it.
                Object value = property.userProperty.getValue();
                AppMetadata metadata = (AppMetadata) this.secondary;
                if (value == null) {
                    pipeline.impl.removeConditionalProperty(property, metadata);
                } else {
                    pipeline.impl.setConditionalProperty(property, metadata);
                }
                return;
            }
            case 10: {
                EventPipeline pipeline = (EventPipeline) this.tertiary;
                pipeline.getClass();
                Event event = (Event) this.primary;
                // Only "_cmp" events are candidates for filtering. One whose "_cis" parameter is
                // "referrer broadcast" or "referrer API" is rebuilt as "_cmpx" with the same
                // params, origin and timestamp, and is still logged under the new name.
                boolean isCampaign = "_cmp".equals(event.name);
                AppMeasurementImpl impl = pipeline.impl;
                if (isCampaign) {
                    EventParams2 eventParams2 = event.params;
                    if (eventParams2 != null) {
                        BaseBundle paramsBundle = eventParams2.bundle;
                        if (paramsBundle.size() != 0) {
                            String string = paramsBundle.getString("_cis");
                            if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                                Logger logger = impl.logger();
                                String eventText = event.toString();
                                logger.debug.logArg(eventText, "Event has been filtered ");
                                event = new Event("_cmpx", event.params, event.origin, event.timestamp);
                            }
                        }
                    }
                }
                String eventName = event.name;
                ServiceSettings settings = impl.settings;
                EventBuilder eventBuilder = impl.eventBuilder;
                AppMeasurementImpl.checkRegistered(settings);
                AppMetadata metadata = (AppMetadata) this.secondary;
                String packageName = metadata.packageName;
                // An app with an empty package name skips evaluation and goes straight to the
                // plain logEvent at the end.
                if (!TextUtils.isEmpty(packageName)) {
                    w_2 evaluator = null;
                    N0_2 config = (N0_2) settings.configs.getOrDefault(packageName, null);
                    // Evaluation runs only when a config exists for the package, its r() is
                    // non-zero and an evaluator is loaded. Otherwise the event is logged as it
                    // stands.
                    if (config != null && config.r() != 0) {
                        C5.LogChannel verbose = impl.logger().verbose;
                        String configPackage = metadata.packageName;
                        verbose.logArg(configPackage, "EES config found for");
                        ServiceSettings settings2 = impl.settings;
                        AppMeasurementImpl.checkRegistered(settings2);
                        if (!TextUtils.isEmpty(configPackage)) {
                            evaluator = (w_2) settings2.evaluators.lookup(configPackage);
                        }
                        if (evaluator == null) {
                            impl.logger().verbose.logArg(configPackage, "EES not loaded for");
                        } else {
                            boolean applied;
                            try {
                                AppMeasurementImpl.checkRegistered(eventBuilder);
                                // The params are turned into a map and the name is mapped to its
                                // target form when a mapping exists, or kept as is when it
                                // doesn't, before being handed to the evaluator.
                                HashMap paramMap = EventBuilder.toMap(event.params.copyBundle(), true);
                                String mappedName = ParamNormalizer.mapName(eventName, ParamNormalizer.sourceNames, ParamNormalizer.targetNames);
                                String evaluatedName = mappedName == null ? eventName : mappedName;
                                applied = evaluator.b(new com.google.android.gms.internal.measurement.d_2(evaluatedName, event.timestamp, paramMap));
                            } catch (com.google.android.gms.internal.measurement.K_2 e) {
                                // An evaluation error is logged with the app id and event name,
                                // then treated as not applied, so the event is still logged
                                // unedited once.
                                impl.logger().error.logArgs(metadata.gmpAppId, eventName, "EES error. appId, eventName");
                                applied = false;
                            }
                            // When applied, the event is replaced only if the evaluator's state
                            // changed. It is logged, and each event created by the evaluator is
                            // logged after it.
                            if (applied) {
                                com.google.android.gms.internal.measurement.c_2 state = evaluator.c;
                                boolean edited = !state.b.equals(state.a);
                                com.google.android.gms.internal.measurement.c_2 result = evaluator.c;
                                if (edited) {
                                    impl.logger().verbose.logArg(eventName, "EES edited event");
                                    AppMeasurementImpl.checkRegistered(eventBuilder);
                                    event = EventBuilder.toEvent(result.b);
                                }
                                pipeline.logEvent(event, metadata);
                                if (!evaluator.c.c.isEmpty()) {
                                    for (com.google.android.gms.internal.measurement.d_2 created : (ArrayList<com.google.android.gms.internal.measurement.d_2>) result.c) {
                                        impl.logger().verbose.logArg(created.a_2, "EES logging created event");
                                        AppMeasurementImpl.checkRegistered(eventBuilder);
                                        pipeline.logEvent(EventBuilder.toEvent(created), metadata);
                                    }
                                }
                                // Returning here stops the same event from being logged a second
                                // time by the call at the end of the case.
                                return;
                            }
                            impl.logger().verbose.logArg(eventName, "EES was not applied to event");
                        }
                    }
                }
                // Reached when there is no package name, no config, no evaluator or no successful
                // evaluation. The event is logged once, possibly renamed to "_cmpx" above.
                pipeline.logEvent(event, metadata);
                return;
            }
            case 11: {
                EventPipeline pipeline = (EventPipeline) this.tertiary;
                pipeline.impl.ensureStarted();
                // The event is logged for the app named in secondary, after the implementation has
                // been started.
                pipeline.impl.logEventForApp((Event) this.primary, (String) this.secondary);
                return;
            }
            case 12: {
                EventPipeline pipeline = (EventPipeline) this.tertiary;
                pipeline.impl.ensureStarted();
                ParameterSetter setter = (ParameterSetter) this.primary;
                Object value = setter.getValue();
                AppMetadata metadata = (AppMetadata) this.secondary;
                // A null value removes the user property by name, and any other value sets it.
                if (value == null) {
                    pipeline.impl.removeUserProperty(setter.name, metadata);
                } else {
                    pipeline.impl.setUserProperty(setter, metadata);
                }
                return;
            }
            case 13:
                fetchUrl();
                return;
            case 14:
                fetchInstanceIdAsync();
                return;
            case 15:
                fetchInstanceIdSync();
                return;
            case 16: {
                AppMetadata metadata = (AppMetadata) this.primary;
                AppMeasurementHost host = (AppMeasurementHost) this.tertiary;
                AppInstanceService service = host.service;
                // With no bound service, the parameters are dropped and only an error is logged.
                if (service == null) {
                    host.logger().error.log("Failed to send default event parameters to service");
                    return;
                }
                try {
                    Preconditions.checkNotNull(metadata);
                    // A RemoteException is logged and not rethrown, so the caller is not told of
                    // the failure.
                    service.setDefaultEventParameters((Bundle) this.secondary, metadata);
                } catch (RemoteException e) {
                    host.logger().error.logArg(e, "Failed to send default event parameters to service");
                }
                return;
            }
            case 17: {
                androidx.emoji2.text.m_2 holder = (androidx.emoji2.text.m_2) this.primary;
                holder.getClass();
                ((Logger) this.secondary).verbose.log("AppMeasurementJobService processed last upload request.");
                ((UploadJobCompleter) holder.y).finishJob((JobParameters) this.tertiary);
                return;
            }
            case 18: {
                // A null view or scroller ends the fling without reposting.
                View view = (View) this.secondary;
                if (view != null) {
                    x3.FlingBehavior behavior = (x3.FlingBehavior) this.tertiary;
                    OverScroller overScroller = behavior.scroller;
                    if (overScroller != null) {
                        // While the scroller still has offset to compute, the view is moved to the
                        // current Y and this same task is posted for the next animation frame.
                        // That loop continues until computeScrollOffset returns false.
                        if (overScroller.computeScrollOffset()) {
                            behavior.scrollTo((CoordinatorLayout) this.primary, view, behavior.scroller.getCurrY());
                            view.postOnAnimation(this);
                            return;
                        }
                        // Runs once, on the first frame after the scroll has ended, and settles
                        // the app bar through the behavior. The view in secondary must be an
                        // AppBarLayout and the behavior a BaseBehavior for these casts.
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.primary;
                        AppBarLayout appBarLayout = (AppBarLayout) view;
                        AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) behavior;
                        baseBehavior.G(coordinatorLayout, appBarLayout);
                        if (appBarLayout.I) {
                            appBarLayout.e(appBarLayout.f(AppBarLayout.BaseBehavior.D(coordinatorLayout)));
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Runs in blocking style and always hands a result to the receiver through the finally block.
     * That result is null when consent is denied, the service is missing or the remote call fails.
     */
    private final void fetchInstanceIdSync() {
        AppMetadata metadata = (AppMetadata) this.primary;
        U_2 receiver = (U_2) this.secondary;
        AppMeasurementHost host = (AppMeasurementHost) this.tertiary;
        String appInstanceId = null;
        try {
            try {
                // Without analytics storage consent, any stored instance id is cleared in both
                // stores before the return, and the finally block then reports null.
                if (!host.preferences().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    host.logger().info.log("Analytics storage consent denied; will not get app instance id");
                    host.identityStore().setAppInstanceId(null);
                    host.preferences().appInstanceId.set(null);
                    return;
                }
                AppInstanceService service = host.service;
                if (service == null) {
                    host.logger().error.log("Failed to get app instance id");
                    return;
                }
                Preconditions.checkNotNull(metadata);
                // A null id from the service leaves the stored ids untouched, but the post-call
                // step below still runs.
                appInstanceId = service.getAppInstanceId(metadata);
                if (appInstanceId != null) {
                    host.identityStore().setAppInstanceId(appInstanceId);
                    host.preferences().appInstanceId.set(appInstanceId);
                }
                host.afterServiceCall();
            } catch (RemoteException e) {
                host.logger().error.logArg(e, "Failed to get app instance id");
            }
        } finally {
            // Runs on every path, including the early returns, so the waiting receiver is never
            // left without a reply.
            host.resultSink().returnString(appInstanceId, receiver);
        }
    }

    /**
     * The lock is the AtomicReference in primary; a waiting thread presumably synchronizes on the
     * same object. notify() needs that monitor held, or it throws IllegalMonitorStateException.
     */
    private final void fetchInstanceIdAsync() {
        synchronized (this.primary) {
            try {
                AppMeasurementHost host = (AppMeasurementHost) this.tertiary;
                // A missing service leaves the reference unchanged from whatever it held before.
                // Only the consent-denied branch sets it to null.
                if (host.preferences().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    AppInstanceService service = host.service;
                    if (service == null) {
                        host.logger().error.log("Failed to get app instance id");
                    } else {
                        Preconditions.checkNotNull((AppMetadata) this.secondary);
                        ((AtomicReference) this.primary).set(service.getAppInstanceId((AppMetadata) this.secondary));
                        // The id is read back from the reference and saved to both stores only
                        // when non-null.
                        String appInstanceId = (String) ((AtomicReference) this.primary).get();
                        if (appInstanceId != null) {
                            host.identityStore().setAppInstanceId(appInstanceId);
                            host.preferences().appInstanceId.set(appInstanceId);
                        }
                        host.afterServiceCall();
                    }
                } else {
                    host.logger().info.log("Analytics storage consent denied; will not get app instance id");
                    host.identityStore().setAppInstanceId(null);
                    host.preferences().appInstanceId.set(null);
                    ((AtomicReference) this.primary).set(null);
                }
            } catch (RemoteException e) {
                ((AppMeasurementHost) this.tertiary).logger().error.logArg(e, "Failed to get app instance id");
            } finally {
                // Wakes the thread waiting for the id, on every path.
                ((AtomicReference) this.primary).notify();
            }
        }
    }

    private final void fetchUrl() {
        // Must run on the host's worker thread. The assertion is checked before any network work
        // begins.
        TaskExecutor executor = ((ApplicationModule) ((ServiceHost) this.tertiary).module).executor;
        ApplicationModule.checkComponent(executor);
        executor.assertWorkerThread();
        // These keep their defaults if the request fails early: code 0 before a response code is
        // read, and null headers before they are fetched.
        int responseCode = 0;
        HttpURLConnection httpURLConnection = null;
        Map<String, List<String>> map = null;
        byte[] body;
        try {
            URL url = (URL) this.primary;
            synchronized (P_2.class) {
            }
            URLConnection openConnection = url.openConnection();
            if (!(openConnection instanceof HttpURLConnection)) {
                // A non-HTTP connection is raised as an IOException, so it reaches the IOException
                // handler and is delivered as an error.
                throw new IOException("Failed to obtain HTTP connection");
            }
            HttpURLConnection connection = (HttpURLConnection) openConnection;
            // Caches are off and redirects are not followed, so a redirect status is delivered as
            // is. The timeouts are 60 s to connect and 61 s to read.
            connection.setDefaultUseCaches(false);
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(61000);
            connection.setInstanceFollowRedirects(false);
            connection.setDoInput(true);
            httpURLConnection = connection;
            responseCode = httpURLConnection.getResponseCode();
            map = httpURLConnection.getHeaderFields();
            body = ServiceHost.readResponse(httpURLConnection);
        } catch (IOException e) {
            // On I/O failure the connection is closed, and the error is delivered with whatever
            // code and headers were read, and no body.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            deliverResponse(responseCode, e, null, map);
            return;
        } catch (Throwable t) {
            // Any other throwable is still delivered, with no error and no body, before being
            // rethrown.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            deliverResponse(responseCode, null, null, map);
            throw t;
        }
        // On success the connection is closed before the code, body and headers are delivered.
        httpURLConnection.disconnect();
        deliverResponse(responseCode, null, body, map);
    }

    /**
     * Hands the outcome, and this task itself, to an Xd object posted on the host's executor, so
     * consumers run on that executor and not on the fetching thread.
     */
    public void deliverResponse(int responseCode, IOException error, byte[] body, Map<String, List<String>> map) {
        TaskExecutor executor = ((ServiceHost) this.tertiary).executor();
        Xd xd = new Xd(2);
        xd.A = this;
        xd.z = responseCode;
        xd.B = error;
        xd.C = body;
        xd.D = map;
        executor.post(xd);
    }
}
