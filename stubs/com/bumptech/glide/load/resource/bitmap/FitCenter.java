// Stand-in for Glide's FitCenter transformation: written for this project.
package com.bumptech.glide.load.resource.bitmap;

import android.widget.ImageView;

public final class FitCenter {
    /**
     * Only a view scale type is carried here, unlike Glide's FitCenter, which transforms the
     * bitmap itself.
     */
    public final ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
}
