// Stand-in for com.google.android.material.snackbar.SnackbarManager (shows one snackbar at a time and dismisses
// it when its time is up): written for this project.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Holds one current and one next snackbar record and dismisses the current one on a main-looper
 * timeout. Unlike Material's SnackbarManager, which keeps its state private and offers show,
 * dismiss and timeout pausing, this stub makes lock, handler and both records public fields and
 * has none of those methods.
 */
public class SnackbarManager {
    /** How the manager shows and dismisses a snackbar. */
    public interface Callback {
        void show();

        void dismiss(int event);
    }

    /** A queued snackbar. */
    public static class SnackbarRecord {
        public int duration;
        public final WeakReference<Callback> callback;

        public SnackbarRecord(int duration, Callback callback) {
            this.duration = duration;
            this.callback = new WeakReference<>(callback);
        }
    }

    static SnackbarManager instance;

    public final Object lock = new Object();
    public Object currentRecord;
    public Object nextRecord;
    public final Object handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            SnackbarRecord record = (SnackbarRecord) message.obj;
            synchronized (lock) {
                if (currentRecord == record || nextRecord == record) {
                    // 2: dismissed by timeout
                    cancel(record, 2);
                }
            }
            return true;
        }
    });

    public static synchronized SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public boolean isCurrent(Callback callback) {
        return currentRecord != null && ((SnackbarRecord) currentRecord).callback.get() == callback;
    }

    public void scheduleTimeout(SnackbarRecord record) {
        if (record.duration == -2) {
            return;
        }
        int millis = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        Handler h = (Handler) handler;
        h.removeCallbacksAndMessages(record);
        h.sendMessageDelayed(Message.obtain(h, 0, record), millis);
    }

    public boolean cancel(SnackbarRecord record, int event) {
        Callback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        ((Handler) handler).removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public void showNext() {
        if (nextRecord != null) {
            currentRecord = nextRecord;
            nextRecord = null;
            Callback callback = ((SnackbarRecord) currentRecord).callback.get();
            if (callback != null) {
                callback.show();
            } else {
                currentRecord = null;
            }
        }
    }

    public void onShown(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                scheduleTimeout((SnackbarRecord) currentRecord);
            }
        }
    }

    public void onDismissed(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                currentRecord = null;
                showNext();
            }
        }
    }
}
