// Stand-in for com.google.android.material.snackbar.SnackbarManager (shows one snackbar at a time and dismisses
// it when its time is up), under the name the files use: written for this project.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import snackbar.SnackbarCallback;
import snackbar.SnackbarRecord;

public class SnackbarQueue {
    static SnackbarQueue instance;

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

    public static synchronized SnackbarQueue getInstance() {
        if (instance == null) {
            instance = new SnackbarQueue();
        }
        return instance;
    }

    public boolean isCurrent(SnackbarCallback callback) {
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
        SnackbarCallback callback = record.callback.get();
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
            SnackbarCallback callback = ((SnackbarRecord) currentRecord).callback.get();
            if (callback != null) {
                callback.show();
            } else {
                currentRecord = null;
            }
        }
    }

    public void onShown(SnackbarCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                scheduleTimeout((SnackbarRecord) currentRecord);
            }
        }
    }

    public void onDismissed(SnackbarCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                currentRecord = null;
                showNext();
            }
        }
    }
}
