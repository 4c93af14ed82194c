/*
 * A runnable harness that walks the app the way the system would, then prints the last screen.
 * main runs the single test through JUnitCore and maps the result to an exit code. run starts the
 * server and builds the splash screen. It then repeatedly lets the current activity settle and
 * builds whichever activity that one launched, passing the launching intent along. When an
 * activity launches nothing within the settle window, the loop ends and the final activity's name
 * and visible text are printed.
 */
package com.galteto.eaglefm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galteto.eaglefm.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StationServer;

/** The start: runs the app as Android would, under Robolectric, with the station stand-in up. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        int failures = JUnitCore.runClasses(Start.class).getFailureCount();
        // The exit status is 0 only when no test failed; any failure gives 1.
        System.exit(failures == 0 ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StationServer.start();
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Follows each intent the app fires, as the system would, until none is left.
        Intent next;
        while ((next = settle(activity)) != null) {
            // The target class is loaded reflectively from the intent's component. asSubclass
            // throws ClassCastException if the class is not an Activity.
            Class<? extends Activity> target = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(target, next).setup().get();
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /** Lets the app's requests and posts run for a few seconds; returns the next intent it fired. */
    private static Intent settle(Activity activity) throws InterruptedException {
        // Forty rounds with a 100 ms sleep between them give background requests about 4 s of real
        // time. Each round first runs any work already posted to the main looper, so replies
        // handed to it are processed before the check.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        // Null means nothing was launched, which ends the loop in run.
        return null;
    }

    /**
     * Prints text depth first. A view that is not VISIBLE returns early with its whole subtree, so
     * text inside hidden containers is never printed. Empty TextViews are skipped.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
