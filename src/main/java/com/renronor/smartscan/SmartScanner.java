/*
 * Collects Wi-Fi signal readings for a fixed time window and hands them, filtered, to a callback.
 * initialize keeps one shared instance and registers a receiver for scan-result broadcasts.
 * startSmartScan starts the first scan and schedules a stop task. The receiver turns each BSSID
 * into an eight-character id, stores an RSSI record under its star serial number and starts the
 * next scan while scanning stays on. When the window ends, the stop task filters the gathered
 * records through LocateMgr, passes them to the callback and clears the flag. scanLock keeps start
 * and stop apart, and resultLock guards the result table; context, converter and wifiManager are
 * static, so a later initialize changes them for every user.
 */
package com.renronor.smartscan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.renronor.model.map.RSSIRecord;
import com.renronor.nati.locate.LocateMgr;
import com.renronor.sdk.android.codes.LocateCallback;
import com.renronor.util.PermitSemaphore;
import com.renronor.util.StarSnCodec;
import com.renronor.util.TextUtil;
import com.renronor.util.android.LogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 轻量级扫描器
 *
 */
public final class SmartScanner {

    /**
     * Maps a raw access-point BSSID to an id; only ids of exactly eight characters are kept, and
     * returning null drops that access point.
     */
    public interface BssidConverter {

        String convert(String bssid);

    }

