package com.renronor.sdk.android.codes;

import com.renronor.model.map.POS;
import com.renronor.model.map.RSSIRecord;
import com.renronor.model.map.Shop;
import com.renronor.nati.locate.LocateMgr;
import com.renronor.sdk.core.PersistMgr;
import com.renronor.util.android.LogHelper;

import java.util.List;

/**
 * Dispatches the monitor checks for the given task flags.
 */
public final class LocateDispatcher {

    private static Monitor locationMonitor = new BeaconMapper();
    private static Monitor rangeMonitor = new RangeMonitor();
    private static Monitor regionMonitor = new RegionMonitor();
    private static Monitor shopMonitor = new ShopMonitor();
    private static Monitor counterMonitor = new CounterMonitor();

    /**
     * Runs the checks selected by the bits of flag: 1 location, 2 region, 4 RSSI, 8 terminator,
     * 0x10 shop, 0x20 counter. Steps run in a fixed order, so shop and counter checks see the
     * track and beacons refreshed just above.
     */
    static void dispatch(int flag) {
        // Updates information collected.
        if (flag > 0) {
            LocationState.getInstance().updateTrack(RfDeviceManager.getTrack());
            LocationState.getInstance().updateBeacons(RfDeviceManager.getRssiRecords());
        }
        // Terminator task, only once a check was requested.
        if ((flag & 8) > 0 && LocateService.getInstance().isCheckRequested()) {
            // The terminator bit resets the same monitor that the location bit checks, so a reset
            // requested in the same call happens before that check.
            locationMonitor.reset();
        }
        // Absolute location, when the pace manager is not enabled.
        if ((flag & 1) > 0 && ! PaceManager.isEnabled()) {
            locationMonitor.check();
        }
        // Shop task.
        if ((flag & 0x10) > 0) {
            // The shop is stored before the shop monitor checks. resolveShop also updates the POS
            // beacon as a side effect, so the shop bit and region bit each refresh it.
            LocationState.getInstance().setShop(resolveShop());
            shopMonitor.check();
        }
        // Counter task.
        if ((flag & 0x20) > 0) {
            counterMonitor.check();
        }
        // Only when RSSI records were collected.
        if ((flag & 4) > 0) {
            // An empty or null record list skips the RSSI check. This happens when no locate
            // engine exists.
            List<RSSIRecord> records = RfDeviceManager.getRssiRecords();
            if (records != null && records.size() > 0) {
                rangeMonitor.check();
            }
        }
        // Region task.
        if ((flag & 2) > 0) {
            LocationState.getInstance().setRegion(
                    ModelConverter.toRegion(resolveShop())
            );
            regionMonitor.check();
        }
    }

    /**
     * Prefers the shop mapped from the path. It falls back to a shop from the two strongest POS
     * readings, and is null when neither maps to a shop. The chosen POS, possibly null, is always
     * pushed to LocationState.
     */
    private static Shop resolveShop() {
        // Shop from the path, and the candidate Shop from the two POS
        Shop shop1 = null, shop2 = null;
        POS pos = null;
        // 1. got shop from path
        LocateMgr.PathPos pathPos = RfDeviceManager.getPathPos();
        if (pathPos != null && pathPos.path != null) {
            shop1 = PersistMgr.getInstance().getShop(pathPos.path);
        }
        // 2. got shop from posRssi1 or posRssi2
        if (pathPos != null && pathPos.posRssi1 != null && pathPos.posRssi2 != null) {
            Shop rssiShop1 = PersistMgr.getInstance().getShop(pathPos.posRssi1.pos);
            Shop rssiShop2 = PersistMgr.getInstance().getShop(pathPos.posRssi2.pos);
            if (rssiShop1 == null) {
                if (rssiShop2 != null) {
                    shop2 = rssiShop2;
                    pos = pathPos.posRssi2.pos;
                }
            } else if (rssiShop2 == null) {
                shop2 = rssiShop1;
                pos = pathPos.posRssi1.pos;
            } else {
                shop2 = rssiShop1;
                pos = pathPos.posRssi1.pos;
                if (rssiShop1.getId() != rssiShop2.getId()) {
                    LogHelper.w("[MonitorManager]", String.format("Two shops found %d and %d.", rssiShop1.getId(), rssiShop2.getId()));
                }
            }
        }
        // Finalized the shop
        if (shop1 == null) {
            shop1 = shop2;
        }
        // And the pos..
        if (pos != null) {
            // A non-null pos implies both posRssi entries were non-null above, so pathPos.posRssi1
            // and posRssi2 can be dereferenced here. A POS with a store id is preferred, or the
            // original is kept when neither has one.
            if (! BeaconMapper.hasStoreId(pos)) {
                if (BeaconMapper.hasStoreId(pathPos.posRssi1.pos)) {
                    pos = pathPos.posRssi1.pos;
                } else if (BeaconMapper.hasStoreId(pathPos.posRssi2.pos)) {
                    pos = pathPos.posRssi2.pos;
                }
            }
        }
        LocationState.getInstance().updatePosBeacon(pos);
        return shop1;
    }
}
