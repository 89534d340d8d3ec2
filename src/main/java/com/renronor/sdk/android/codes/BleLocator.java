/*
 * Singleton BLE locate engine: locate(latency, ...) starts a scan on the shared BleScanner, and
 * its result handler copies the returned RSSI records, runs the record-based locate with the given
 * track filter, then signals the scan-done listener. The record-based locate tags the source as
 * foreground BLE before handing off to Locator.
 */
package com.renronor.sdk.android.codes;

import android.util.Log;

import com.renronor.model.map.Point2D;
import com.renronor.model.map.RSSIRecord;
import com.renronor.nati.locate.LocateMgr;
import com.renronor.nati.locate.LocateParam;
import com.renronor.util.android.LogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The BLE locate engine.
 */
public final class BleLocator extends Locator {

    private static BleLocator instance = new BleLocator();

    private BleLocator() {
    }

    public static BleLocator getInstance() {
        return instance;
    }

    @Override
    public boolean locate(float latency, final ScanDoneListener scanDoneListener, final TrackFilter trackFilter) {
        // Returns false without scanning when the shared scanner is missing or is not a
        // BleScanner, which LocateService logs as a skipped run.
        if (Scanner.getInstance() == null || ! (Scanner.getInstance() instanceof BleScanner)) {
            return false;
        }
        LocateMgr.setDebugBuildTag(LogHelper.getDebugBuildTag());
        Log.d("[BleLocator]", "test execute");
        return ((BleScanner)Scanner.getInstance()).startScan(new ResultHandler() {
            @Override
            public void onResult(Object raw) {
                List<RSSIRecord> records = (List<RSSIRecord>)raw;
                Log.d("[BleLocator]", "test onScanningDone");
                // A null or empty result leaves the previously stored records in place and skips
                // locating, but the listener below is still notified.
                if (records != null && records.size() > 0) {
                    // Stores a copy of the scan list on the engine before locating.
                    BleLocator.this.records = new ArrayList<>(records);
                    locate(records, trackFilter);
                }
                if (scanDoneListener != null) {
                    scanDoneListener.onScanDone();
                }
            }
        }, latency);
    }

    @Override
    public Point2D locate(List<RSSIRecord> records, TrackFilter filter) {
        source = LocateParam.LocateSource.FG_BLE;
        return super.locate(records, filter);
    }
}
