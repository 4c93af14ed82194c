// Stand-in for ExoPlayer's Util under its obfuscated name and members: written for this project.
package d.d.a.a.e1;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class c0 {
    /** = SDK_INT. */
    public static final int a_4 = Build.VERSION.SDK_INT;

    /** = getUserAgent(context, applicationName). */
    public static String H(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
