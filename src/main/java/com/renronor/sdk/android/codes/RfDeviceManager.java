/*
 * Static holder of the process's locate engine and proximity scanner: init picks the Smt pair for
 * device code 1190 or the BLE pair otherwise, and the other methods forward to them, returning
 * null or 0 when none is set or the scanner is not BLE. LocateService calls init from start and
 * resetBle when its last task stops, and LocateDispatcher reads path, track and records here.
 * release tears both down so init can run again.
 */
package com.renronor.sdk.android.codes;

import android.content.Context;

import com.renronor.model.map.RSSIRecord;
import com.renronor.model.map.Track;
import com.renronor.nati.locate.LocateMgr;
import com.renronor.sdk.model.IDSProximity;
import com.renronor.util.android.LogHelper;

import java.util.List;

/**
 * Manager of RF devices. Two components deserve the attention:
 * One is {@link Locator}, the locate engine,
 * The other is {@link Scanner}, the proximity scan engine.
 */
public final class RfDeviceManager {

    private static Locator locateEngine = null;
    private static Scanner proximityEngine = null;

    /**
     * Init the RfDeviceManager with {@link Context} and device code.
     * @param ctx       {@link Context}
     * @param devCode     Device code
     */
    public static void init(Context ctx, int devCode) {
        // Guard for re-init
        if (locateEngine != null && proximityEngine != null) {
            // Skips only when both engines are set, so a partial earlier init is redone.
            LogHelper.w("[RFDevMgr]", "already done init before!, skip this call");
            return;
        }
        // Init by a device type.
        if (devCode == 1190) {
            Locator.init(ctx);
            locateEngine = SmtLocator.getInstance();
            SmtScanner.init(ctx);
            proximityEngine = SmtScanner.getInstance();
        } else {
            Locator.init(ctx);
            locateEngine = BleLocator.getInstance();
            BleScanner.start(ctx);
            proximityEngine = BleScanner.getInstance();
            // Only these two codes also enable the BLE scanner; other codes skip this call.
            if (devCode == 1000772 || devCode == 823) {
                BleScanner.setEnabled(true);
            }
        }
    }

    public static Scanner getProximityEngine() {
        return proximityEngine;
    }

    public static Locator getLocateEngine() {
        return locateEngine;
    }

    public static boolean isBleEngine() {
        return proximityEngine != null && proximityEngine instanceof BleScanner;
    }

    /**
     * Null when no engine is set.
     */
    public static Double estimate(float x, float y, double ratio) {
        return locateEngine != null ? locateEngine.distanceRatio(x, y, ratio) : null;
    }

    public static LocateMgr.PathPos getPathPos() {
        return locateEngine != null ? locateEngine.getPathPos() : null;
    }

    public static Track getTrack() {
        return locateEngine != null ? locateEngine.getTrack() : null;
    }

    public static List<RSSIRecord> getRssiRecords() {
        return locateEngine != null ? locateEngine.getRecords() : null;
    }

    public static Integer getProximity(int rssi) {
        if (isBleEngine()) {
            IDSProximity proximity = BleScanner.proximityOf(rssi);
            // A null proximity maps to 0, as does a non-BLE scanner below.
            return proximity != null ? proximity.getValue() : 0;
        }
        return 0;
    }

    public static void resetBle() {
        if (isBleEngine()) {
            // Only the BLE scanner is paused; other scanners are left as they are.
            BleScanner.pauseScan();
        }
    }

    public static boolean isBleActive() {
        return isBleEngine() && BleScanner.isScanning();
    }

    /**
     * Tears down both engines and nulls the fields, so the next init builds them again instead of
     * skipping.
     */
    public static void release() {
        if (locateEngine != null) {
            Locator.release();
            locateEngine.reset();
        }
        if (proximityEngine != null) {
            proximityEngine.release();
        }
        locateEngine = null;
        proximityEngine = null;
    }
}
