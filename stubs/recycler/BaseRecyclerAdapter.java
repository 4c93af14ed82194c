// Stand-in for the image slider's SliderViewAdapter (gives the slider its pages): written for this project.
package recycler;

import android.view.ViewGroup;

import com.smarteist.autoimageslider.SliderView;

public abstract class BaseRecyclerAdapter {
    /** The slider showing this adapter's pages. */
    public SliderView slider;

    public abstract int getItemCount();

    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(BaseViewHolder holder, int position);

    /** The slider shows the changed pages. */
    public void notifyDataSetChanged() {
        if (slider != null) {
            slider.refresh();
        }
    }
}
