// Stand-in for the image slider's SliderViewAdapter.ViewHolder: written for this project.
package recycler;

import android.view.View;

public class BaseViewHolder {
    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
