/*
 * Carries the single URL that RequestExecutor's fetch opens and reads.
 */
package app.request;

/**
 * A GET request for one URL, made by HttpRequestBuilder.
 */
public final class HttpRequest {
    public final String url;

    public HttpRequest(String url) {
        this.url = url;
    }
}
