package com.renronor.sdk.android.codes;

import android.content.Context;
import android.util.Log;

import com.renronor.model.map.RSSIRecord;
import com.renronor.sdk.model.IDSProximity;
import com.renronor.util.android.LogHelper;

import java.util.List;

/**
 * BEACON扫描工具类 </br>
 *
 * 蓝牙低功耗扫描类，用于拉取周边接收蓝牙信号情况
 */
public final class BleScanner extends Scanner<List<RSSIRecord>> {

    /**
     * Static and shared by every caller. Only the private constructor sets it, and release clears
     * it.
     */
    private static RssiScanner bleManager = null;

    private BleScanner()
    {
    }
    private BleScanner(Context context)
    {
        bleManager = RssiScanner.getInstance(context);
    }

    /**
     * 检查BLE是否正在扫描
     */
    public static boolean isScanning()
    {
        if (bleManager != null)
            return bleManager.isActive();

        return false;
    }

    /**
     * Starts receiving ble data.
     */
    public static void start(Context context)
    {
        // Only the first call with a non-null context creates the scanner. Later calls are ignored
        // until release.
        if (BleScanner.instance == null && context != null)
            BleScanner.instance = new BleScanner(context);
    }

    /**
     * Stop receiving ble data.
     */
    @Override
    public final void release()
    {
        if (BleScanner.instance == null)
            return;

        // Scanning is stopped before the manager is reset and dropped.
        pauseScan();

        if (bleManager != null)
        {
            bleManager.reset();
            bleManager = null;
        }

        BleScanner.instance = null;
    }

    /**
     * 生成一个预估的接收距离</br>
     * Calculates an approximate distance to the received beacon.
     *
     * @param rssi
     *            Received signal strength in dBm
     * @return {@link IDSProximity} may hold these values: {@link IDSProximity}
     * .IMMEDIATE, {@link IDSProximity}.NEAR, {@link IDSProximity}.FAR,
     * {@link IDSProximity}.UNKNOWN
     */
    public static IDSProximity proximityOf(int rssi)
    {
        // Bands: -59 to -11 is IMMEDIATE, -80 to -60 NEAR and -89 to -81 FAR. Values of -10 and
        // above, or -90 and below, give UNKNOWN.
        if ((rssi < -10) && (rssi > -60))
            return IDSProximity.IMMEDIATE;

        if ((rssi < -80) && (rssi > -90))
            return IDSProximity.FAR;

        if ((rssi <= -60) && (rssi >= -80))
            return IDSProximity.NEAR;

        return IDSProximity.UNKNOWN;
    }

    /**
     * Enables scanning; the given flag is not used.
     *
     * 手动使能BLE扫描
     */
    public static void setEnabled(boolean enabled)
    {
        if (bleManager != null)
            bleManager.setRunning(true);
    }

    /**
     * 暂停扫描蓝牙
     */
    public static void pauseScan()
    {
        if (bleManager != null)
            bleManager.stop();
    }

    @Override
    public final boolean startScan(final ResultHandler<List<RSSIRecord>> handler, final float delay)
    {
    	Log.d("test", "test getMyPos interval: " + delay);
        // Returns false until start has created the manager, or after release.
        if (bleManager == null)
        {
            LogHelper.e("[BleScanner]", "BLSManager cannot be null");
            return false;
        }

        // The cast truncates the float delay, e.g. 1.9 becomes 1.
        return bleManager.requestScan(new ScanCallbackAdapter(handler), (long) delay);
    }

    /**
     * Use this method to register system callback to this class, thus enabling
     * capability of receiving scanned data.
     */
    public static void setListener(ScanInfoSource scanInfoSource)
    {
        if (bleManager != null)
            bleManager.setScanInfoSource(scanInfoSource);
    }
}
