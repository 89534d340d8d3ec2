/*
 * Singleton scheduler for the locate engines. start initializes the RF devices and registers the
 * default flag 0x08000000; startTasks ORs a task flag into runningFlags and, on the first call,
 * schedules a worker every 200 ms that asks the locate engine to scan, a checker every 500 ms that
 * dispatches monitor checks through LocateDispatcher, and, when LocateConfig is enabled, pace and
 * interpolation tasks driving PaceManager. Each runnable returns early unless a non-default flag
 * is set. After each scan, engineCallback waits out the interval and dispatches. stopTasks removes
 * flags and cancels the tasks once none remain.
 */
package com.renronor.sdk.android.codes;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;

import com.renronor.sdk.model.IDSStatus;
import com.renronor.util.PermitSemaphore;
import com.renronor.util.TextUtil;
import com.renronor.util.android.LogHelper;
import com.renronor.model.map.Track;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * {@link Runnable} based executable timer service for locate engines.
 */
public final class LocateService {

    /**
     * Eagerly created singleton shared by all callers and by the scheduled runnables.
     */
    private static LocateService instance = new LocateService();

    private Context context = null;

    // An executor with fixed number of threads
    private ScheduledExecutorService executor = Executors.newScheduledThreadPool(10);

    /**
     * workerTask being non-null is what startTasks uses to decide the tasks are already scheduled;
     * stopTasks nulls each handle only when its cancellation has completed.
     */
    private static ScheduledFuture workerTask = null,
                                   checkerTask = null,
                                   paceTask = null, valueTask = null;
    /**
     * Bitmask read by every runnable: 0x08000000 is the default from start, 1 marks navigation and
     * gates the pace tasks, and 8, 1, 0x10, 0x20, 4 and 2 select the reset, location, shop,
     * counter, range and region checks in LocateDispatcher.dispatch.
     */
    static int runningFlags = 0;

    /**
     * Check period while the app is active; slowIntervalMs applies otherwise, and computeDelay
     * subtracts the scan time from whichever is chosen.
     */
    private long fastIntervalMs = 500L;
    private long slowIntervalMs = 10000L;
    /**
     * Upper bound for the shop/counter check period; the checker uses the smaller of this and
     * ShopMonitor.getEnterDelay().
     */
    private long maxIntervalMs = 10000L; // in ms
    /**
     * Index of the last time window (current ms divided by the shop/counter interval) in which
     * those checks ran, so they run at most once per window.
     */
    private long lastCheckSlot = 0;

    /**
     * Guards changes to runningFlags; when acquire returns false the flag change is skipped.
     */
    private final PermitSemaphore busyGate = new PermitSemaphore();
    /**
     * Passed to the engine as the scan latency and treated by computeDelay as seconds of scan
     * time.
     */
    private float scale = 1.0f;
    private boolean navigating = false;
    /**
     * Set by engineCallback after a scan while flag 8 is on and cleared by startTasks(8); once
     * set, the next dispatch resets the location monitor and flag 8 is then removed.
     */
    private boolean checkRequested = false;

    private LocateService() {
    }

    public static LocateService getInstance() {
        return instance;
    }

    /**
     * Device code 0 takes the BLE branch of RfDeviceManager.init; the default flag schedules the
     * tasks, which stay idle until another flag is added.
     */
    public boolean start(Context context) {
        if (context == null) {
            LogHelper.e("[ServiceMgr]", IDSStatus.IDS_INVALID_CONTEXT.getDesc());
            return false;
        }
        this.context = context;
        // Init RF devices
        RfDeviceManager.init(context, 0);
        // Run default tasks
        return startTasks(context, 0x08000000);
    }

    /**
     * Stopping the default flag clears every running task.
     */
    public boolean stopAll() {
        LogHelper.i("[ServiceMgr]", "Calling");
        return stopTasks(0x08000000);
    }

