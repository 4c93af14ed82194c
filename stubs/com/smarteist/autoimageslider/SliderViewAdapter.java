// Stand-in for the image slider's SliderViewAdapter (gives the slider its pages): written for this project.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter {
    /** A page's view. */
    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** The slider showing this adapter's pages. */
    public SliderView slider;

    public abstract int getItemCount();

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    /** The slider shows the changed pages. */
    public void notifyDataSetChanged() {
        // Only refreshes a set slider; the library's PagerAdapter version notifies its registered
        // observers.
        if (slider != null) {
            slider.refresh();
        }
    }
}
