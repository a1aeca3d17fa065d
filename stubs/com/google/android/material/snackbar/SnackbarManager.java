package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for Material Components' SnackbarManager (an AAR only): the app-wide queue of one
 * showing and one next snackbar, with their timeouts on the main looper.
 */
public final class SnackbarManager {

    /** What the manager asks of a bar: show its view, or dismiss it for an event. */
    public interface Callback {
        void show();

        void dismiss(int event);
    }

    /** A bar in the queue with the duration it is shown for. */
    public static final class SnackbarRecord {
        public int duration;
        final Callback callback;

        public SnackbarRecord(int duration, Callback callback) {
            this.duration = duration;
            this.callback = callback;
        }
    }

    private static final SnackbarManager INSTANCE = new SnackbarManager();

    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        onTimeout((SnackbarRecord) message.obj);
        return true;
    });
    public SnackbarRecord currentSnackbar;
    public SnackbarRecord nextSnackbar;

    public static SnackbarManager getInstance() {
        return INSTANCE;
    }

    public boolean isCurrentSnackbarLocked(Callback callback) {
        return currentSnackbar != null && currentSnackbar.callback == callback;
    }

    public boolean isNextSnackbarLocked(Callback callback) {
        return nextSnackbar != null && nextSnackbar.callback == callback;
    }

    /** Dismisses the record's bar after its duration; an indefinite one stays. */
    public void scheduleTimeoutLocked(SnackbarRecord record) {
        if (record.duration == BaseTransientBottomBar.LENGTH_INDEFINITE) {
            return;
        }
        int millis = record.duration > 0 ? record.duration
                : record.duration == BaseTransientBottomBar.LENGTH_SHORT ? 1500 : 2750;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), millis);
    }

    /** Asks the record's bar to go; its view calls back {@link #onDismissed} once hidden. */
    public boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        handler.removeCallbacksAndMessages(record);
        record.callback.dismiss(event);
        return true;
    }

    public void showNextSnackbarLocked() {
        if (nextSnackbar != null) {
            currentSnackbar = nextSnackbar;
            nextSnackbar = null;
            currentSnackbar.callback.show();
        }
    }

    void dismiss(Callback callback, int event) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                cancelSnackbarLocked(currentSnackbar, event);
            } else if (isNextSnackbarLocked(callback)) {
                cancelSnackbarLocked(nextSnackbar, event);
            }
        }
    }

    void onShown(Callback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                scheduleTimeoutLocked(currentSnackbar);
            }
        }
    }

    void onDismissed(Callback callback) {
        synchronized (lock) {
            if (isNextSnackbarLocked(callback)) {
                nextSnackbar = null;
            } else if (isCurrentSnackbarLocked(callback)) {
                currentSnackbar = null;
                showNextSnackbarLocked();
            }
        }
    }

    private void onTimeout(SnackbarRecord record) {
        synchronized (lock) {
            if (currentSnackbar == record || nextSnackbar == record) {
                cancelSnackbarLocked(record, BaseTransientBottomBar.DISMISS_EVENT_TIMEOUT);
            }
        }
    }
}
