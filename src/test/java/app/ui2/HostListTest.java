/*
 * Checks that ItemListFragment lists the ProfileItem objects it receives in its arguments, and
 * that tapping a row opens that presenter's profile dialog. The fragment is built by hand with the
 * list stored under "param1" and is then shown in the running main activity.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galteto.eaglefm.R;
import com.galteto.eaglefm.Station;
import com.galteto.eaglefm.activity.MainActivity;

import java.util.ArrayList;

import model.ProfileItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The host list, given its hosts, and a host's profile. */
@RunWith(RobolectricTestRunner.class)
public class HostListTest {
    /**
     * Builds a presenter whose image name is "host-", the lower-cased name and ".png"; e.g. "Ben"
     * gives host-ben.png.
     */
    private static ProfileItem host(String name, String bio) {
        ProfileItem host = new ProfileItem();
        host.title = name;
        host.bio = bio;
        host.imageUrl = "https://radio.example/media/host-" + name.toLowerCase() + ".png";
        return host;
    }

    @Test
    public void listShowsTheHostsAndATapOpensTheProfile() {
        Station.up();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<ProfileItem> hosts = new ArrayList<>();
        hosts.add(host("Ann", "Mornings since 2010."));
        hosts.add(host("Ben", "Nights and jazz."));
        ItemListFragment fragment = new ItemListFragment();
        Bundle args = new Bundle();
        // Storing the ArrayList under this key works because ProfileItem is Serializable.
        args.putSerializable("param1", hosts);
        fragment.setArguments(args);
        activity.showFragment(fragment);
        ListView list = activity.findViewById(R.id.listView);
        // Both presenters are listed, and row 1 is bound to the second one.
        assertEquals(2, list.getAdapter().getCount());
        TextView row = list.getAdapter().getView(1, null, list).findViewById(R.id.textView_profileTitle);
        assertEquals("Ben", row.getText().toString());

        list.performItemClick(null, 1, 0);
        // Idling the main looper lets the dialog opened by the click appear before its views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ben", ((TextView) activity.findViewById(R.id.dialogNameHostProfile)).getText().toString());
        assertEquals("Nights and jazz.", ((TextView) activity.findViewById(R.id.dialogBioHostProfile)).getText().toString());
        ImageView picture = activity.findViewById(R.id.dialogHostProfilePicture);
        // The picture loads asynchronously, so the test waits until the view holds a bitmap.
        Station.await(() -> picture.getDrawable() instanceof BitmapDrawable);
    }
}
