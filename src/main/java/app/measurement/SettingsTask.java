/*
 * Runs one metadata step for an app through an EventPipeline, chosen by the action code: apply DMA
 * consent, process the metadata, or reset stored data.
 */
package app.measurement;

import common.Preconditions;

public final class SettingsTask implements Runnable {

    public final int action;

    public AppMetadata metadata;

    public EventPipeline pipeline;

    /**
     * The action stays 0 with metadata and pipeline null, so both must be set before run.
     */
    public SettingsTask() {
        this.action = 0;
    }

    public SettingsTask(EventPipeline eventPipeline, AppMetadata appMetadata, int action) {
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
                app.applyDmaConsent(appMetadata);
                return;
            }
            case 1: {
                // Action 1 checks that it runs on the worker thread and that the app has started,
                // and requires a non-empty package name before processMetadata.
                eventPipeline.app.ensureInitialized();
                AppMeasurementImpl app = eventPipeline.app;
                app.getTaskExecutor().checkOnWorkerThread();
                app.ensureStarted();
                Preconditions.checkNotEmpty(appMetadata.packageName);
                app.processMetadata(appMetadata);
                return;
            }
            // Any action other than 0 or 1 resets the app's data.
            default:
                eventPipeline.app.ensureInitialized();
                eventPipeline.app.resetData(appMetadata);
                return;
        }
    }
}
