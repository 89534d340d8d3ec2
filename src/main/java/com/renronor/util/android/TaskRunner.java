package com.renronor.util.android;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs tasks one after another on a worker thread with a Looper, so the requests they start can
 * deliver their results through a Handler on that thread.
 */
public final class TaskRunner {
    private static Handler handler = null;

    public static synchronized void execute(Runnable task) {
        // The worker thread starts on first use and is never quit; tasks run one at a time in the
        // order posted.
        if (handler == null) {
            HandlerThread thread = new HandlerThread("IDS-TaskRunner");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        handler.post(task);
    }
}
