/*
 * Gives one lazily created, process-wide instance whose cached pool runs request tasks on threads
 * named network.
 */
package app.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background threads the app's requests run on.
 */
public final class AppExecutors {
    private static AppExecutors instance;
    public final ExecutorService network = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "network");
        // Daemon threads do not keep the JVM alive when the app's other threads end.
        thread.setDaemon(true);
        return thread;
    });

    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }
}
