/*
 * Takes the map delivered by a beacon-list request and makes it the shared WdBeaconCache.beacons
 * map, but only when the map is non-null and non-empty; onDone does nothing.
 */
package com.renronor.sdk.android.codes;

import com.renronor.model.pgm.ext.WdBeacon;

import java.util.HashMap;

final class BeaconListCallback implements LocateCallbacks.DataCallback {

    @Override
    public void onResult(final Object result) {
        // The cast is unchecked: a result that is not a HashMap throws ClassCastException here,
        // while a null result passes through to the check below.
        HashMap<Integer, WdBeacon> m_result = (HashMap<Integer, WdBeacon>)result;

        if(m_result != null) {
            // only cache when we've got results
            int size = m_result.size();

            if(size > 0) {
                WdBeaconCache.beacons = m_result;
            }
        }
    }

    @Override
    public void onDone() {

    }
}
