/*
 * Compares the version number in a JSON reply with the installed app's versionCode and, when the
 * reply's number is higher, shows the given message as a long toast on the UI thread. A failed
 * request, a non-2xx status, bad JSON or a failed package lookup is only printed, and nothing is
 * shown.
 */
package update;

import android.content.pm.PackageManager;
import android.widget.Toast;

import com.galteto.eaglefm.activity.MainActivity;

import http.HttpCallback;
import http.HttpResponse;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * version.php's reply: when the server's version is newer than the installed versionCode, the
 * update message is shown. Any failure leaves the screen as it is.
 */
public final class VersionCheckCallback implements HttpCallback {
    public final MainActivity activity;
    public final String message;

    public VersionCheckCallback(MainActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onFailure(IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(HttpResponse response) throws IOException {
        if (!response.isSuccessful()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response.body.string().trim());
            if (json.getBoolean("success")) {
                // Reads data[0].version; e.g. 12 from the server against 11 installed shows the
                // toast, while 11 against 11, or any lower server number, does nothing.
                int latest = json.getJSONArray("data").getJSONObject(0).getInt("version");
                int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                if (latest > installed) {
                    // The toast is posted to the UI thread because this callback runs on a
                    // background thread.
                    activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_LONG).show());
                }
            }
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
