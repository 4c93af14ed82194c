// Stand-in for ExoPlayer's DefaultDataSourceFactory (reads media with the given user agent): written for this project.
package d.d.a.a.d1;

import android.content.Context;

public final class r {
    public final String userAgent;

    public r(Context context, String userAgent) {
        this.userAgent = userAgent;
    }
}
