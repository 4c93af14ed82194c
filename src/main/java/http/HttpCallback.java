/*
 * Declares the two result paths of an HTTP request: a reply of any status, or an I/O failure.
 */
package http;

import java.io.IOException;

/**
 * Receives the result of an enqueued request on one of AppExecutors' threads: every HTTP status
 * reaches onResponse, an I/O failure reaches onFailure.
 */
public interface HttpCallback {
    void onFailure(IOException e);

    void onResponse(HttpResponse response) throws IOException;
}
