/*
 * Routes numbered SDK events to the listeners held as static fields of IDSBeaconManager. dispatch
 * switches on the event type and checks the payload's type. It calls the matching listener only
 * when that listener is set; unknown types, wrong payload types and unset listeners pass without
 * effect. Type 6 reads the current track or location from the LocationState singleton. Types 7 and
 * 8 report shop entry and exit, and types 9 and 10 report beacon closeness and departure. Any
 * exception raised while dispatching is caught and logged, so it never reaches the caller.
 */
package com.renronor.sdk.locator;

import com.renronor.model.map.Shop;
import com.renronor.sdk.android.codes.BeaconMapper;
import com.renronor.sdk.android.codes.FeatureSwitch;
import com.renronor.sdk.android.codes.LocationState;
import com.renronor.sdk.android.codes.RangeMonitor;
import com.renronor.model.dev.IDSBeacon;
import com.renronor.sdk.model.IDSLocation;
import com.renronor.sdk.model.IDSRegion;
import com.renronor.util.TextUtil;
import com.renronor.util.android.LogHelper;

import java.util.Collection;

/**
 * 事件通知
 *
 */
public final class EventBroker {

    /**
     * 缺省处理
     *
     * @param eventType 事件类型
     */
    public static void dispatchDefault(int eventType) {
        // Dispatches type 6 with a null payload whatever eventType holds, so on the location path
        // forceUpdate stays false.
        dispatch(6, null);
    }

    /**
     * 事件处理
     *
     * @param eventType 事件类型
     * @param data      参数
     */
    public static void dispatch(int eventType, Object data) {
        // Wrapping the whole switch means an exception from a listener or a BeaconMapper call is
        // logged and swallowed instead of reaching the calling thread.
        try {
            switch (eventType) {
                case 1:
                    if (data != null && data instanceof IDSRegion) {
                        return;
                    }
                    break;
                case 2:
                    if (data != null && data instanceof IDSRegion) {
                        return;
                    }
                    break;
                case 3:
                    if (data != null && data instanceof IDSRegion) {
                        return;
                    }
                    break;
                case 4:
                    if (data != null && data instanceof IDSRegion) {
                        return;
                    }
                    break;
                case 5:
                    if (data != null && data instanceof RangeMonitor.RangeEvent) {
                        return;
                    }
                    break;
                case 6:
                    // The track listener takes priority: when it is set, the location listener is
                    // not called for this event at all.
                    if (IDSBeaconManager.trackListener != null) {
                        IDSBeaconManager.trackListener.onTrackChanged(
                                LocationState.getInstance().getRssiRecords(),
                                LocationState.getInstance().getTrack(),
                                LocationState.getInstance().getPreviousTrack());
                        return;
                    }
                    if (IDSBeaconManager.locationListener != null) {
                        // for force-locate
                        boolean forceUpdate = false;
                        // Only a payload equal to Boolean.TRUE forces a fresh location; null,
                        // Boolean.FALSE or any other object leaves forceUpdate false.
                        if (data != null && (data instanceof Boolean) && (Boolean) data) {
                            forceUpdate = true;
                        }
                        // previous comes from the plain getLocation() before the
                        // getLocation(forceUpdate) call, and both values go to the listener.
                        IDSLocation previous = LocationState.getInstance().getLocation();
                        IDSLocation current = LocationState.getInstance().getLocation(forceUpdate);
                        Collection<IDSBeacon> beacons = LocationState.getInstance().getBeacons();
                        // A null current location is reported as a failure, with the prior
                        // location and the beacons, and nothing is passed to LocationLogger.
                        if (current == null) {
                            IDSBeaconManager.locationListener.onLocationFail(previous, beacons);
                            return;
                        }
                        IDSBeaconManager.locationListener.onLocationChanged(previous, current, beacons);
                        LocationLogger.logLocation(current);
                        return;
                    }
                    break;
                case 7:
                    if (data != null) {
                        // Shop payloads are described through their mall and shop ids, while
                        // beacon payloads map to build and store ids. Either way the event is
                        // consumed even when no marketing listener is set.
                        if (data instanceof Shop) {
                            Shop shop = (Shop) data;
                            if (IDSBeaconManager.marketingListener != null) {
                                IDSBeaconManager.marketingListener.onShopEnter(BeaconMapper.describeMallId(shop.getMallId()),
                                        BeaconMapper.describeShopId(shop.getId()));
                            }
                            return;
                        }
                        if (data instanceof IDSBeacon) {
                            IDSBeacon beacon = (IDSBeacon) data;
                            if (IDSBeaconManager.marketingListener != null) {
                                IDSBeaconManager.marketingListener.onShopEnter(BeaconMapper.getBeaconBuildId(beacon),
                                        BeaconMapper.getBeaconStoreId(beacon));
                            }
                            return;
                        }
                    }
                    break;
                case 8:
                    if (data != null) {
                        // Mirrors type 7, calling onShopLeave with the same two id mappings for
                        // shop and beacon payloads.
                        if (data instanceof Shop) {
                            Shop shop = (Shop) data;
                            if (IDSBeaconManager.marketingListener != null) {
                                IDSBeaconManager.marketingListener.onShopLeave(BeaconMapper.describeMallId(shop.getMallId()),
                                        BeaconMapper.describeShopId(shop.getId()));
                            }
                            return;
                        }
                        if (data instanceof IDSBeacon) {
                            IDSBeacon beacon = (IDSBeacon) data;
                            if (IDSBeaconManager.marketingListener != null) {
                                IDSBeaconManager.marketingListener.onShopLeave(BeaconMapper.getBeaconBuildId(beacon),
                                        BeaconMapper.getBeaconStoreId(beacon));
                            }
                            return;
                        }
                    }
                    break;
                case 9:
                    if (data != null && data instanceof IDSBeacon) {
                        IDSBeacon beacon = (IDSBeacon) data;
                        if (IDSBeaconManager.marketingListener != null) {
                            // With the feature switch on, the mall and beacon are described;
                            // otherwise only the build id and MAC are looked up.
                            if (FeatureSwitch.isEnabled()) {
                                IDSBeaconManager.marketingListener.onBeaconClose(BeaconMapper.describeBeaconMall(beacon),
                                        BeaconMapper.describeBeacon(beacon));
                                return;
                            }
                            IDSBeaconManager.marketingListener.onBeaconClose(BeaconMapper.getBeaconBuildId(beacon),
                                    BeaconMapper.getBeaconMac(beacon));
                        }
                        return;
                    }
                    break;
                case 10:
                    if (data != null && data instanceof IDSBeacon) {
                        IDSBeacon beacon = (IDSBeacon) data;
                        if (IDSBeaconManager.marketingListener != null) {
                            if (FeatureSwitch.isEnabled()) {
                                IDSBeaconManager.marketingListener.onBeaconLeave(BeaconMapper.describeBeaconMall(beacon),
                                        BeaconMapper.describeBeacon(beacon));
                                return;
                            }
                            IDSBeaconManager.marketingListener.onBeaconLeave(BeaconMapper.getBeaconBuildId(beacon),
                                    BeaconMapper.getBeaconMac(beacon));
                        }
                    }
                    // A null or non-beacon payload for type 10 ends here, with the same effect as
                    // an unset listener.
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // stackTraceToString turns the exception into text so the full trace reaches the log.
            LogHelper.e(TAG, TextUtil.stackTraceToString(e));
        }
    }

    private static final String TAG = "[EventBroker]";
}
