// Stand-in for androidx.appcompat.graphics.drawable.DrawerArrowDrawable (the drawer icon): written for this project.
// Three bars; turned a quarter turn while the drawer is open.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final int size;
    float progress;

    public DrawerArrowDrawable(Context context) {
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        // The color is fixed white here, where the real drawable takes its color from the theme's
        // drawer arrow style.
        paint.setColor(0xFFFFFFFF);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float bar = b.height() / 8f;
        canvas.save();
        // The real drawable morphs the bars into a back arrow as progress rises. This stub only
        // rotates them a quarter turn.
        canvas.rotate(90 * progress, b.exactCenterX(), b.exactCenterY());
        for (int i = 0; i < 3; i++) {
            float top = b.top + b.height() * (0.25f + 0.25f * i) - bar / 2;
            canvas.drawRect(b.left + b.width() / 6f, top, b.right - b.width() / 6f, top + bar, paint);
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
