/*
 * Shows a host's profile. onCreate reads the "picture", "name" and "bio" arguments into fields,
 * and onCreateView puts them on an ImageView and two TextViews. The picture is loaded through
 * Glide and scaled to fit inside the view without cropping.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.galteto.eaglefm.R;

public class HostProfileFragment extends Fragment {

    // the fragment initialization parameters
    public String picture;
    public String name;
    public String bio;
    public ImageView pictureView;
    public TextView nameView;
    public TextView bioView;

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = arguments;
        // Without arguments, all three strings stay null. The text views then show nothing, and
        // Glide has no picture to load.
        if (args != null) {
             picture = args.getString("picture");
             name = args.getString("name");
             bio = args.getString("bio");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_host_profile, container, false);
        pictureView =  view.findViewById(R.id.dialogHostProfilePicture);
        nameView = view.findViewById(R.id.dialogNameHostProfile);
        bioView = view.findViewById(R.id.dialogBioHostProfile);

        // FIT_CENTER keeps the aspect ratio and fits the whole image inside pictureView. For
        // example, an 800x400 picture in a 200x200 view becomes 200x100, with the rest of the view
        // left empty.
        Glide.with(getContext()).load(picture).apply(new RequestOptions().placeholder(new ColorDrawable(Color.GRAY)).error(new ColorDrawable(Color.LTGRAY)).scaleOnlyTransform(DownsampleStrategy.FIT_CENTER, new FitCenter(), true)).into(pictureView);
        nameView.setText(name);
        bioView.setText(bio);

        return view;
    }
}
