/*
 * Gives components one shared source for the Android context, clock, environment, logger and task
 * executor.
 */
package app.measurement;

import android.content.Context;

import env.Environment;
import timing.Clock;

public interface AppContext {
    Context getContext();

    Clock getClock();

    Environment getEnvironment();

    Logger getLogger();

    TaskExecutor getTaskExecutor();
}
