// Stand-in for androidx.core.content.ContextCompat.getDrawable (a drawable resource by id): written for this project.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {
    public static Drawable load(Context context, int id) {
        return context.getDrawable(id);
    }
}
