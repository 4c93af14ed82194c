/*
 * Wraps the Volley RequestQueue that requests are added to; the constructor does not use its
 * arguments.
 */
package core;

import android.content.Context;

import requests.PendingRequest;
import com.android.volley.RequestQueue;

/**
 * The app's one request queue; SplashScreenActivity creates it on first use.
 */
public final class AdManager {
    public static AdManager instance;
    public static Context context;
    public RequestQueue requestQueue;

    public AdManager(int kind, boolean flag) {
    }

    /**
     * Precondition: requestQueue has been assigned before the first call.
     */
    public final void addRequest(PendingRequest request) {
        requestQueue.add(request);
    }
}
