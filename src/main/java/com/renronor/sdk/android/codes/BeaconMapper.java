/*
 * Maps beacon hardware addresses to POS records and back, and turns mall, shop and beacon ids into
 * readable log text. A 12-character address is read as a prefix, a floor level and a POS id.
 * parsePosIdFromMac accepts the POS id only when PersistMgr holds that POS and its floor level
 * matches the encoded level, and buildMacFromPos writes the same layout in reverse. The build id,
 * store id and mac getters first resolve the POS id this way and then look it up in WdBeaconCache.
 */
package com.renronor.sdk.android.codes;

import com.renronor.model.map.Floor;
import com.renronor.model.map.Mall;
import com.renronor.model.map.POS;
import com.renronor.model.map.Shop;
import com.renronor.sdk.core.PersistMgr;
import com.renronor.sdk.locator.EventBroker;
import com.renronor.model.dev.IDSBeacon;
import com.renronor.util.TextUtil;
import com.renronor.util.android.LogHelper;

public final class BeaconMapper implements Monitor {
    /**
     * Both Monitor callbacks signal the same event code 6 through EventBroker: check uses the
     * default dispatch and reset passes true.
     */
    @Override
    public void check() {
        EventBroker.dispatchDefault(6);
    }

    @Override
    public void reset() {
        EventBroker.dispatch(6, true);
    }

    /**
     * A name is shown only for the mall currently loaded in PersistMgr: for id 12 with current
     * mall 12 named X the result is "12(X)", and for any other mall it is just "12".
     */
    public static String describeMallId(int mallId) {
        String str = null;
        Mall mall = PersistMgr.getInstance().getCurrMall();
        if (mall != null && mall.getId() == mallId) {
            str = String.format("%d(%s)", mallId, mall.getNm());
        }
        return str == null ? String.valueOf(mallId) : str;
    }

    /**
     * Same "id(name)" format, looked up by shop id; an unknown shop gives only the digits.
     */
    public static String describeShopId(int shopId) {
        String shopName = null;
        Shop shop = PersistMgr.getInstance().getShop(shopId);
        if (shop != null) {
            shopName = String.format("%d(%s)", shopId, shop.getNm());
        }
        return shopName == null ? String.valueOf(shopId) : shopName;
    }

    /**
     * Unlike describeMallId this returns null instead of a fallback. That happens when there is no
     * current mall, the beacon is null, or the beacon's major differs from the current mall id,
     * since the major is compared with the mall id.
     */
    public static String describeBeaconMall(IDSBeacon beacon) {
        String curMallName = null;
        Mall curMall = PersistMgr.getInstance().getCurrMall();
        if (!(curMall == null || beacon == null || curMall.getId() != beacon.getMajor())) {
            curMallName = String.format("%d(%s)", curMall.getId(), curMall.getNm());
        }
        return curMallName;
    }

    /**
     * Formats as "address(major.minor.rssi)" and appends " In (shop)" only when the address
     * decodes to a POS whose POI maps to a shop. For example, with major 3, minor 7, rssi -60 and
     * no shop the result is "AABBCCDDEEFF(3.7.-60)".
     */
    public static String describeBeacon(IDSBeacon beacon) {
        if (beacon == null) {
            return null;
        }
        String shopName = null;
        int posId = getPosIdOfBeacon(beacon);
        if (beacon != null && posId > 0) {
            POS pos = PersistMgr.getInstance().getPosById(posId);
            // A POI id of 0 or below means the POS has no shop, so the name lookup is skipped.
            if (pos.getPoiId() > 0) {
                Shop shop = PersistMgr.getInstance().getShopByPoiId(pos.getPoiId());
                if (shop != null) {
                    shopName = shop.getNm();
                }
            }
        }
        Object[] formatArgs = new Object[5];
        formatArgs[0] = beacon.getBluetoothAddress();
        formatArgs[1] = Integer.valueOf(beacon.getMajor());
        formatArgs[2] = Integer.valueOf(beacon.getMinor());
        formatArgs[3] = Integer.valueOf(beacon.getRssi());
        formatArgs[4] = shopName == null ? "" : " In (" + shopName + ")";
        return String.format("%s(%d.%d.%d)%s", formatArgs);
    }

