package app.ui2;

import android.graphics.drawable.ColorDrawable;

import common.ResponseCallback;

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
        com.bumptech.glide.j_2 request = com.bumptech.glide.Glide.e(aboutFragment.getContext()).l((String) this.secondary);
        // Separate placeholder and error drawables are used while the image loads or if it
        // fails.
        v1.a options = (v1.e) ((v1.e) new v1.e().f(new ColorDrawable(-7829368))).j(new ColorDrawable(-3355444));
        options.getClass();
        request.a(options.l(m1.n_2.c, new m1.h(), true)).y(aboutFragment.imageView);
    }
}
