/*
 * A dialog click listener whose callback ignores both arguments and does nothing.
 */
package app.podcast.ui;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
    public EmptyClickListener() { }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) { }
}
