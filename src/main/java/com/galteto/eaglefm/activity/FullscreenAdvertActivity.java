/*
 * Shows a full-screen advert screen. onCreate sets up an auto-cycling image slider backed by an
 * adapter with an empty item list and this activity as its context. It then sends the fullscreen
 * advert request through the shared executors and wires the close button. The request's response
 * goes to a ResponseCallback bound to this activity, and the slider and adapter fields are public,
 * so that callback can reach them.
 */
package com.galteto.eaglefm.activity;

import app.feed.WebItemAdapter;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.builder.HttpRequestBuilder;

import common.ResponseCallback;

import com.smarteist.autoimageslider.SliderView;

import app.executors.AppExecutors;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

import java.util.ArrayList;

import base.ClickListener;

import app.call.RequestExecutor;

import app.request.HttpRequest;

import com.smarteist.autoimageslider.SliderAnimations;

public class FullscreenAdvertActivity extends AppCompatActivity {
    public WebView webView;
    public Button closeButton;
    public SliderView sliderView;
    public WebItemAdapter sliderAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558430);
        webView = findViewById(2131362700);
        closeButton = findViewById(2131361939);
        sliderView = findViewById(2131362189);

        // The adapter starts with an empty list, so any slides must be added to its items after
        // this point.
        WebItemAdapter webItemAdapter = new WebItemAdapter(0);
        webItemAdapter.items = new ArrayList<>();
        webItemAdapter.context = this;
        sliderAdapter = webItemAdapter;

        sliderView.setSliderAdapter(sliderAdapter);
        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        // Once auto cycling starts, the slider moves to the next slide every 10 seconds.
        sliderView.setScrollTimeInSec(10);
        sliderView.startAutoCycle();
        HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
        httpRequestBuilder.url("https://www.sunriseradio.example/api/advert.php?ad=fullscreen");
        HttpRequest req = httpRequestBuilder.build();
        AppExecutors mainAppExecutors = AppExecutors.getInstance();
        // The same shared executor instance fills both executor roles, and the call returns at
        // once while the response arrives later through the callback.
        RequestExecutor.newCall(mainAppExecutors, mainAppExecutors, req, false).enqueue(new ResponseCallback(this,15));
        // The close button's click handling lives in ClickListener, which gets this activity as
        // its target.
        closeButton.setOnClickListener(new ClickListener(this,11));
    }
}