    public void setFastInterval(long interval) {
        // Non-positive values are ignored, keeping the previous interval.
        if (interval > 0) {
            fastIntervalMs = interval;
        }
    }

    public void setSlowInterval(long interval) {
        // Rejects values that are not positive or are below the current fast interval.
        if (interval > 0 && interval >= fastIntervalMs) {
            slowIntervalMs = interval;
        }
    }

    /**
     * Set max interval of the check timer,
     * @param interval Interval in millisecond
     */
    public void setMaxInterval(long interval) {
        // Stored as given; when the minimum of this and the shop enter delay is not positive, the
        // checker skips the shop/counter checks.
        maxIntervalMs = interval;
    }

    /**
     * Starts service with the context and task types.
     * @param context   The application context
     * @param type      Task flags
     * @return  true if success, false if not
     */
    public synchronized boolean startTasks(Context context, final int type) {
        try {
            if (executor == null || context == null) {
                LogHelper.e("[ServiceMgr]", "Context invalid, failed to start");
                return false;
            }
            this.context = context;
            // Status-related Tasks
            if (type == 0x00000001) {
                // Navigation (type 1) starts the track filter; type 8 re-arms the terminator by
                // clearing an earlier request. Both compare type exactly, so a combined mask skips
                // this setup.
                TrackFilter.start();
                navigating = true;
            } else if (type == 0x00000008) {
                checkRequested = false;
            }
            // Acquire semaphore
            if (busyGate.acquire(true)) {
                // The flag is added even when tasks already run, so the next ticks of the existing
                // runnables pick it up.
                runningFlags |= type;
                busyGate.release();
            }
            // Skip if an instance already existed and is running
            if (workerTask != null && runningFlags != 0) {
                // Tasks were scheduled by an earlier call; returning avoids a second set of
                // runnables.
                LogHelper.i("[ServiceMgr]", "Running, no need to restart");
                return true;
            }

            // Worker Thread.
            workerTask = executor.scheduleWithFixedDelay(new Runnable() {
                // Runs 200 ms after the previous run ends; each run asks the engine to scan, with
                // engineCallback receiving scan completion and trackFilter filtering the track.
                @Override
                public void run() {
                    // Skip when only the default flag is set.
                    if ((runningFlags & ~0x08000000) == 0) {
                        // Only the default flag is set, so there is nothing to locate.
                        return;
                    }
                    try {
                        LogHelper.i("[ServiceMgr]",
                                "do scanning and locating " + System.currentTimeMillis());
                        boolean started = false;
                        // No engine exists until RfDeviceManager.init has run; started then stays
                        // false and the run is logged as skipped.
                        if (RfDeviceManager.getLocateEngine() != null)
                        {
                            if (RfDeviceManager.isBleEngine()) {
                                scale = 1.0f;
                            } else {
                                scale = 1.0f;
                            }
                            started = RfDeviceManager.getLocateEngine().locate(scale, engineCallback, trackFilter);
                        }
                        LogHelper.i("[ServiceMgr]",
                                "do scanning and locating " + (started ? "started" : "skipped"));
                        if (navigating) {
                            scale = 1.0f;
                        }
                    } catch (Exception e) {
                        // Exceptions are logged and swallowed; an uncaught one would suppress all
                        // later runs of this scheduled task.
                        LogHelper.e("[ServiceMgr]", TextUtil.stackTraceToString(e));
                    }
                }
            }, 0, 200L, TimeUnit.MILLISECONDS);

            // Checker Thread.
            checkerTask = executor.scheduleAtFixedRate(new Runnable() {
                // Ticks every 500 ms. When computeDelay is 0 (the scan time fills the interval, or
                // there is no context) this tick dispatches all flags itself; otherwise
                // engineCallback does that and this tick only runs the shop/counter checks.
                @Override
                public void run() {
                    if ((runningFlags & ~0x08000000) == 0) {
                        return;
                    }
                    if (computeDelay() == 0) {
                        try {
                            LogHelper.i("[ServiceMgr]",
                                    "do checking-2 " + System.currentTimeMillis());
                            LocateDispatcher.dispatch(runningFlags);
                            // Stop the terminator task once a check was requested
                            if ((runningFlags & 8) > 0 && checkRequested) {
                                // Flag 8 is one-shot: it is removed after the dispatch that saw
                                // checkRequested.
                                LocateService.getInstance().stopTasks(8);
                            }
                        } catch (Exception e) {
                            LogHelper.e("[ServiceMgr]", TextUtil.stackTraceToString(e));
                        }
                        // Sleeping here delays the next ticks, because fixed-rate runs never
                        // overlap; 500 ms is taken off for the tick period. Fast 500 gives no
                        // sleep; slow 10000 sleeps 9500 ms.
                        long interval = isAppActive(LocateService.this.context) ? fastIntervalMs : slowIntervalMs;
                        interval -= 500L;
                        if (interval > 0) {
                            try {
                                Thread.sleep(interval);
                            } catch (Exception e) {
                                LogHelper.e("[ServiceMgr]", TextUtil.stackTraceToString(e));
                            }
                        }
                        // Skips the shop/counter path for this tick, since the full dispatch
                        // covered them.
                        return;
                    }

                    // Shop and counter checks on their own interval
                    int flags = 0 | (runningFlags & 0x10)
                            | (runningFlags & 0x20);
                    // Only the shop (0x10) and counter (0x20) bits pass, so terminator, range,
                    // region and absolute location checks are skipped; a non-zero mask still makes
                    // the dispatcher refresh track and beacons first.
                    if (flags > 0) {
                        // Takes the smaller of the two; max 10000 and enter delay 3000 give 3000,
                        // so the checks run once per 3-second window.
                        long interval = maxIntervalMs < ShopMonitor.getEnterDelay()
                                ? maxIntervalMs : ShopMonitor.getEnterDelay();
                        if (interval > 0) {
                            long slot = System.currentTimeMillis() / interval;
                            if (interval > 0 && lastCheckSlot < slot) {
                                try {
                                    // The window is recorded before dispatching, so a failing
                                    // dispatch is not retried in the same window.
                                    lastCheckSlot = slot;
                                    LogHelper.i("[ServiceMgr]",
                                            "do checking-3 " + System.currentTimeMillis());
                                    LocateDispatcher.dispatch(flags);
                                } catch (Exception e) {
                                    LogHelper.e("[ServiceMgr]", TextUtil.stackTraceToString(e));
                                }
                            }
                        }
                    }
                }
            }, 0, 500L, TimeUnit.MILLISECONDS);

            // Pace tasks are scheduled only when LocateConfig is enabled, and they do work only
            // while flag 1 is set.
            if (LocateConfig.isEnabled()) {
                PaceManager.enable();
                // Must be positive: scheduleAtFixedRate throws IllegalArgumentException for a
                // non-positive period, and only RejectedExecutionException is caught below.
                long interval = LocateConfig.getPeriod();
                paceTask = executor.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        if ((runningFlags & 1) == 0) {
                            return;
                        }
                        PaceManager.paceStep();
                    }
                }, 0, interval, TimeUnit.MILLISECONDS);
                LocateConfig.commit();

