/*
 * Turns a reservation reply into feedback on the form, chosen by kind. Kind 0 clears the four
 * fields and shows "Ticket Reserved". Kind 1 clears them and shows "Try again later". Any other
 * kind shows a short "Network Error" toast and leaves the typed text in place.
 */
package app.ui2;

import common.ResponseCallback;

import android.widget.Toast;

/**
 * Runnable for a reservation reply. owner.owner must be a ContactFormFragment whose fields onCreateView has
 * set. It changes views, so it has to run on the main thread.
 */
public final class ReservationResultTask implements Runnable {
    public final int kind;
    public final ResponseCallback owner;
    public ReservationResultTask(ResponseCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final void run() {
        switch (kind){
            case 0:
                final ContactFormFragment f1 = ((ContactFormFragment) owner.owner);
                f1.nameField.setText("");
                f1.emailField.setText("");
                f1.phoneField.setText("");
                f1.messageField.setText("");
                Toast.makeText(f1.getContext(), "Ticket Reserved", Toast.LENGTH_LONG).show();
                break;
            case 1:
                // A kind-1 reply also empties all four fields, so the user has to retype every
                // entry before trying again.
                final ContactFormFragment f2 = ((ContactFormFragment) owner.owner);
                f2.nameField.setText("");
                f2.emailField.setText("");
                f2.phoneField.setText("");
                f2.messageField.setText("");
                Toast.makeText(f2.getContext(), "Try again later", Toast.LENGTH_LONG).show();
                break;
            default:
                final ContactFormFragment f3 = ((ContactFormFragment) owner.owner);
                // Unlike kinds 0 and 1, this branch leaves the fields untouched and uses
                // LENGTH_SHORT rather than LENGTH_LONG.
                Toast.makeText(f3.getContext(), "Network Error", Toast.LENGTH_SHORT).show();
        }
    }
}
