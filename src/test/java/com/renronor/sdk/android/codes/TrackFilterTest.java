package com.renronor.sdk.android.codes;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.renronor.model.map.Track;

import org.junit.Test;

public class TrackFilterTest {

    @Test
    public void farJumpIsHeldBackTwiceThenFollowed() {
        // The filter is static; start() begins it afresh.
        TrackFilter.start();
        Track start = track(1, 0, 0), near = track(1, 3, 0), far = track(1, 62, 0), upstairs = track(2, 0, 0);
        assertSame(start, TrackFilter.filter(start));
        // A move of 3 passes.
        assertSame(near, TrackFilter.filter(near));
        assertSame(near, TrackFilter.filter(near));
        // A jump to x = 60 is held back twice; the third far track passes and becomes the new
        // position.
        assertNull(TrackFilter.filter(track(1, 60, 0)));
        assertNull(TrackFilter.filter(track(1, 61, 0)));
        assertSame(far, TrackFilter.filter(far));
        // A floor change passes at once.
        assertSame(upstairs, TrackFilter.filter(upstairs));
        TrackFilter.stop();
        // After stop() every track passes unchanged.
        Track anywhere = track(2, 500, 500);
        assertSame(anywhere, TrackFilter.filter(anywhere));
    }

    private static Track track(int floorId, float x, float y) {
        Track track = new Track();
        track.setFloorId(floorId);
        track.setX(x);
        track.setY(y);
        return track;
    }
}
