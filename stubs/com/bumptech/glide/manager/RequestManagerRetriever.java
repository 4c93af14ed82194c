// Stand-in for Glide's RequestManagerRetriever (gives the request manager for an activity): written for this project.
package com.bumptech.glide.manager;

import android.app.Activity;

import com.bumptech.glide.RequestManager;

public final class RequestManagerRetriever {
    public RequestManager get(Activity activity) {
        // A new manager on each call; Glide reuses one per activity.
        return new RequestManager();
    }
}
