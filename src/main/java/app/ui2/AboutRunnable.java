/*
 * Reads the owning AboutFragment through the ResponseCallback kept in tertiary, sets its title
 * view and has Glide load the image URL into its image view. It needs the fragment's views and
 * context to exist when it runs.
 */
package app.ui2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import common.ResponseCallback;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Shows the about.php reply on the About screen: the title text and the image. The about
 * request's ResponseCallback posts it on the UI thread.
 */
public final class AboutRunnable implements Runnable {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * The title goes to primary and the image URL to secondary; run relies on this order, not on
     * the parameter order.
     */
    public AboutRunnable(ResponseCallback callback, String imageUrl, String title) {
        this.tertiary = callback;
        this.secondary = imageUrl;
        this.primary = title;
    }

    @Override
    public final void run() {
        AboutFragment aboutFragment = (AboutFragment) ((ResponseCallback) this.tertiary).owner;
        aboutFragment.titleView.setText((String) this.primary);
        com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(aboutFragment.getContext()).load((String) this.secondary);
        // Separate placeholder and error drawables are used while the image loads or if it
        // fails.
        BaseRequestOptions options = new RequestOptions().placeholder(new ColorDrawable(Color.GRAY)).error(new ColorDrawable(Color.LTGRAY));
        // Fits the whole image inside the view and keeps its aspect ratio, instead of cropping it
        // as the home screen's centerCrop loads do.
        request.apply(options.scaleOnlyTransform(DownsampleStrategy.FIT_CENTER, new FitCenter(), true)).into(aboutFragment.imageView);
    }
}
