// Stand-in for the image slider's SliderView: shows its adapter's pages one at a time and moves to the next page
// every scroll interval. Written for this project.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout implements Runnable {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int scrollTimeInMillis = 2000;
    public SliderViewAdapter adapter;
    public int position;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        adapter.slider = this;
        position = 0;
        refresh();
    }

    /** Pages change without animation. */
    public void setIndicatorAnimation(IndicatorAnimationType animation) {
    }

    /**
     * Ignored as well, so no page transformer is ever applied.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setScrollTimeInSec(int seconds) {
        this.scrollTimeInMillis = seconds * 1000;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(this);
        handler.postDelayed(this, scrollTimeInMillis);
    }

    /** Shows the next page, and comes back after the scroll interval. */
    @Override
    public void run() {
        position++;
        refresh();
        handler.postDelayed(this, scrollTimeInMillis);
    }

    /** Shows the current page of the adapter, or none when it has no pages. */
    public void refresh() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0) {
            return;
        }
        position %= count;
        // A fresh holder is created for every page shown, where the library recycles its views;
        // there are no indicator dots and pages cannot be swiped.
        SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(holder, position);
        addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
