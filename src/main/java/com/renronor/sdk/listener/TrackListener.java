package com.renronor.sdk.listener;

import com.renronor.model.map.RSSIRecord;
import com.renronor.model.map.Track;

import java.util.Collection;

/**
 * Receives the track of each update with the RSSI records it was located from; either this or
 * IDSLocationListener enables location updates, and when set it replaces the location listener.
 */
public interface TrackListener{
    /**
     * preTrack is the track from the previous update.
     */
    public void onTrackChanged(Collection<RSSIRecord> records, Track currTrack, Track preTrack);
}
