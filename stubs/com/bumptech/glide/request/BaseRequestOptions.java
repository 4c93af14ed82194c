// Stand-in for Glide's BaseRequestOptions (placeholder, error drawable and scaling of a load): written for this project.
package com.bumptech.glide.request;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

public abstract class BaseRequestOptions {
    public Drawable placeholder;
    public Drawable error;
    public ImageView.ScaleType scaleType;

    public RequestOptions placeholder(Drawable drawable) {
        this.placeholder = drawable;
        return (RequestOptions) this;
    }

    public RequestOptions error(Drawable drawable) {
        this.error = drawable;
        return (RequestOptions) this;
    }

    public RequestOptions centerCrop() {
        this.scaleType = ImageView.ScaleType.CENTER_CROP;
        return (RequestOptions) this;
    }

    /** The image is scaled the transformation's way. */
    public RequestOptions scaleOnlyTransform(DownsampleStrategy strategy, FitCenter transformation, boolean isRequired) {
        // Only the transformation's scale type is kept; the strategy and isRequired are ignored,
        // while Glide also applies the downsample strategy.
        this.scaleType = transformation.scaleType;
        return (RequestOptions) this;
    }
}
