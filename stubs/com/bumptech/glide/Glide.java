// Stand-in for com.bumptech.glide.Glide (the image loader's entry point), under the names the files call: written for this project.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class Glide {
    public static Glide instance;

    /** The request manager retriever. */
    public final RequestManagerRetriever D = new RequestManagerRetriever();

    public static RequestManager with(Context context) {
        return new RequestManager();
    }

    /** = with(Context). */
    public static RequestManager e(Context context) {
        return with(context);
    }

    /** = get(Context): the one loader instance. */
    public static synchronized Glide b(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }
}
