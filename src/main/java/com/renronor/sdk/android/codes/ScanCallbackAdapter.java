/*
 * Bridges one scan round from LocateCallback to a ResultHandler. onFound keeps the RSSI record
 * list, and onFinish logs how many records arrived, and in debug builds each beacon, before
 * handing the list to the handler. Errors and the count map are only logged.
 */
package com.renronor.sdk.android.codes;

import android.util.Log;

import com.renronor.model.dev.IDSBeacon;
import com.renronor.model.map.RSSIRecord;
import com.renronor.util.BeaconConverter;
import com.renronor.util.StarSnCodec;
import com.renronor.util.android.LogHelper;

import java.util.HashMap;
import java.util.List;

final class ScanCallbackAdapter implements LocateCallback
{
    private ResultHandler listener = null;
    /**
     * Not cleared in onFinish, so a round with no onFound re-delivers the previous list, and a
     * first round without one delivers null.
     */
    private List<RSSIRecord> records = null;

    ScanCallbackAdapter(ResultHandler listener)
    {
        this.listener = listener;
        this.records = null;
    }

    @Override
    public final void onError()
    {
        Scanner.logMessage("[BLE]didError");
    }

    @Override
    public final void onFound(Object list)
    {
        // LocateCallback is used as a raw type, so the data arrives as Object; anything other than
        // a List fails this cast.
        records = (List<RSSIRecord>) list;
        Log.d("test", "test didLocate1: " + records);
    }

    @Override
    public final void onFoundMap(HashMap esidCount)
    {
        Log.d("test", "test didLocate2: " + esidCount);
    }

    @Override
    public final void onFinish()
    {
        Log.d("test", "test didFinishLocate: ");
        if (this.records != null && this.records.size() > 0)
        {
            Scanner.logMessage(String.format("[BLE]didLocate-Found:%d RSSIs", this.records.size()));
            if (LogHelper.getDebugBuildTag())
                for (int i = 0; i < this.records.size(); i++)
                {
                    RSSIRecord r = this.records.get(i);
                    IDSBeacon b = BeaconConverter.toBeacon(r);
                    // Each line shows the index, the formatted star serial, the raw serial, and
                    // the beacon's major.minor from BeaconConverter.
                    Scanner.logMessage(String.format("[%d]%s(%d) - %d.%d", i, StarSnCodec.format(r.getStarSn()), r.getStarSn(), b.getMajor(), b.getMinor()));
                }
        }
        else
            Scanner.logMessage(String.format("[BLE]didLocate-Found:%d RSSIs", 0));

        // Runs even when nothing was found, passing null or an empty list.
        if (this.listener != null)
            this.listener.onResult(this.records);
    }
}
