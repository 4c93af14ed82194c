package app.podcast.ui;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.internal.ads.YG;
import com.galteto.eaglefm.activity.MainActivity;

/**
 * Kinds 0 and 1 show the same long "Podcast not found" toast. Any other kind first shows a short
 * "Network Error" using owner.z as the context.
 */
public final class ErrorToastTask implements Runnable {
    public final int kind;
    public final YG owner;

    public ErrorToastTask(YG owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Toast.makeText(((MainActivity) this.owner.A).self, "Podcast not found", Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(((MainActivity) this.owner.A).self, "Podcast not found", Toast.LENGTH_LONG).show();
                return;
            default:
                {
                    YG owner = this.owner;
                    Toast.makeText((Context) owner.z, "Network Error", Toast.LENGTH_SHORT).show();
                    Toast.makeText(((MainActivity) owner.A).self, "Podcast not found", Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
