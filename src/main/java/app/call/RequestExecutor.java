/*
 * Runs one HttpRequest on the shared network pool. enqueue submits a task that calls fetch and
 * hands the result to the callback. fetch opens the connection, reads the body from the input or
 * error stream depending on the status, decodes it as UTF-8 and always disconnects. Transport
 * errors go to onFailure, while IOExceptions thrown by onResponse are only logged.
 */
package app.call;

import android.util.Log;
import app.executors.AppExecutors;
import app.request.HttpRequest;
import http.HttpCallback;
import http.HttpResponse;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One call of a request: enqueue runs it over HttpURLConnection on the executors' threads and
 * hands the reply (any status) or the I/O failure to the callback.
 */
public final class RequestExecutor {
    private final AppExecutors executors;
    private final HttpRequest request;

    private RequestExecutor(AppExecutors executors, HttpRequest request) {
        this.executors = executors;
        this.request = request;
    }

    public static RequestExecutor newCall(AppExecutors client, AppExecutors executors, HttpRequest request, boolean forWebSocket) {
        return new RequestExecutor(executors, request);
    }

    public void enqueue(HttpCallback callback) {
        // The callback runs on a pool thread, so any view work inside it must be posted to the UI
        // thread.
        executors.network.execute(() -> {
            HttpResponse response;
            try {
                response = fetch();
            } catch (IOException e) {
                callback.onFailure(e);
                return;
            }
            // A separate try keeps an onResponse failure from also reaching onFailure for the same
            // call.
            try {
                callback.onResponse(response);
            } catch (IOException e) {
                Log.w("RequestExecutor", "callback failed for " + request.url, e);
            }
        });
    }

    private HttpResponse fetch() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            int code = connection.getResponseCode();
            // For statuses of 400 and above the body is on the error stream, where getInputStream
            // would throw; getErrorStream can return null, hence the null check below.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(out);
                }
            }
            return new HttpResponse(code, out.toString(StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }
}
