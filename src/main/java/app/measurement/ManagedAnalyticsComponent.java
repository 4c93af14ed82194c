/*
 * Adds itself to its ApplicationModule's registeredComponents when built, and to
 * initializedComponents once initialize completes.
 */
package app.measurement;

import base.ComponentBase;

public abstract class ManagedAnalyticsComponent extends ComponentBase {
    public boolean initialized;

    public abstract boolean onInitialize();

    public ManagedAnalyticsComponent(ApplicationModule applicationModule) {
        super(applicationModule);
        ((ApplicationModule) this.owner).registeredComponents++;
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
        // If onInitialize returns true, initialize returns without marking or counting the
        // component, so checkInitialized still throws and initialize can be called again.
        if (onInitialize()) {
            return;
        }
        ((ApplicationModule) this.owner).initializedComponents.incrementAndGet();
        this.initialized = true;
    }
}
