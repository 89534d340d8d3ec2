/*
 * Holds a static map from integer beacon id to WdBeacon and answers per-id lookups of build id,
 * store id and MAC. refresh first adopts PersistMgr's current list when the local-list call
 * returns a non-null name, then starts a background download on TaskRunner whose
 * BeaconListCallback replaces the map with any non-empty result. Until something fills the map,
 * beacons is null and every getter returns null.
 */
package com.renronor.sdk.android.codes;

import com.renronor.model.pgm.ext.WdBeacon;
import com.renronor.sdk.core.PersistMgr;
import com.renronor.util.android.TaskRunner;

import java.util.HashMap;

public final class WdBeaconCache {

    /**
     * Shared by refresh and BeaconListCallback; both replace the whole reference rather than
     * changing the map in place.
     */
    static HashMap<Integer, WdBeacon> beacons = null;

    public static void refresh() {
        // first prepopulate the cache with any local beacons
        String localFileName = PersistMgr.getInstance().getWdBeaconListLocally();

        HashMap<Integer, WdBeacon> beaconList = PersistMgr.getInstance().getCurrWdBeaconList();

        // The local list is used only if its local file was read, so a map without that file does
        // not fill the cache.
        if(localFileName != null && beaconList != null) {
            // When either value is null, the cache keeps whatever it held before.
            beacons = beaconList;
        }

        // then download the current list; the callback replaces the cache
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                PersistMgr pm = PersistMgr.getInstance();
                LocateCallbacks.DataCallback listener = new BeaconListCallback();

                // Runs on TaskRunner, not on the caller's thread. If the download delivers a null
                // or empty map, the cache keeps its previous contents.
                pm.downloadWdBeaconList(true, listener);
            }
        });

    }

    public static String getBuildId(int beaconId) {
        String build = null;

        if(beacons != null && beacons.containsKey(beaconId)) {
            WdBeacon b = beacons.get(beaconId);

            if(b != null) {
                build = b.getWd_build_id();

                // An empty build id is turned into null, so callers need only one check for an
                // absent value; the beacon's type plays no part here.
                if(build == null || build.equals(""))
                    build = null;
            }
        }

        return build;
    }

    public static String getStoreId(int beaconId) {
        String idfr = null;

        if(beacons != null && beacons.containsKey(beaconId)) {
            WdBeacon b = beacons.get(beaconId);

            if(b != null) {
                boolean isBeaconTypeIBeacon = (b != null && b.getBeacon_type() != null && b.getBeacon_type().equalsIgnoreCase("2"));

                // A store id is returned only for beacon type "2" (compared ignoring case); any
                // other or missing type gives null, even when a store id is set.
                if(isBeaconTypeIBeacon) {
                    idfr = b.getWd_store_id();

                    if(idfr == null || idfr.equals(""))
                        idfr = null;
                }
            }
        }

        return idfr;
    }

    public static String getMac(int beaconId) {
        String mac = null;

        if(beacons != null && beacons.containsKey(beaconId)) {
            WdBeacon b = beacons.get(beaconId);

            if(b != null) {
                boolean isBeaconTypeNonIBeacon = (b != null && b.getBeacon_type() != null && b.getBeacon_type().equalsIgnoreCase("1"));

                // A MAC is returned only for beacon type "1"; a type "2" beacon gives null here,
                // and an empty MAC is turned into null.
                if (isBeaconTypeNonIBeacon) {
                    mac = b.getMac();

                    if (mac == null || mac.equals("")) mac = null;
                }
            }
        }

        return mac;
    }
}