                // Location generator
                valueTask = executor.scheduleAtFixedRate(new Runnable() {
                    // Every 100 ms, moves PaceManager's current location along the segment toward
                    // the latest fix.
                    @Override
                    public void run() {
                        if ((runningFlags & 1) == 0) {
                            return;
                        }
                        PaceManager.interpolate();
                    }
                }, 0, 100L, TimeUnit.MILLISECONDS);
            }
        } catch (RejectedExecutionException e) {
            // A rejected schedule is only logged; the method still returns true below.
            LogHelper.e("[ServiceMgr]", TextUtil.stackTraceToString(e));
        }
        LogHelper.i("[ServiceMgr]", "Started to run");
        return true;
    }

    /**
     * Time left in the interval after the scan, minus a 100 ms margin, floored at 0. Slow 10000
     * with scale 1.0 gives 10000 - 1000 - 100 = 8900; fast 500 gives 0. No context gives 0.
     */
    private long computeDelay() {
        if (context == null) {
            return 0;
        }
        long interval = isAppActive(context) ? fastIntervalMs : slowIntervalMs;
        long lastTime = (long) (scale * 1000);
        if (interval > lastTime + 100L) {
            return interval - lastTime - 100L;
        }
        return 0;
    }

    /**
     * Removes type from runningFlags, or all flags for the default flag. Tasks are cancelled only
     * once no flags remain, then type-specific cleanup runs and BLE scanning is paused if nothing
     * is left.
     */
    public synchronized boolean stopTasks(int type) {
        boolean isAllDead = false;
        if (busyGate.acquire(true)) {
            // Nothing was running: returns early, skipping the per-type cleanup below.
            if (runningFlags == 0) {
                isAllDead = true;
            } else {
                // Remove the stopping task
                runningFlags &= ~type;
                // Remove all tasks when the default flag is stopped
                if ((type & 0x08000000) == 0x08000000) {
                    runningFlags = 0;
                }
            }
            busyGate.release();
        }
        if (isAllDead) {
            LogHelper.i("[ServiceMgr]", "Stopped-Nothing");
            return true;
        }
        // Now really stop running task if no others
        if (runningFlags == 0) {
            // Pace tasks are scheduled only while PaceManager is enabled; disabling it also clears
            // its stored locations.
            if (PaceManager.isEnabled()) {
                PaceManager.disable();
                if (cancelTask(paceTask)) paceTask = null;
                LogHelper.i("[ServiceMgr]", "Stopped-Loc-Val-Ret");
                if (cancelTask(valueTask)) valueTask = null;
                LogHelper.i("[ServiceMgr]", "Stopped-Loc-Val-Gen");
            }
            if (cancelTask(checkerTask)) checkerTask = null;
            LogHelper.i("[ServiceMgr]", "Stopped-Checker");
            // A null workerTask lets the next startTasks schedule a fresh set; if cancellation has
            // not completed, the handle stays and startTasks treats the tasks as running.
            if (cancelTask(workerTask)) workerTask = null;
            LogHelper.i("[ServiceMgr]", "Stopped-Worker");
        }
        // Additional cleaning work
        if (type == 0x00000001) {
            // Navigation cleanup runs even while other flags keep the tasks alive.
            TrackFilter.stop();
            navigating = false;
            scale = 1.0f;
        }
        if (type == 0x00000004 && RfDeviceManager.getLocateEngine() != null) {
            // Stopping range checks (type 4) drops the engine's stored RSSI records.
            RfDeviceManager.getLocateEngine().clearRecords();
        }
        if (runningFlags == 0) {
            RfDeviceManager.resetBle();
        }
        return true;
    }

    /**
     * cancel(false) lets a run in progress finish; returns isDone, true after a successful cancel
     * and true for a null task.
     */
    private static boolean cancelTask(ScheduledFuture task) {
        boolean isDead = true;
        if (task != null) {
            if (! task.cancel(false)) {
                LogHelper.e("[ServiceMgr]",
                        String.format("Task (%s) cancellation failed!", task.toString()));
            }
            isDead = task.isDone();
        }
        return isDead;
    }

    /**
     * Two passes over the running processes whose name contains the package name: a foreground
     * match returns true; otherwise a match that is neither foreground nor visible, or a locked
     * keyguard, makes it false. No context or no match yields true.
     */
    private static boolean isAppActive(Context context) {
        // Step-1: running in foreground?
        boolean isForeground = false;
        ActivityManager actManager = null;
        if (context != null) {
            actManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes;
            if (actManager != null && (processes = actManager.getRunningAppProcesses()) != null) {
                for (ActivityManager.RunningAppProcessInfo appProcess : processes) {
                    // Check for process and importance first.
                    if (context.getPackageName() == null || context.getPackageName().equals("")
                            || ! appProcess.processName.contains(context.getPackageName())) {
                        continue;
                    }
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        isForeground = true;
                        break;
                    }
                }
            }
        }
        LogHelper.i("[ServiceMgr]",
                String.format("app(%s) running in foreground: %b",
                        context == null || context.getPackageName() == null
                                ? "" : context.getPackageName(), isForeground));
        if (isForeground) {
            return true;
        }
        // Step-2: Running in Background?
        boolean isBackground = false;
        if (context != null) {
            actManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            KeyguardManager keyMgr = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes;
            if (actManager != null && keyMgr != null
                    && (processes = actManager.getRunningAppProcesses()) != null) {
                for (ActivityManager.RunningAppProcessInfo appProcess : processes) {
                    // Check for process and importance first.
                    if (context.getPackageName() != null && ! context.getPackageName().equals("")
                            && appProcess.processName.contains(context.getPackageName())) {
                        boolean isRestricted = appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                                && appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
                        // A locked screen counts as inactive even for a visible process.
                        boolean isScreenLock = keyMgr.inKeyguardRestrictedInputMode();
                        if (isRestricted || isScreenLock) {
                            isBackground = true;
                            break;
                        }
                    }
                }
            }
        }
        LogHelper.i("[ServiceMgr]",
                String.format("app(%s) running in background: %b",
                        context == null || context.getPackageName() == null
                                ? "" : context.getPackageName(), isBackground));
        return ! isBackground;
    }

    /**
     * Passed to each engine locate call; a non-null filtered track's point is fed to PaceManager,
     * which ignores it unless enabled.
     */
    Locator.TrackFilter trackFilter = new Locator.TrackFilter() {
        @Override
        public Track filter(Track track) {
            Track filteredTrack = TrackFilter.filter(track);
            if (filteredTrack != null) {
                PaceManager.onLocation(ModelConverter.toLocation(TrackFilter.getPoint(filteredTrack)));
            }
            return filteredTrack;
        }
    };

    /**
     * Called after every BLE scan finishes. It waits out the rest of the interval, then dispatches
     * the checks.
     */
    Locator.ScanDoneListener engineCallback = new Locator.ScanDoneListener() {
        @Override
        public void onScanDone() {
            // Marks the terminator check as requested once a scan completes while flag 8 is set,
            // so the next dispatch resets the location monitor and flag 8 is stopped.
            if ((runningFlags & 8) > 0) {
                checkRequested = true;
            }
            // Step-1: Wait for the rest of the interval
            long waitTime = computeDelay();
            if (waitTime > 0) {
                try {
                    Thread.sleep(waitTime);
                } catch (Exception e) {
                    LogHelper.e("[ServiceMgr]", TextUtil.stackTraceToString(e));
                }
            }
            // Step-2: Checkout routines.
            waitTime = computeDelay();
            // Dispatches only while computeDelay is still positive, the same test under which the
            // checker skips its full dispatch, so the two paths split on one condition.
            if (waitTime > 0) {
                try {
                    LogHelper.i("[ServiceMgr]",
                            "do checking-1 " + System.currentTimeMillis());
                    LocateDispatcher.dispatch(runningFlags);
                    // Stop the terminator task once a check was requested
                    if ((runningFlags & 8) > 0 && checkRequested) {
                        instance.stopTasks(8);
                    }
                } catch (Exception e) {
                    LogHelper.e("[ServiceMgr]", TextUtil.stackTraceToString(e));
                }
            }
        }
    };

    /**
     * Read by LocateDispatcher to decide whether flag 8 resets the location monitor.
     */
    public boolean isCheckRequested() {
        return checkRequested;
    }
}
