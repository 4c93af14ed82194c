/*
 * A bottom-sheet audio player for one podcast episode. newInstance packs the title, audio URL,
 * thumbnail URL and link into arguments, and onCreate unpacks them. onCreateView binds the views,
 * loads the thumbnail with Glide and starts asynchronous MediaPlayer preparation.
 * PreparedListener, CompletionListener and BufferingListener report back through the public
 * fields. Progress display is driven by ProgressTicker runnables posted on the shared handler, and
 * onDetach removes them along with releasing the player.
 */
package app.podcast.ui;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galteto.eaglefm.R;

public class PlayerFragment extends BottomSheetDialogFragment implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Runs the posted tickers; onDetach sets it to null after removing everything posted to it.
     */
    public Handler handler;
    /**
     * Created in prepareMediaPlayer, read by the listeners, tickers and click handlers, and
     * released and nulled in onDetach.
     */
    public MediaPlayer mediaPlayer;
    /** Set once the episode is prepared and cleared when it completes; play waits for it. */
    public boolean prepared;
    /**
     * Kind 0 ticker: play posts it after one second, and it re-posts itself each second while
     * playing to update the seek bar percentage and elapsed time. Pausing removes it.
     */
    public final ProgressTicker progressTicker = new ProgressTicker(this, 0);
    /**
     * Kind 1 ticker: copies the current position into savedPosition, which play writes back to the
     * seek bar.
     */
    public final ProgressTicker seekTicker = new ProgressTicker(this, 1);
    public ImageView thumbnailView;
    public ImageView backButton;
    public ImageView playPauseButton;
    public ImageView forwardButton;
    public ImageView shareButton;
    public TextView titleView;
    public TextView currentTimeView;
    public TextView durationView;
    public SeekBar seekBar;
    /**
     * Filled from the arguments in onCreate; title may contain HTML, which onCreateView renders
     * with Html.fromHtml.
     */
    public String title;
    public String mp3Url;
    public String thumbnailUrl;
    public String link;

    public PlayerFragment() {
        this.handler = new Handler();
    }

    /**
     * Values go into the arguments bundle because the framework recreates fragments through the
     * no-argument constructor; these keys must stay in step with the ones onCreate reads.
     */
    public static PlayerFragment newInstance(String title, String mp3Url, String thumbnailUrl, String link) {
        PlayerFragment fragment = new PlayerFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("mp3", mp3Url);
        args.putString("thumbnail", thumbnailUrl);
        args.putString("link", link);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Formats milliseconds as H:M:SS, or M:SS when hours are zero, padding only the seconds.
     * Example: 3,725,000 ms gives hours 1, remainder 125,000, minutes 2, seconds 5, so "1:2:05";
     * 65,000 ms gives "1:05".
     */
    public static String formatTime(long millis) {
        int hours = (int) (millis / 3600000);
        int remaining = (int) (millis % 3600000);
        int minutes = remaining / 60000;
        // Integer division truncates, so 59,999 ms shows as 0:59.
        int seconds = (remaining % 60000) / 1000;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append(":");
        }
        sb.append(minutes).append(":");
        sb.append(seconds < 10 ? "0" : "").append(seconds);
        return sb.toString();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the four fields stay null.
        if (arguments != null) {
            title = arguments.getString("title");
            mp3Url = arguments.getString("mp3");
            thumbnailUrl = arguments.getString("thumbnail");
            link = arguments.getString("link");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.player_fragment_layout, container, false);
        thumbnailView = root.findViewById(R.id.track_thumbnail_image);
        backButton = root.findViewById(R.id.rewind);
        playPauseButton = root.findViewById(R.id.play_pause);
        forwardButton = root.findViewById(R.id.forward);
        shareButton = root.findViewById(R.id.share);
        titleView = root.findViewById(R.id.track_title);
        currentTimeView = root.findViewById(R.id.current_time_text);
        durationView = root.findViewById(R.id.total_time_text);
        seekBar = root.findViewById(R.id.audio_seek_bar);

        titleView.setText(Html.fromHtml(title));
        try {
            // Glide shows gray while loading and light gray if the load fails. An exception while
            // building the request is only printed, so the sheet still opens without a thumbnail.
            Glide.with(getContext())
                    .load(thumbnailUrl)
                    .apply(new RequestOptions().placeholder(new ColorDrawable(Color.GRAY))
                            .error(new ColorDrawable(Color.LTGRAY))
                            .centerCrop())
                    .into(thumbnailView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must come after the view lookups, because prepareMediaPlayer and its listeners write to
        // seekBar and durationView.
        prepareMediaPlayer(getContext());

        // Only while playing, a touch maps the seek bar's percent progress to a position. Example:
        // duration 180,000 ms and progress 25 give (180,000 / 100) × 25 = 45,000 ms, shown as
        // 0:45. Returning false leaves the event unconsumed, so the SeekBar still moves its own
        // thumb.
        seekBar.setOnTouchListener((v, event) -> {
            if (mediaPlayer.isPlaying()) {
                SeekBar sb = (SeekBar) v;
                int playPositionInMillisecconds = (mediaPlayer.getDuration() / 100) * sb.getProgress();
                mediaPlayer.seekTo(playPositionInMillisecconds);
                currentTimeView.setText(formatTime(mediaPlayer.getCurrentPosition()));
            }
            return false;
        });

        // Rewind and forward handle both click and long click; play/pause and share handle click
        // only.
        backButton.setOnClickListener(this);
        backButton.setOnLongClickListener(this);
        playPauseButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        forwardButton.setOnLongClickListener(this);
        shareButton.setOnClickListener(this);
        return root;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Stops and releases the player, playing or paused, and drops the posted tickers before the
        // handler is cleared.
        if (mediaPlayer != null) {
            handler.removeCallbacksAndMessages(null);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            handler = null;
        }
    }

    private void prepareMediaPlayer(Context context) {
        // If setDataSource throws, the error is printed, the max, the three listeners and the
        // prepare are all skipped, and the player is never prepared.
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(context, Uri.parse(mp3Url));

            // A 0–100 scale matches the percent that the touch handler, rewind and fastForward
            // read, and the buffering percentage that BufferingListener writes.
            seekBar.setMax(100);

            // All three listeners are registered before prepareAsync, so no callback can arrive
            // before its listener is in place.
            mediaPlayer.setOnPreparedListener(new PreparedListener(this));
            mediaPlayer.setOnCompletionListener(new CompletionListener(this));
            mediaPlayer.setOnBufferingUpdateListener(new BufferingListener(this));
            // Prepares without blocking the UI thread; PreparedListener shows the duration and
            // starts playback once the stream is ready.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Position in milliseconds stored by the kind 1 ticker; play writes it to the seek bar, and it
     * starts at 0.
     */
    public int savedPosition = 0;

    public final void rewind() {
        // Same percent-to-millisecond conversion as the touch handler, followed by a 5 s step
        // back.
        int playPositionInMillisecconds = (mediaPlayer.getDuration() / 100) * seekBar.getProgress();

        // Example: duration 200,000 ms at progress 50 gives 2,000 × 50 = 100,000 ms, so the seek
        // goes to 95,000 ms.
        int rewindTo = playPositionInMillisecconds - 5000;

        mediaPlayer.seekTo(rewindTo);

        // The time text is read back from the player after the seek rather than computed from the
        // target value.
        currentTimeView.setText(formatTime(mediaPlayer.getCurrentPosition()));
    }

    public final void fastForward() {
        // Same conversion as rewind, followed by a 5 s step forward.
        int playPositionInMillisecconds = (mediaPlayer.getDuration() / 100) * seekBar.getProgress();

        // With the same numbers as rewind, the seek goes to 105,000 ms.
        int forwardTo = playPositionInMillisecconds + 5000;

        mediaPlayer.seekTo(forwardTo);

        currentTimeView.setText(formatTime(mediaPlayer.getCurrentPosition()));
    }

    public final void play() {
        // The guard keeps repeated calls from restarting the player or posting a second
        // progressTicker.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            playPauseButton.setImageResource(R.drawable.ic_pause_blue);

            // Writes savedPosition to the seek bar before the first tick; the tick then overwrites
            // it with the live percentage.
            seekBar.setProgress(savedPosition);
            // The first update comes one second after start; after that, progressTicker re-posts
            // itself while playing.
            handler.postDelayed(progressTicker, 1000);
        }
    }

    public final void share() {
        // The message and subject are built from the link and title set in onCreate; a null value
        // appears as the text null through string concatenation.
        String message = "Harbor Radio: " + link + " \n\n" +
                "available on Google PlayStore: https://app.example/download";
        String subject = "Harbor Radio Podcast: " + title;

        // From API 23 the intent goes straight to V. Older versions wrap it in a chooser and start
        // it through getContext().
        if (Build.VERSION.SDK_INT >= 23) {
            Intent sendIntent = new Intent();
            sendIntent.setAction("android.intent.action.SEND");
            sendIntent.putExtra("android.intent.extra.SUBJECT", subject);
            sendIntent.putExtra("android.intent.extra.TEXT", message);
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        } else {
            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.setType("text/plain");
            sendIntent.putExtra("android.intent.extra.SUBJECT", subject);
            sendIntent.putExtra("android.intent.extra.TEXT", message);
            getContext().startActivity(Intent.createChooser(sendIntent, "Choose an app"));
        }
    }

    @Override
    public final void onClick(View view) {
        // The id checks are separate ifs, but a view has one id, so at most one branch runs per
        // click.
        int id = view.getId();

        if (id == R.id.rewind) {
            Toast.makeText(getContext(), "Backward", Toast.LENGTH_SHORT).show();
            rewind();
        }

        // Until the episode is prepared, play and pause do nothing.
        if (id == R.id.play_pause && prepared) {
            if (!mediaPlayer.isPlaying()) {
                Toast.makeText(getContext(), "Playing", Toast.LENGTH_SHORT).show();
                play();
            } else {
                // The ticker is removed before pausing, so it stops moving the seek bar and the
                // time text.
                handler.removeCallbacks(progressTicker);

                Toast.makeText(getContext(), "Paused", Toast.LENGTH_SHORT).show();

                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playPauseButton.setImageResource(R.drawable.ic_play_blue);
                }
            }
        }

        if (id == R.id.forward) {
            Toast.makeText(getContext(), "Forward", Toast.LENGTH_SHORT).show();
            fastForward();
        }

        if (id == R.id.share) {
            // share can throw, for example ActivityNotFoundException when no app accepts the
            // intent; the catch only prints it.
            try {
                Toast.makeText(getContext(), "Share", Toast.LENGTH_SHORT).show();
                share();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        int id = view.getId();
        if (id == R.id.rewind) {
            Toast.makeText(getContext(), "Backward", Toast.LENGTH_SHORT).show();
            rewind();
        }
        if (id == R.id.forward) {
            Toast.makeText(getContext(), "Forward", Toast.LENGTH_SHORT).show();
            fastForward();
        }
        // Returning false leaves the long press unconsumed, so the framework also calls onClick on
        // release, and the toast and 5 s step happen a second time.
        return false;
    }
}
