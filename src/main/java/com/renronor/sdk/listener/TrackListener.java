package com.renronor.sdk.listener;

/**
 * Marker type; either this or IDSLocationListener enables location updates.
 */
public interface TrackListener{
}
