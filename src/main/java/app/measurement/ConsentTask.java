/*
 * Runs one consent step for an app through an EventPipeline, chosen by the action code. Each
 * branch first calls ensureInitialized on the pipeline's AppMeasurementImpl. It then applies
 * storage consent, updates the metadata, or, in the default branch, runs the full consent sequence
 * from the AppMetadata.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.W2_2;

import common.Preconditions;

public final class ConsentTask implements Runnable {

    public final int action;

    public AppMetadata metadata;

    public EventPipeline pipeline;

    /**
     * The action stays 0 and metadata and pipeline stay null, so both fields must be assigned
     * before run.
     */
    public ConsentTask() {
        this.action = 0;
    }

    public ConsentTask(EventPipeline eventPipeline, AppMetadata appMetadata, int action) {
        this.action = action;
        this.metadata = appMetadata;
        this.pipeline = eventPipeline;
    }

    @Override
    public final void run() {
        AppMetadata appMetadata = this.metadata;
        EventPipeline eventPipeline = this.pipeline;
        switch (this.action) {
            case 0: {
                AppMeasurementImpl app = eventPipeline.app;
                app.ensureInitialized();
                app.applyStorageConsent(appMetadata);
                return;
            }
            case 1: {
                eventPipeline.app.ensureInitialized();
                AppMeasurementImpl app = eventPipeline.app;
                app.updateMetadata(appMetadata);
                return;
            }
            // Any action other than 0 or 1 lands here; it checks that it runs on the worker thread
            // and that the app has started.
            default: {
                eventPipeline.app.ensureInitialized();
                AppMeasurementImpl app = eventPipeline.app;
                app.getTaskExecutor().checkOnWorkerThread();
                app.ensureStarted();
                Preconditions.checkNotEmpty(appMetadata.packageName);
                // When applyConsentDirectly is off, consent is rebuilt inline from sdkVersion and
                // sampleRate; otherwise the two apply calls at the end do the work.
                if (!app.getSettings().isEnabled(null, FeatureFlags.applyConsentDirectly)) {
                    int sampleRate = appMetadata.sampleRate;
                    ConsentState consentState = ConsentState.fromSettings(appMetadata.sdkVersion, sampleRate);
                    String packageName = appMetadata.packageName;
                    // The previous consent is read before setStorageConsent overwrites it, so
                    // differsFrom compares the new state against the old one.
                    ConsentState previousConsent = app.getStorageConsent(packageName);
                    app.getLogger().debug.logValues(packageName, consentState, "Setting storage consent, package, consent");
                    app.setStorageConsent(packageName, consentState);
                    W2_2.a();
                    // Stored data is reset only when the new storage consent differs from the old
                    // one and skipResetOnConsentChange is off.
                    if (!app.getSettings().isEnabled(null, FeatureFlags.skipResetOnConsentChange)) {
                        if (consentState.differsFrom(previousConsent)) {
                            app.resetData(appMetadata);
                        }
                    }
                    String consentData = appMetadata.consentDataString;
                    DmaConsent dmaConsent = DmaConsent.parse(consentData);
                    DmaConsent defaultConsent = DmaConsent.DEFAULT;
                    // DMA consent is logged and stored only when the parsed value differs from
                    // DmaConsent.DEFAULT; a default result leaves the stored DMA consent as it
                    // was.
                    if (!defaultConsent.equals(dmaConsent)) {
                        app.getLogger().debug.logValues(packageName, dmaConsent, "Setting DMA consent. package, consent");
                        app.setDmaConsent(packageName, dmaConsent);
                        return;
                    }
                    return;
                }
                app.applyStorageConsent(appMetadata);
                app.applyDmaConsent(appMetadata);
                return;
            }
        }
    }
}