    /**
     * 获得实例
     *
     * @return 实例
     */
    public static SmartScanner initialize(Context context, BssidConverter target) {
        // create instance if needed
        if (instance == null) {
            // Created only when no instance exists; later calls reuse it and only replace the
            // receiver and configuration.
            instance = new SmartScanner();
        }
        // register receiver if needed
        if (context != null) {
            // a receiver of an earlier initialize is replaced, not kept beside the new one
            if (instance.scanReceiver != null && SmartScanner.context != null) {
                SmartScanner.context.unregisterReceiver(instance.scanReceiver);
            }
            // context, converter and wifiManager are static, so they now serve every caller of the
            // shared instance.
            SmartScanner.context = context;
            SmartScanner.converter = target;
            final SmartScanner scanner = instance;
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            scanner.scanReceiver = new BroadcastReceiver() {
                @Override
                public final void onReceive(Context context, Intent intent) {
                    // Broadcasts arriving before setup is complete, or after release has cleared
                    // the context, are ignored.
                    if (isReady()) {
                        List<ScanResult> scanResults = wifiManager.getScanResults();
                        // Results delivered while no scan window is open are read but not stored.
                        if (scanner.scanning) {
                            if (scanResults != null) {
                                logEvent(String.format("found-%d-results", scanResults.size()));
                                // One timestamp is shared by every record from this broadcast, so
                                // all records of one scan pass carry the same date.
                                Date scaningDate = new Date();
                                for (ScanResult scanResult : scanResults) {
                                    if (scanResult != null) {
                                        String hwId = converter.convert(scanResult.BSSID);
                                        // Null ids and ids of any length other than eight are
                                        // skipped; the eight-character id is what
                                        // StarSnCodec.seedOf turns into the serial key.
                                        if (hwId != null && hwId.length() == 8) {
                                            RSSIRecord rssiRecord = new RSSIRecord();
                                            long starSn = StarSnCodec.seedOf(hwId);
                                            rssiRecord.setStarSn(starSn);
                                            rssiRecord.setRssi(scanResult.level);
                                            rssiRecord.setDate(scaningDate);
                                            rssiRecord.setFactor(1.0);
                                            // When acquire(false) does not grant the lock, this
                                            // record is not stored; the stop task reads the table
                                            // under the same lock.
                                            if (resultLock.acquire(false)) {
                                                try {
                                                    // Records are grouped by star serial number, so
                                                    // repeated sightings across scans in one window
                                                    // append to a single list.
                                                    if (scanner.rssiResults.containsKey(starSn)) {
                                                        scanner.rssiResults.get(starSn).add(rssiRecord);
                                                    } else {
                                                        List<RSSIRecord> scaningRSSIs = new ArrayList<>();
                                                        scaningRSSIs.add(rssiRecord);
                                                        scanner.rssiResults.put(starSn, scaningRSSIs);
                                                    }
                                                } catch (Exception e) {
                                                    LogHelper.w(TAG, TextUtil.stackTraceToString(e));
                                                } finally {
                                                    resultLock.release();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Starting the next scan from the receiver chains scans back to back until
                        // the stop task clears scanning.
                        if (scanner.scanning) {
                            wifiManager.startScan();
                        }
                    }
                }
            };
            context.registerReceiver(scanner.scanReceiver, intentFilter);
            // Once set, this stays true; isReady also requires a non-null context and wifiManager.
            registered = true;
        }
        // On a first call with a null context nothing is registered, so isReady stays false and
        // startSmartScan only calls onFinish.
        return instance;
    }

    /**
     * 扫描地位断定方法
     *
     * @param callback     扫描地位断定回调接口
     * @param timeInSecond 扫描时长(单元:秒)
     * @return 地位断定是否乐成
     */
    public final boolean startSmartScan(LocateCallback<List<RSSIRecord>> callback, float timeInSecond) {
        // Returns true only when WifiManager accepts the first scan. A call made while a window is
        // open, with a non-positive time, or when scanLock is not granted returns false without
        // touching the callback.
        boolean scanStarted = false;
        if (!isScanAvailable()) {
            // With Wi-Fi off or setup incomplete, the callback gets only onFinish, never onFound,
            // and false is returned.
            callback.onFinish();
        } else {
            if (!scanning) {
                if (timeInSecond > 0.0f) {
                    if (scanLock.acquire(false)) {
                        try {
                            // A fresh table per window means the callback receives only records
                            // gathered in this window.
                            resultCallback = callback;
                            rssiResults = new Hashtable<>();
                            scanStarted = wifiManager.startScan();
                            if (scanStarted) {
                                // scanning turns on only after startScan succeeds; if startScan
                                // fails, no stop task is scheduled and the stored callback is not
                                // invoked.
                                scanning = true;
                                try {
                                    // The stop task runs once after the window; for example, 2.5
                                    // seconds becomes a 2500 ms delay, and the cast truncates, so
                                    // 0.0015 seconds gives 1 ms.
                                    scanTask = scheduler.schedule(new Runnable() {
                                        @Override
                                        public final void run() {
                                            // Blocking, so a short scan waits for the start path
                                            // to release the lock instead of being skipped.
                                            if (scanLock.acquire(true)) {
                                                try {
                                                    // The flag is checked again under scanLock, so a
                                                    // stop that finds the window already closed only
                                                    // logs.
                                                    if (scanning) {
                                                        logEvent("stopSmartScan-1");
                                                        List<RSSIRecord> results = null;
                                                        if (resultLock.acquire(true)) {
                                                            try {
                                                                // filtRSSIs turns the per-serial table into the list
                                                                // passed on; if it throws, results stays null and
                                                                // onFound receives null.
                                                                results = LocateMgr.filtRSSIs(rssiResults);
                                                            } catch (Exception e) {
                                                                LogHelper.w(TAG, TextUtil.stackTraceToString(e));
                                                            } finally {
                                                                resultLock.release();
                                                            }
                                                        }
                                                        try {
                                                            // onFinish is called only after onFound returns; if
                                                            // either throws, the exception is logged and the
                                                            // cleanup below still runs.
                                                            if (resultCallback != null) {
                                                                // set result
                                                                resultCallback.onFound(results);
                                                                // notify finish
                                                                resultCallback.onFinish();
                                                            }
                                                        } catch (Exception e) {
                                                            LogHelper.e(TAG, TextUtil.stackTraceToString(e));
                                                        }
                                                        if (scanTask != null && !scanTask.isDone()) {
                                                            if (!scanTask.cancel(true)) {
                                                                LogHelper.e(TAG, String.format("Task (%s) cancellation failed!", scanTask.toString()));
                                                            }
                                                        }
                                                        scanTask = null;
                                                        // Clearing scanning stops the receiver from storing
                                                        // records and from chaining further scans.
                                                        scanning = false;
                                                        logEvent("stopSmartScan-2");
                                                    } else {
                                                        logEvent("stopSmartScan-already-stopped");
                                                    }
                                                } catch (Exception e) {
                                                    LogHelper.w(TAG, TextUtil.stackTraceToString(e));
                                                } finally {
                                                    // Clears the flag even when the stop path threw, so
                                                    // a later startSmartScan is not refused by the
                                                    // scanning check.
                                                    if (scanning) {
                                                        scanning = false;
                                                        logEvent("stopSmartScan-force-stop");
                                                    }
                                                    scanLock.release();
                                                }
                                            } else {
                                                logEvent("stopSmartScan-execution-skipped!");
                                            }
                                        }
                                    }, (long) (timeInSecond * 1000f), TimeUnit.MILLISECONDS);
                                } catch (RejectedExecutionException e) {
                                    // A rejected schedule is only logged; the method still returns
                                    // true because the first scan began.
                                    LogHelper.e(TAG, TextUtil.stackTraceToString(e));
                                }
                            }
                        } catch (Exception e) {
                            LogHelper.w(TAG, TextUtil.stackTraceToString(e));
                        } finally {
                            // Released on every path once setup ends, so the delayed stop task can
                            // take the lock.
                            scanLock.release();
                        }
                    } else {
                        logEvent("startSmartScan-execution-skipped!");
                    }
                }
            }
        }
        return scanStarted;
    }

    //
    // Scan availability check
    //

    private static boolean isScanAvailable() {
        // Scans count as available only when setup is complete and WifiManager reports Wi-Fi
        // enabled.
        boolean available = false;
        if (isReady()) {
            if (wifiManager.isWifiEnabled()) {
                available = true;
            }
        }
        return available;
    }

    public final boolean isAvailable() {
        return isScanAvailable();
    }

    private static boolean isReady() {
        boolean ready = false;
        // initialize with a non-null context sets all three; release clears context, so this is
        // false after release.
        if (registered && context != null && wifiManager != null) {
            ready = true;
        }
        return ready;
    }

    //
    // Release
    //

    public final void release() {
        // Unregisters this instance's receiver and clears the shared instance and context. The
        // next initialize builds a new scanner, and scans report unavailable until then.
        if (context != null) {
            if (scanReceiver != null) {
                context.unregisterReceiver(scanReceiver);
                scanReceiver = null;
            }
        }
        instance = null;
        context = null;
    }

    //
    // Data
    //
    private static final String TAG = "[SmartScan]";
    // Configuration
    private static Context context = null;
    private static WifiManager wifiManager = null;
    private static BssidConverter converter = null;
    private static boolean ready = false;
    private static boolean registered = false;
    private static SmartScanner instance = null;
    /**
     * Two threads shared by every instance run the delayed stop tasks.
     */
    private static ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(2);
    // Scan control
    private static final PermitSemaphore scanLock = new PermitSemaphore();
    /**
     * resultLock guards rssiResults between the receiver's writes and the stop task's read.
     */
    private static final PermitSemaphore resultLock = new PermitSemaphore();
    private ScheduledFuture scanTask = null;
    private BroadcastReceiver scanReceiver = null;
    // Temporal results
    private LocateCallback<List<RSSIRecord>> resultCallback = null;
    /**
     * Maps each star serial number to the records gathered for it in the current window and is
     * replaced at every start. It is volatile, like scanning, so the receiver and scheduler
     * threads see each other's writes.
     */
    private volatile Hashtable<Long, List<RSSIRecord>> rssiResults = null;
    // Optional states
    private volatile boolean scanning = false;
    private static boolean busy = false;

    //
    // Debug
    //

    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS");

    /**
     * synchronized because one SimpleDateFormat is shared and that class is not thread-safe, while
     * both receiver and scheduler threads log.
     */
    private static synchronized void logEvent(String event) {
        LogHelper.i("[SmartScan]", String.format("%s: %s", event, timeFormat.format(System.currentTimeMillis())));
    }
}
