/*
 * Runs one deferred measurement step, picked by the action code, using untyped argument slots that
 * each branch casts. Action 0 updates the current screen, action 1 sets a property through an
 * EventManager, and any other value logs a screen_view through a ScreenTracker.
 */
package app.measurement;

import android.os.Bundle;

public final class EventTask implements Runnable {

    public final int action;

    public final Object first;

    public final Object second;

    public final Object third;

    public final long time;

    public final Object target;

    public EventTask(Object target, Object first, Object second, Object third, long time, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
        this.time = time;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        long time = this.time;
        Object third = this.third;
        Object second = this.second;
        Object target = this.target;
        Object first = this.first;
        // The casts are unchecked, so whoever builds the task must fill target and the three slots
        // with the types its action expects.
        switch (action) {
            case 0: {
                String screenId = (String) second;
                EventPipeline eventPipeline = (EventPipeline) target;
                String screenName = (String) first;
                // A null screen name clears the current screen, and screenId is taken only if no
                // id is set or it matches; for example, current "a" with incoming "b" changes
                // nothing.
                if (screenName == null) {
                    AppMeasurementImpl app = eventPipeline.app;
                    app.getTaskExecutor().checkOnWorkerThread();
                    String currentId = app.currentScreenId;
                    if (currentId == null || currentId.equals(screenId)) {
                        app.currentScreenId = screenId;
                        app.currentScreen = null;
                    }
                    return;
                }
                // Builds a ScreenInfo from the task's time, the third slot and the screen name,
                // then stores it with screenId as the current screen.
                ScreenInfo screenInfo = new ScreenInfo(time, (String) third, screenName);
                AppMeasurementImpl app = eventPipeline.app;
                app.getTaskExecutor().checkOnWorkerThread();
                String currentId = app.currentScreenId;
                if (currentId != null) {
                    // the comparison result is not used; a new screen always replaces the current one
                    currentId.equals(screenId);
                }
                app.currentScreenId = screenId;
                app.currentScreen = screenInfo;
                return;
            }
            // The slots go to setProperty in a different order: time first, then third, then first
            // and second as strings.
            case 1:
                ((EventManager) target).setProperty(time, third, (String) first, (String) second);
                return;
            default:
                Bundle bundle = (Bundle) first;
                // The screen_name and screen_class keys are removed from the caller's own bundle
                // before it becomes the screen_view event bundle; a null bundle is passed on as
                // null.
                if (bundle != null) {
                    bundle.remove("screen_name");
                    bundle.remove("screen_class");
                }
                ScreenTracker screenTracker = (ScreenTracker) target;
                screenTracker.logScreenView((ScreenInfo) second, (ScreenInfo) third, time, true, screenTracker.getUtils().createEventBundle("screen_view", bundle, null, false));
                return;
        }
    }
}
