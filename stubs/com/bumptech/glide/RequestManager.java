// Stand-in for Glide's RequestManager (starts a load for a context): written for this project.
package com.bumptech.glide;

public final class RequestManager {
    public j_2 load(String url) {
        return new j_2(url);
    }

    /** = load(String). */
    public j_2 l(String url) {
        return load(url);
    }
}
