// Stand-in for Glide's RequestManager (starts a load for a context): written for this project.
package com.bumptech.glide;

public final class RequestManager {
    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}
