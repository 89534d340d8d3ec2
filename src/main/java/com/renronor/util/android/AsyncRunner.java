package com.renronor.util.android;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs a task off the caller's thread, on a worker thread with a Looper: the mall requests it
 * starts deliver their results through a Handler on that thread.
 */
public final class AsyncRunner {
    private static Handler handler = null;

    public static synchronized void run(Runnable task) {
        // The worker thread starts on first use and is never quit; tasks run in the order posted.
        if (handler == null) {
            HandlerThread thread = new HandlerThread("IDS-AsyncRunner");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        handler.post(task);
    }
}
