/*
 * Holds shared interpolator instances, built once in the static initializer, and pure
 * linear-interpolation helpers. lerpInRange clamps the current fraction to a sub-window, rescales
 * it and delegates to lerp.
 */
package animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import interpolation.TableInterpolator;

public abstract class AnimationSupport {
    public static final LinearInterpolator linearInterpolator;
    public static final TableInterpolator primaryInterpolator;
    public static final TableInterpolator secondaryInterpolator;
    public static final TableInterpolator tertiaryInterpolator;
    public static final DecelerateInterpolator decelerateInterpolator;

    static {
        linearInterpolator = new LinearInterpolator();
        primaryInterpolator = new TableInterpolator(1);

        secondaryInterpolator = new TableInterpolator(0);

        tertiaryInterpolator = new TableInterpolator(2);

        decelerateInterpolator = new DecelerateInterpolator();
    }

    /**
     * Only the scaled difference is rounded, so the result is always an int; for example, fraction
     * 0.5 from 0 to 3 gives 0 + round(1.5) = 2.
     */
    public static int lerpInt(float fraction, int startValue, int endValue) {
        return startValue + Math.round(fraction * (endValue - startValue));
    }

    /**
     * With start 0, end 10 and window 0.2 to 0.6, current 0.4 becomes (0.4 - 0.2) / 0.4 = 0.5,
     * giving 5. If both window bounds are equal, one of the two clamps catches every value, so the
     * division is never reached.
     */
    public static float lerpInRange(float startValue, float endValue, float startFraction, float endFraction, float currentFraction) {
        if (currentFraction <= startFraction) {
            return startValue;
        }
        if (currentFraction >= endFraction) {
            return endValue;
        }
        return lerp(startValue, endValue, (currentFraction - startFraction) / (endFraction - startFraction));

    }

    /**
     * Fractions outside 0 to 1 extrapolate past the endpoints rather than clamping.
     */
    public static float lerp(float startValue, float endValue, float fraction) {
        return startValue + fraction * (endValue - startValue);
    }
}
