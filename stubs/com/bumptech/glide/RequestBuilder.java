// Stand-in for Glide's RequestBuilder (downloads and decodes an image off the main thread, then sets it on the
// ImageView on the main thread, with the placeholder and error drawables): written for this project.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestBuilder {
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    /** The latest request of each view: a reused view shows only the image asked for last. */
    public static final Map<ImageView, RequestBuilder> TARGETS = new WeakHashMap<>();

    public final String url;
    public BaseRequestOptions options = new RequestOptions();

    public RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder apply(BaseRequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(final ImageView view) {
        if (options.scaleType != null) {
            view.setScaleType(options.scaleType);
        }
        synchronized (TARGETS) {
            TARGETS.put(view, this);
        }
        if (url == null || url.isEmpty()) {
            view.setImageDrawable(options.error);
            return;
        }
        view.setImageDrawable(options.placeholder);
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            final Bitmap bitmap = download(url);
            main.post(() -> {
                synchronized (TARGETS) {
                    if (TARGETS.get(view) != this) {
                        return;
                    }
                    TARGETS.remove(view);
                }
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                } else {
                    view.setImageDrawable(options.error);
                }
            });
        });
    }

    /** Returns the decoded image, or null when it cannot be fetched or decoded. */
    public static Bitmap download(String url) {
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection instanceof HttpURLConnection && ((HttpURLConnection) connection).getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException | RuntimeException e) {
            Log.w("Glide", "Load failed for " + url, e);
            return null;
        }
    }
}
