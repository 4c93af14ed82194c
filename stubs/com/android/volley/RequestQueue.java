// Stand-in for Volley's RequestQueue: runs each request off the main thread and calls its listeners on the main
// thread. Written for this project.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import requests.PendingRequest;

public final class RequestQueue {
    public final ExecutorService executor = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "request-queue");
        thread.setDaemon(true);
        return thread;
    });
    public final Handler main = new Handler(Looper.getMainLooper());

    public PendingRequest add(final PendingRequest request) {
        executor.execute(() -> {
            try {
                final String response = request.perform();
                main.post(() -> request.listener.onResponse(response));
            } catch (final Exception e) {
                main.post(() -> request.errorListener.onErrorResponse(e));
            }
        });
        return request;
    }
}
