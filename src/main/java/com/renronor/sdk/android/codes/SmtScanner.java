/*
 * Wraps a SmartScanner as the shared Scanner instance and converts each scanned BSSID to a
 * hardware id through MacMapper. init creates the instance once, and only for a non-null context;
 * release tears down both the SmartScanner and the shared instance, so init can run again.
 * startScan bridges the SmartScanner callbacks to a ResultHandler: the last list passed to onFound
 * is kept and handed over in onFinish, possibly as null.
 */
package com.renronor.sdk.android.codes;

import android.content.Context;
import android.util.Log;

import com.renronor.model.map.RSSIRecord;
import com.renronor.smartscan.SmartScanner;
import com.renronor.util.android.LogHelper;

import java.util.HashMap;
import java.util.List;

public final class SmtScanner extends Scanner<List<RSSIRecord>> {
    /**
     * Static, so isReady and startScan read it without needing the instance.
     */
    private static SmartScanner smtManager = null;

    private SmtScanner() {
    }

    private SmtScanner(Context context) {
        smtManager = SmartScanner.initialize(context, new SmartScanner.BssidConverter() {
            @Override
            public final String convert(String bssid) {
                // Gives null for addresses that are not in the ResultCodes table.
                return MacMapper.macToHwId(bssid);
            }
        });
    }

    public static boolean isReady() {
        if (smtManager != null) {
            return smtManager.isAvailable();
        }
        return false;
    }

    public static void init(Context context) {
        if (instance == null && context != null) {
            instance = new SmtScanner(context);
        }
    }

    @Override
    public final void release() {
        if (instance != null) {
            if (smtManager != null) {
                smtManager.release();
                smtManager = null;
            }
            instance = null;
        }
    }

    @Override
    public final boolean startScan(final ResultHandler<List<RSSIRecord>> handler, float timeoutInSeconds) {
        boolean isScanning = false;
        Log.d("test", "test getMyPos: ");
        if (smtManager == null) {
            LogHelper.e("[SmtScanner]", "smtManager cannot be null");
        } else {
            // The return value is whatever SmartScanner reports on start; it stays false when
            // smtManager is null.
            isScanning = smtManager.startSmartScan(new LocateCallback() {
                private List<RSSIRecord> records = null;

                @Override
                public final void onFound(Object data) {
                    // Each onFound replaces the previous list rather than adding to it.
                    this.records = (List) data;
                }

                @Override
                public final void onFinish() {
                    if (this.records == null || this.records.size() <= 0) {
                        Scanner.logMessage(String.format("[Smt]didLocate-Found:%d RSSIs", 0));
                    } else {
                        Scanner.logMessage(String.format("[Smt]didLocate-Found:%d RSSIs", Integer.valueOf(this.records.size())));
                    }
                    if (handler != null) {
                        handler.onResult(this.records);
                    }
                }

                @Override
                public final void onError() {
                    // Errors are only logged and the handler is not called, so an error with no
                    // following onFinish leaves the caller without a result.
                    Scanner.logMessage("[Smt]didError");
                }

                @Override
                public final void onFoundMap(HashMap data) {
                }
            }, timeoutInSeconds);
        }
        return isScanning;
    }
}
