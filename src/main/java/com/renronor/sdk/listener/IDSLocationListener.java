/*
 * Receives location updates. onLocationChanged gets the previous and current location with the
 * beacons seen, and onLocationFail gets the current location when locating fails.
 */
package com.renronor.sdk.listener;

import com.renronor.model.dev.IDSBeacon;
import com.renronor.sdk.model.IDSLocation;

import java.util.Collection;

public interface IDSLocationListener {
    public void onLocationChanged(IDSLocation preLocation, IDSLocation currLocation, Collection<IDSBeacon> beacons);
    public void onLocationFail(IDSLocation currLocation, Collection<IDSBeacon> beacons);
}
