/*
 * Sends every tap to one owner, cast to the type its kind expects. Any kind outside 10 to 14 falls
 * to the submit branch, which URL-encodes the form fields into a query, builds an HttpRequest and
 * enqueues it on the shared executors, with ResponseCallback kind 17 taking the reply. An owner of
 * the wrong type for its kind throws ClassCastException at the first cast.
 */
package base;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.BackStackRecord;

import app.builder.HttpRequestBuilder;
import app.call.RequestExecutor;
import app.executors.AppExecutors;
import app.podcast.ui.PodcastFragment;
import app.request.HttpRequest;
import app.ui2.ContactFormFragment;
import app.ui2.EventDetailFragment;
import app.ui2.ShowDetailFragment;

import com.galteto.eaglefm.activity.FullscreenAdvertActivity;
import com.galteto.eaglefm.R;
import com.galteto.eaglefm.activity.MainActivity;

import common.ResponseCallback;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The app's click listeners; kind picks the owner's type and the job: 10 pauses and resumes the
 * episode of app.podcast.ui.PodcastFragment, 11 closes the advert screen, 12 toggles the play bar's stream,
 * 13 opens the ticket form for an event, 14 starts the live stream from a show's page and 15
 * sends the ticket form.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 10: {
                // The episode's play button pauses and resumes its player.
                PodcastFragment fragment = (PodcastFragment) owner;
                SimpleExoPlayer player = (SimpleExoPlayer) fragment.player;
                // Reading getPlayWhenReady after setting it makes the icon follow the new state:
                // pause while playing, play while paused.
                player.setPlayWhenReady(!player.getPlayWhenReady());
                fragment.playButton.setImageResource(player.getPlayWhenReady() ? R.drawable.ic_pause_blue : R.drawable.ic_play_blue);
                return;
            }
            case 11:
                ((FullscreenAdvertActivity) owner).finish();
                return;
            case 12: {
                // isPlaying is cleared by stopStream and set by startStream, so each tap flips it.
                MainActivity activity = (MainActivity) owner;
                if (activity.isPlaying) {
                    activity.stopStream();
                } else {
                    activity.startStreamIfOnline();
                }
                return;
            }
            case 13: {
                // The form gets the event's own param1 (the event) and param2 (its header).
                EventDetailFragment fragment = (EventDetailFragment) owner;
                ContactFormFragment formFragment = new ContactFormFragment();
                Bundle bundle = new Bundle();
                bundle.putString("param1", fragment.eventName);
                bundle.putString("param2", fragment.eventDate);
                formFragment.setArguments(bundle);
                // The transaction uses the host activity's support fragment manager, so the owner
                // must be attached when tapped, since getActivity returns null otherwise.
                BackStackRecord transaction = new BackStackRecord(fragment.getActivity().getSupportFragmentManager());
                transaction.replace(formFragment, ContactFormFragment.class.getSimpleName());
                transaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                // Back returns to the event page; commitInternal(false) is the path commit takes,
                // so committing after the activity has saved its state throws
                // IllegalStateException.
                transaction.addToBackStack();
                transaction.commitInternal(false);
                return;
            }
            case 14:
                ((MainActivity) ((ShowDetailFragment) owner).getActivity()).startStreamIfOnline();
                return;
            default: {
                ContactFormFragment fragment = (ContactFormFragment) owner;
                // Each value is encoded on its own so spaces and symbols survive; for example, "A
                // B" becomes A+B and "a&b" becomes a%26b.
                String url = "https://testing.radio.example/api/reserve.php?event=" + encode(fragment.firstArg)
                        + "&name=" + encode(fragment.nameField) + "&email=" + encode(fragment.emailField)
                        + "&phone=" + encode(fragment.phoneField) + "&message=" + encode(fragment.messageField);
                HttpRequestBuilder builder = new HttpRequestBuilder();
                builder.url(url);
                HttpRequest request = builder.build();
                AppExecutors executors = AppExecutors.getInstance();
                // The reply arrives later on a network thread through ResponseCallback kind 17,
                // while onClick returns at once.
                RequestExecutor.newCall(executors, executors, request, false).enqueue(new ResponseCallback(fragment, 17));
            }
        }
    }

    private static String encode(EditText field) {
        // The text is read at tap time, so what gets sent is the field's content when the button
        // is pressed.
        return encode(field.getText().toString());
    }

    private static String encode(String value) {
        // URLEncoder uses form encoding, which turns spaces into + rather than %20; a null value
        // throws NullPointerException.
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
