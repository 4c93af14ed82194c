/*
 * Holds a URL set through url and wraps it in an HttpRequest on build.
 */
package app.builder;

import app.request.HttpRequest;

public final class HttpRequestBuilder {
    private String url;

    public HttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public HttpRequest build() {
        return new HttpRequest(url);
    }
}
