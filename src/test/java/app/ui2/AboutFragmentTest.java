/*
 * Drives the About screen through the real main activity: choosing the drawer entry sends the
 * about request, and each test checks what the reply does to the screen. One test expects the
 * server's title and a loaded bitmap. The other switches the server off and expects the network
 * error toast with an empty title.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galteto.eaglefm.R;
import com.galteto.eaglefm.Station;
import com.galteto.eaglefm.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StationServer;

/** The About screen, reached from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {
    MainActivity openAbout() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer's first child holds the rows; each row is read as a TextView, and the one
        // labelled exactly "About" is clicked.
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.nav_view)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals("About")) {
                rows.getChildAt(i).performClick();
            }
        }
        return activity;
    }

    @Test
    public void showsTheStationsTitleAndImage() throws Exception {
        StationServer server = Station.up();
        MainActivity activity = openAbout();
        TextView title = activity.findViewById(R.id.textViewBodyTitleAbout);
        ImageView image = activity.findViewById(R.id.imageViewAbout);
        String expected = server.data.getJSONObject("about").getString("title");
        // The reply arrives on a background thread, so the checks wait for the condition instead
        // of asserting at once.
        Station.await(() -> title.getText().toString().equals(expected));
        Station.await(() -> image.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void toastsNetworkErrorWhenTheStationIsDown() {
        StationServer server = Station.up();
        // With no reply the about callback posts error code 2, which shows up here as the "Network
        // Error" toast.
        server.available = false;
        try {
            MainActivity activity = openAbout();
            Station.await(() -> "Network Error".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("", ((TextView) activity.findViewById(R.id.textViewBodyTitleAbout)).getText().toString());
        } finally {
            // Restored in finally so that later tests find the server available even if an
            // assertion fails.
            server.available = true;
        }
    }
}
