/*
 * Base for scanners that deliver results through a ResultHandler, with one static instance shared
 * by all subclasses, which set and clear it. checkInMall asks LocateMgr whether the given RSSI
 * records place the device in the mall, and logs the mall name with the answer.
 */
package com.renronor.sdk.android.codes;

import com.renronor.model.map.Mall;
import com.renronor.model.map.RSSIRecord;
import com.renronor.nati.locate.LocateMgr;
import com.renronor.util.android.LogHelper;

import java.util.List;

public abstract class Scanner<DataType> {
    protected static Scanner instance = null;

    public static Scanner getInstance() {
        return instance;
    }

    public abstract boolean startScan(ResultHandler<DataType> resultHandler, float timeoutInSeconds);

    public abstract void release();

    protected static void logMessage(String content) {
        LogHelper.i("[Scanner]", content);
    }

    protected static boolean checkInMall(Mall mall, List<RSSIRecord> macs) {
        boolean isInMall = LocateMgr.isInMall(mall, macs);
        logMessage(String.format("%s(%s) - %b", new Object[]{LogHelper._FUNC_(), mall.getNm(), Boolean.valueOf(isInMall)}));
        return isInMall;
    }
}
