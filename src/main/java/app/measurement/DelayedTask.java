/*
 * Runs runTask after a delay by posting scheduledTask to a main-looper handler that every instance
 * shares. schedule cancels any pending post before posting again, so repeated calls replace each
 * other instead of stacking.
 */
package app.measurement;

import android.os.Handler;

import com.google.android.gms.internal.ads.Al;
import com.google.android.gms.internal.ads.Eu;

import common.Preconditions;

public abstract class DelayedTask {
    /**
     * getHandler creates this lazily and every instance shares it; volatile lets the
     * unsynchronized first check see a fully built handler.
     */
    public static volatile Eu mainHandler;
    public final AppContext host;
    public final Al scheduledTask;
    /**
     * Wall-clock time of the last schedule call, reset to 0 by cancel.
     */
    public volatile long lastScheduledTime;

    public DelayedTask(AppContext host) {
        Preconditions.checkNotNull(host);
        this.host = host;
        this.scheduledTask = new Al(this, host, 15, false);
    }

    public abstract void runTask();

    public final void cancel() {
        this.lastScheduledTime = 0L;
        getHandler().removeCallbacks(this.scheduledTask);
    }

    public final void schedule(long delay) {
        cancel();
        // A negative delay only cancels; nothing is posted.
        if (delay >= 0) {
            // getClass() only forces a null check on the clock; the timestamp itself comes from
            // System.currentTimeMillis.
            this.host.getClock().getClass();
            this.lastScheduledTime = System.currentTimeMillis();
            if (getHandler().postDelayed(this.scheduledTask, delay)) {
                return;
            }
            this.host.getLogger().warn.logValue(delay, "Failed to schedule delayed post. time");
        }
    }

    public final Handler getHandler() {
        Eu handler;
        if (mainHandler != null) {
            return mainHandler;
        }
        // Double-checked locking on the class, so concurrent first calls create only one handler.
        synchronized (DelayedTask.class) {
            if (mainHandler == null) {
                mainHandler = new Eu(this.host.getContext().getMainLooper(), 1);
            }
            handler = mainHandler;
        }
        return handler;
    }
}
