// Stand-in for com.bumptech.glide.Glide (the image loader's entry point): written for this project.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class Glide {
    public static Glide instance;

    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    public static RequestManager with(Context context) {
        return new RequestManager();
    }

    /** The one loader instance. */
    public static synchronized Glide get(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }
}