    /**
     * Returns 0 for a null beacon or an address that fails validation; callers treat only positive
     * ids as found.
     */
    private static int getPosIdOfBeacon(IDSBeacon beacon) {
        if (beacon != null) {
            int posId = parsePosIdFromMac(beacon.getBluetoothAddress());
            if (posId > 0) {
                return posId;
            }
        }
        return 0;
    }

    /**
     * This getter and the two below return null when no POS id can be derived or when the cache
     * has no entry for it.
     */
    public static String getBeaconBuildId(IDSBeacon beacon) {
        int posId = getPosIdOfBeacon(beacon);
        if (posId > 0) {
            String buildId = WdBeaconCache.getBuildId(posId);
            if (buildId != null) {
                return buildId;
            }
        }
        return null;
    }

    public static String getBeaconStoreId(IDSBeacon beacon) {
        int posId = getPosIdOfBeacon(beacon);
        if (posId > 0) {
            String storeId = WdBeaconCache.getStoreId(posId);
            if (storeId != null) {
                return storeId;
            }
        }
        return null;
    }

    public static String getBeaconMac(IDSBeacon beacon) {
        int posId = getPosIdOfBeacon(beacon);
        if (posId > 0) {
            String mac = WdBeaconCache.getMac(posId);
            if (mac != null) {
                return mac;
            }
        }
        return null;
    }

    /**
     * True only when the cache holds a non-empty store id for this POS id.
     */
    public static boolean hasStoreId(POS pos) {
        if (pos != null) {
            String storeId = WdBeaconCache.getStoreId(pos.getId());
            if (!(storeId == null || storeId.equals(""))) {
                return true;
            }
        }
        return false;
    }

    // Address layout: 4 hex prefix, 2 hex floor level, 6 hex POS id
    public static int parsePosIdFromMac(String beaconMac) {
        // Any length other than 12 is rejected before substring, so a colon-separated form such as
        // AA:BB:CC:DD:EE:FF, which has 17 characters, returns 0.
        if (beaconMac == null || beaconMac.length() != 12) {
            return 0;
        }
        // The first four characters, the prefix, are not checked; only the floor and POS parts are
        // used.
        String floorHex = beaconMac.substring(4, 6);
        String posIdHex = beaconMac.substring(6, 12);
        try {
            // For an address ending in "0200001A", floorLevel is 2 and posId is 26. The method
            // returns 26 only when POS 26 exists, has a positive floor id, and that floor's level
            // is 2.
            int floorLevel = Integer.parseInt(floorHex, 16);
            int posId = Integer.parseInt(posIdHex, 16);
            POS pos = PersistMgr.getInstance().getPosById(posId);
            if (pos == null || pos.getFloorId() <= 0) {
                return 0;
            }
            Floor floor = PersistMgr.getInstance().getFloor(pos.getFloorId());
            if (floor == null) {
                return 0;
            }
            // A level mismatch means the address names a POS on another floor, so it is rejected.
            if (floor.getLevel() == floorLevel) {
                return posId;
            }
            return 0;
        } catch (Exception e) {
            LogHelper.e("[PosMacMapper]", TextUtil.stackTraceToString(e));
            return 0;
        }
    }

    /**
     * Reverse of parsePosIdFromMac: the fixed prefix constant as 4 hex digits, then the floor
     * level as 2 and the POS id as 6, in uppercase.
     */
    public static String buildMacFromPos(POS pos) {
        if (pos == null || pos.getFloorId() <= 0) {
            return null;
        }
        Floor floor = PersistMgr.getInstance().getFloor(pos.getFloorId());
        if (floor == null) {
            return null;
        }
        int floorLevel = floor.getLevel();
        int posId = pos.getId();
        // Floor level 2 and POS id 26 give the prefix followed by "0200001A". The widths are
        // minimums, so a level above 0xFF, a negative level (printed by %X as 8 digits) or a POS
        // id above 0xFFFFFF makes the string longer than 12 and null is returned below.
        String posMac = String.format("%04X%02X%06X", new Object[]{Integer.valueOf(51816), Integer.valueOf(floorLevel), Integer.valueOf(posId)});
        if (posMac == null || posMac.length() != 12) {
            return null;
        }
        return posMac;
    }
}
