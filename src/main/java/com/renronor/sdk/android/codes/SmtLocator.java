/*
 * Locator singleton that runs a scan through the shared SmtScanner and feeds the resulting RSSI
 * records into the inherited locate logic, tagged as foreground WiFi. The asynchronous locate
 * returns only whether the scan started; the position is computed later, when the scan callback
 * calls the synchronous locate.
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

public final class SmtLocator extends Locator {
    private static SmtLocator sharedInstance = new SmtLocator();

    private SmtLocator() {
    }

    public static SmtLocator getInstance() {
        return sharedInstance;
    }

    @Override
    public final boolean locate(float timeoutInSeconds, final Locator.ScanDoneListener scanDoneListener, final Locator.TrackFilter filter) {
        Log.d("[SmtLocator]", "test execute");
        boolean ret = false;
        // Returns false without scanning when no scanner is set or it is another Scanner subclass,
        // so SmtScanner.init must have run first.
        if (Scanner.getInstance() != null && (Scanner.getInstance() instanceof SmtScanner)) {
            LocateMgr.setDebugBuildTag(LogHelper.getDebugBuildTag());
            ret = ((SmtScanner) Scanner.getInstance()).startScan(new ResultHandler<List<RSSIRecord>>() {
                @Override
                public final void onResult(List<RSSIRecord> rssis) {
                    // Empty or null results skip location but still notify scanDoneListener, which
                    // is called after every result, even successful ones.
                    if (rssis != null && rssis.size() > 0) {
                        // A copy is stored in the inherited records field, so later changes to the
                        // scanner's list do not affect it.
                        records = new ArrayList<>(rssis);
                        SmtLocator.this.locate(rssis, filter);
                    }
                    if (scanDoneListener != null) {
                        scanDoneListener.onScanDone();
                    }
                }
            }, timeoutInSeconds);
        }
        return ret;
    }

    @Override
    public final Point2D locate(List<RSSIRecord> fgWifis, Locator.TrackFilter filter) {
        // Because source is set before delegating, every call through this class, direct or from a
        // scan, is tagged FG_WIFI.
        source = LocateParam.LocateSource.FG_WIFI;
        return super.locate(fgWifis, filter);
    }
}
