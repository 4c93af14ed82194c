/*
 * Performs one database lookup for an EventPipeline and returns its result from call, choosing the
 * query by the action code. Every branch makes sure the app is initialized and passes the database
 * through AppMeasurementImpl.checkComponent. It then hands the three string arguments on
 * unchanged.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {

    public final int action;

    public final String firstArg;

    public final String secondArg;

    public final String thirdArg;

    public final EventPipeline pipeline;

    /**
     * The arguments are stored as given; null strings are not checked here and reach the database
     * call unchanged.
     */
    public QueryCallable(EventPipeline eventPipeline, String firstArg, String secondArg, String thirdArg, int action) {
        this.action = action;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.pipeline = eventPipeline;
    }

    @Override
    public final Object call() {
        EventPipeline eventPipeline = this.pipeline;
        switch (this.action) {
            // Actions 0 and 1 run the identical loadEntries call with the same arguments.
            case 0: {
                eventPipeline.app.ensureInitialized();
                DatabaseClient databaseClient = eventPipeline.app.database;
                AppMeasurementImpl.checkComponent(databaseClient);
                return databaseClient.loadEntries(this.firstArg, this.secondArg, this.thirdArg);
            }
            case 1: {
                eventPipeline.app.ensureInitialized();
                DatabaseClient databaseClient = eventPipeline.app.database;
                AppMeasurementImpl.checkComponent(databaseClient);
                return databaseClient.loadEntries(this.firstArg, this.secondArg, this.thirdArg);
            }
            // Action 2 and every other value, negative ones included, run loadRecords with the
            // same three arguments.
            case 2: {
                eventPipeline.app.ensureInitialized();
                DatabaseClient databaseClient = eventPipeline.app.database;
                AppMeasurementImpl.checkComponent(databaseClient);
                return databaseClient.loadRecords(this.firstArg, this.secondArg, this.thirdArg);
            }
            default: {
                eventPipeline.app.ensureInitialized();
                DatabaseClient databaseClient = eventPipeline.app.database;
                AppMeasurementImpl.checkComponent(databaseClient);
                return databaseClient.loadRecords(this.firstArg, this.secondArg, this.thirdArg);
            }
        }
    }
}
