// Stand-in for Volley.newRequestQueue: written for this project.
package factory;

import android.content.Context;

import requests.RequestQueue;

public final class QueueFactory {
    public static RequestQueue create(Context context) {
        return new RequestQueue();
    }
}
