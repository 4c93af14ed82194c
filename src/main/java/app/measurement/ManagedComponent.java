/*
 * Applies the same lifecycle guard against the owning AppMeasurementImpl: construction increments
 * componentCount, and the single allowed initialize increments initializedCount.
 */
package app.measurement;

public abstract class ManagedComponent extends BaseComponent {
    public boolean initialized;

    public abstract boolean onInitialize();

    public ManagedComponent(AppMeasurementImpl appMeasurementImpl) {
        super(appMeasurementImpl);
        this.app.componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The result of onInitialize is ignored, so the component is counted and marked
        // initialized either way.
        onInitialize();
        this.app.initializedCount++;
        this.initialized = true;
    }
}
