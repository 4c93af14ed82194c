/*
 * Starts one HTTP GET for a section of the home screen from its own thread, the section chosen by
 * kind. Each case builds an HttpRequest for a fixed address, creates a call with
 * RequestExecutor.newCall using the shared AppExecutors instance, and enqueues it with a callback
 * bound to the HomeFragment. The response is handled in those callbacks, and run returns right
 * after enqueueing.
 */
package app.ui2;

import android.content.Context;

import app.call.RequestExecutor;
import app.executors.AppExecutors;
import app.builder.HttpRequestBuilder;
import app.request.HttpRequest;

public final class FeedLoaderThread extends Thread {
    public final int kind;
    public final HomeFragment owner;

    public FeedLoaderThread(HomeFragment owner, int kind) {
        super(threadName(kind));
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Maps kind to the thread name the constructor passes to Thread; kind 4 gives "NEWS_URL",
     * while 0, negative values and anything above 6 fall through to "MEDIA_VIEW".
     */
    private static String threadName(int kind) {
        switch (kind) {
            case 1:
                return "PODCAST_URL";
            case 2:
                return "NOW_PLAYING_VIEW";
            case 3:
                return "LINEUP_VIEW";
            case 4:
                return "NEWS_URL";
            case 5:
                return "SPECIAL_MESSAGE";
            case 6:
                return "HERO_VIEW";
            default:
                return "MEDIA_VIEW";
        }
    }

    @Override
    public final void run() {
        HomeFragment homeFragment = this.owner;
        // Kind picks the callback and its mode: 0 uses FeedCallback(owner), 1 uses
        // FeedCallback(owner, context), 2 and 3 use ShowsResponseCallback kinds 0 and 1, 4 uses
        // NewsResponseCallback kind 1, 5 uses ShowsResponseCallback kind 2, and the default uses
        // NewsResponseCallback kind 0.
        switch (this.kind) {
            case 0: {
                Context context = homeFragment.context;
                HttpRequestBuilder builder = new HttpRequestBuilder();
                builder.url("https://www.radio.example/api/advert.php?ad=media");
                HttpRequest build = builder.build();
                AppExecutors executors = AppExecutors.getInstance();
                RequestExecutor.newCall(executors, executors, build, false).enqueue(new FeedCallback(homeFragment));
                return;
            }
            case 1: {
                Context context = homeFragment.context;
                HttpRequestBuilder builder = new HttpRequestBuilder();
                builder.url("https://radio.example/api/podcast.php");
                HttpRequest build = builder.build();
                AppExecutors executors2 = AppExecutors.getInstance();
                RequestExecutor.newCall(executors2, executors2, build, false).enqueue(new FeedCallback(homeFragment, context));
                return;
            }
            case 2: {
                HttpRequestBuilder builder = new HttpRequestBuilder();
                builder.url("https://radio.example/api/np.php");
                HttpRequest build = builder.build();
                AppExecutors executors3 = AppExecutors.getInstance();
                // Cases 2 and 3 request the same endpoint; the callback kind decides whether only
                // the first show or the whole schedule is used.
                RequestExecutor.newCall(executors3, executors3, build, false).enqueue(new ShowsResponseCallback(homeFragment));
                return;
            }
            case 3: {
                Context context2 = homeFragment.context;
                HttpRequestBuilder builder = new HttpRequestBuilder();
                builder.url("https://radio.example/api/np.php");
                HttpRequest build = builder.build();
                AppExecutors executors4 = AppExecutors.getInstance();
                RequestExecutor.newCall(executors4, executors4, build, false).enqueue(new ShowsResponseCallback(homeFragment, context2, 1));
                return;
            }
            case 4: {
                Context context3 = homeFragment.context;
                HttpRequestBuilder builder = new HttpRequestBuilder();
                builder.url("https://radio.example/api/news.php");
                HttpRequest build = builder.build();
                AppExecutors executors5 = AppExecutors.getInstance();
                RequestExecutor.newCall(executors5, executors5, build, false).enqueue(new NewsResponseCallback(homeFragment, context3));
                return;
            }
            case 5: {
                Context context4 = homeFragment.context;
                HttpRequestBuilder builder = new HttpRequestBuilder();
                builder.url("https://radio.example/api/special_message.php");
                HttpRequest build = builder.build();
                AppExecutors executors6 = AppExecutors.getInstance();
                RequestExecutor.newCall(executors6, executors6, build, false).enqueue(new ShowsResponseCallback(homeFragment, context4, 2));
                // Posted right after enqueueing, so the marquee is selected and focused on the main
                // thread.
                homeFragment.titleTwo.post(() -> {
                    homeFragment.titleTwo.setSelected(true);
                    homeFragment.titleTwo.requestFocus();
                });
                return;
            }
            default: {
                // Handles kind 6 and every unlisted value, so a negative or out-of-range kind
                // still sends this request while its thread is named "MEDIA_VIEW".
                HttpRequestBuilder builder = new HttpRequestBuilder();
                builder.url("https://www.radio.example/api/advert.php?ad=hero");
                HttpRequest build = builder.build();
                AppExecutors executors7 = AppExecutors.getInstance();
                RequestExecutor.newCall(executors7, executors7, build, false).enqueue(new NewsResponseCallback(homeFragment));
                return;
            }
        }
    }
}
