package com.renronor.sdk.listener;

/**
 * Receives shop enter/leave and beacon close/leave events; startUpdatingMarketing needs a non-null
 * instance before it will start. With useInternalId(true) the strings describe the mall, shop and
 * beacon as "id(name)" and "address(major.minor.rssi)"; otherwise they are the building, store and
 * MAC ids of the beacon list.
 */
public interface MarketingListener{
    public void onShopEnter(String mallId, String shopId);
    public void onShopLeave(String mallId, String shopId);
    public void onBeaconClose(String mallId, String beaconId);
    public void onBeaconLeave(String mallId, String beaconId);
}
