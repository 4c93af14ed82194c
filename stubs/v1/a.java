// Stand-in for Glide's BaseRequestOptions (placeholder, error drawable and scaling of a load), under the names the
// files call: written for this project.
package v1;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class a {
    public Drawable placeholder;
    public Drawable error;
    public ImageView.ScaleType scaleType;

    public e placeholder(Drawable drawable) {
        this.placeholder = drawable;
        return (e) this;
    }

    /** = placeholder(Drawable). */
    public e f(Drawable drawable) {
        return placeholder(drawable);
    }

    public e error(Drawable drawable) {
        this.error = drawable;
        return (e) this;
    }

    /** = error(Drawable). */
    public e j(Drawable drawable) {
        return error(drawable);
    }

    public e centerCrop() {
        this.scaleType = ImageView.ScaleType.CENTER_CROP;
        return (e) this;
    }

    /** = centerCrop(). */
    public e b() {
        return centerCrop();
    }

    /** = scaleOnlyTransform(strategy, transformation, isRequired): the image is scaled the transformation's way. */
    public e l(m1.n_2 strategy, m1.h transformation, boolean isRequired) {
        this.scaleType = transformation.scaleType;
        return (e) this;
    }
}
