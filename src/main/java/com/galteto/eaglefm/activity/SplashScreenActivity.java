package com.galteto.eaglefm.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.search.SearchQueryListener;
import common.ResponseCallback;

import config.Constants;

import core.AdManager;

import com.android.volley.toolbox.Volley;

import handlers.ResultHandler;

import requests.PendingRequest;

public class SplashScreenActivity extends AppCompatActivity {
    public final int delayMillis = 1000;
    public static final int defaultFlag = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558432);
        setTitle("");
        // Each launch through the splash screen is counted in the stream preferences, so the
        // count lasts from one launch to the next; MainActivity reads it from Constants.
        SharedPreferences preferences = getSharedPreferences("com.galteto.eaglefm.stream_pref", Context.MODE_PRIVATE);
        Constants.launchCount = preferences.getInt("launchCount", 0) + 1;
        preferences.edit().putInt("launchCount", Constants.launchCount).apply();

        // One listener backs both the result handler and the response callback, so both
        // report through it.
        SearchQueryListener searchQueryListener = new SearchQueryListener(this, 16);
        ResultHandler resultHandler = new ResultHandler(searchQueryListener, 16);
        ResponseCallback responseCallback = new ResponseCallback(searchQueryListener, 16);
        PendingRequest pendingRequest = new PendingRequest(resultHandler, responseCallback);

        Context applicationContext = getApplicationContext();
        AdManager adManager;
        // Lazily creates the shared manager together with its request queue
        synchronized (AdManager.class) {
            if (AdManager.instance == null) {
                AdManager newManager = new AdManager(0, false);
                // The application context is stored statically rather than this activity, so the
                // splash screen can be freed after it closes.
                AdManager.context = applicationContext;
                if (newManager.requestQueue == null) {
                    newManager.requestQueue = Volley.newRequestQueue(applicationContext.getApplicationContext());
                }
                AdManager.instance = newManager;
            }
            adManager = AdManager.instance;
        }
        // The pending request goes to the shared manager's queue. Its outcome arrives later
        // through the handler and callback above.
        adManager.addRequest(pendingRequest);
    }
}
