/*
 * Pairs a string with the elapsedRealtime reading taken at creation; that clock counts from boot,
 * including sleep, and does not follow wall-clock changes.
 */
package app.measurement;

import android.os.SystemClock;

public final class TimedValue {

    public final String value;

    public final long createdAt;

    public TimedValue(AppMeasurementImpl appMeasurementImpl, String value) {
        this.value = value;
        appMeasurementImpl.getClock().getClass();
        this.createdAt = SystemClock.elapsedRealtime();
    }
}
