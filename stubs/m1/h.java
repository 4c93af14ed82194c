// Stand-in for Glide's FitCenter transformation: written for this project.
package m1;

import android.widget.ImageView;

public final class h {
    public final ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
}
