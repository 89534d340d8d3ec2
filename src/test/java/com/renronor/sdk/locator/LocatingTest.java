/*
 * Drives IDSBeaconManager end to end through LocatingFixture. init fetches mall 823 (iBeacon) or
 * 1190 (Wi-Fi) from BackendStub, and startUpdatingLocation, fetchCurrentLocation or startService
 * turns the radios on. The fixture's feed then runs one main-looper task per round, sending
 * accelerometer steps and iBeacon adverts to the shadow scanner, while accessPoints sets the Wi-Fi
 * scan results. Listener calls become strings in the shared events queue, which await and until
 * poll with timeouts and match by prefix. gap and scanGap turn those events into wall-clock or
 * scan-time intervals to check scan periods.
 */
package com.renronor.sdk.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.renronor.model.map.RSSIRecord;
import com.renronor.model.map.Track;
import com.renronor.model.pgm.sdk.IntHolder;
import com.renronor.sdk.android.codes.LocateCallback;
import com.renronor.sdk.android.codes.MacMapper;
import com.renronor.sdk.listener.TrackListener;
import com.renronor.smartscan.SmartScanner;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowScanResult;

/** Locating jobs through IDSBeaconManager, from the radios to the listeners. */
@RunWith(RobolectricTestRunner.class)
public class LocatingTest extends LocatingFixture {

    @Test
    public void beaconsLocateAcrossFloorsUntilStopped() throws Exception {
        init(823);
        manager.startUpdatingLocation();
        // With no adverts fed yet, the first result is onLocationFail.
        assertEquals("fail", await("fail"));
        // With NEAR_502, POS 502 is the strongest beacon; text prints floor, rounded x and rounded
        // y, so this waits for a floor 1 fix at x 15.
        await("loc 1 15,-10", NEAR_502);
        String up = await("loc 2 ", NEAR_505);
        // The first floor 2 fix must name a floor 1 fix as its previous, showing the change of
        // floor is reported as a move.
        assertTrue(up, up.contains(" from 1 "));
        await("loc 2 15,-10 from 2 ", NEAR_505);
        manager.stopUpdatingLocation();
        // The sleep lets a fix already in flight arrive before the queue is cleared; the 1.5 s of
        // silence afterwards shows updates have stopped.
        Thread.sleep(300);
        events.clear();
        assertNull(events.poll(1500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void wifiMallLocatesAtForegroundScanPeriod() throws Exception {
        accessPoints(true);
        init(1190);
        manager.startUpdatingLocation();
        // This prefix skips fixes until one has a previous fix at the same place; "by 3" shows all
        // three access points reach the listener.
        assertEquals("loc 1 20,-10 from 1 20,-10 by 3", await("loc 1 20,-10 from 1 20"));
        // tearDown resets the foreground scan period to 500 ms, so fixes come less than a second
        // apart.
        assertTrue(gap() < 1000);
        manager.setForegroundScanPeriod(2000);
        // The first gap after the change may span a scan started under the old period, so it is
        // discarded before the 1500 ms bound is checked.
        gap();
        assertTrue(gap() >= 1500);
    }

    @Test
    public void wifiScanOfAMomentEndsAndTheNextOneRuns() throws Exception {
        accessPoints(true);
        SmartScanner scanner = SmartScanner.initialize(RuntimeEnvironment.getApplication(), new SmartScanner.BssidConverter() {
            public String convert(String bssid) {
                return MacMapper.macToHwId(bssid);
            }
        });
        // One count per scan's onFinish; two scans run in turn.
        final CountDownLatch finished = new CountDownLatch(2);
        LocateCallback<List<RSSIRecord>> callback = new LocateCallback<List<RSSIRecord>>() {
            public void onError() {
            }

            public void onFound(List<RSSIRecord> records) {
            }

            public void onFoundMap(HashMap<String, IntHolder> records) {
            }

            public void onFinish() {
                finished.countDown();
            }
        };
        try {
            // its time is up (0 ms) before the start has let go of the scanner
            for (int i = 1; i >= 0; i--) {
                assertTrue(scanner.startSmartScan(callback, 0.0001f));
                for (long end = System.currentTimeMillis() + 2000; finished.getCount() > i; Thread.sleep(10)) {
                    assertTrue(System.currentTimeMillis() < end);
                }
            }
        } finally {
            // release is in finally so that a failed assertion does not leave the scanner held for
            // later tests.
            scanner.release();
        }
    }

    @Test
    public void fetchCurrentLocationGivesOneFixThenStops() throws Exception {
        init(823);
        manager.fetchCurrentLocation();
        await("loc ", NEAR_502);
        // radio(false) polls for up to 3 s until no scan callback is registered, so a single fix
        // is enough to turn the radio off.
        assertTrue(radio(false).isEmpty());
        assertNull(events.poll(1000, TimeUnit.MILLISECONDS));
    }

    @Test
    public void trackListenerReplacesLocationListener() throws Exception {
        // Each track becomes "track floor x after floor x by count at strongest-rssi scanned ms".
        // "itself" marks a current track that is the same object as the previous one.
        manager.setTrackListener(new TrackListener() {
            public void onTrackChanged(Collection<RSSIRecord> records, Track currTrack, Track preTrack) {
                events.add(currTrack == null ? "no track" : "track " + text(currTrack)
                        + (currTrack == preTrack ? " itself" : " after " + text(preTrack))
                        + " by " + records.size() + " at " + strongest(records) + " scanned " + records.iterator().next().getDate().getTime());
            }
        });
        init(823);
        manager.startUpdatingLocation();
        // a track of the mall's floors (8231, 8232) from the three beacons; the smoothing task may
        // first repeat what the state held before this walk
        String track = await("track 8231 15 ", 502, -61, 501, -75, 503, -80);
        // RSSI -61 differs from NEAR_502's -60, so " by 3 at -61 " identifies a track built from
        // this walk's three records; up to 20 tracks are skipped to reach it.
        for (int i = 0; !track.contains(" by 3 at -61 "); i++) {
            assertTrue(track, i < 20);
            track = await("track 8231 15 ", 502, -61, 501, -75, 503, -80);
        }
        // scanning each second, the checker hands the same fix in twice: it never becomes its own
        // previous track
        for (int i = 0; i < 4; i++) {
            // Over four more tracks, none may be its own previous track.
            assertFalse(track, track.contains(" itself "));
            track = await("track 8231 15 ", 502, -61, 501, -75, 503, -80);
        }
        // a move to POS 503: the first track elsewhere comes after the last one at POS 502 (scans
        // 2 s apart, so the smoothing task's steps, 1 s apart, see each fix)
        manager.setForegroundScanPeriod(2000);
        // Tracks are read until one leaves floor 8231 x 15; that first one must name the 8231 15
        // track as its previous.
        while (track.startsWith("track 8231 15 ")) {
            track = await("track ", 503, -56, 502, -75, 501, -85);
        }
        assertTrue(track, track.contains(" after 8231 15 "));
        // Strings containing "from" come only from onLocationChanged, so none still queued means
        // the location listener received nothing while the track listener was set.
        assertFalse(events.toString(), events.toString().contains("from"));
        // scans follow the foreground scan period: twice the period, twice the time between scans
        scanGap();
        // After each period change the first scanGap is discarded. The gap at 4000 ms, divided by
        // the gap at 2000 ms, must come to 2 within 0.3.
        long gap = scanGap();
        manager.setForegroundScanPeriod(4000);
        scanGap();
        assertEquals(2.0, (double) scanGap() / gap, 0.3);
    }

    @Test
    public void unInitReleasesScannerAndAnotherMallLocatesAfter() throws Exception {
        init(823);
        manager.startUpdatingLocation();
        // radio(true) waits up to 3 s until a scan callback is registered, so the beacon scanner
        // is running before unInit.
        assertFalse(radio(true).isEmpty());
        assertTrue(manager.isAvailable());
        manager.unInit();
        assertFalse(manager.isAvailable());
        // After unInit the manager is unavailable and the shadow LE scanner holds no callbacks.
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        manager.stopUpdatingLocation();
        accessPoints(true);
        // The Wi-Fi mall can be inited and located after the beacon mall was uninited.
        init(1190);
        assertTrue(manager.isAvailable());
        manager.startUpdatingLocation();
        await("loc 1 20,-10");
        // released again once the scan in flight is over: out of range, no fix of before comes back
        manager.stopUpdatingLocation();
        // The wait is longer than a second, so the scan started before stopUpdatingLocation can
        // end before unInit.
        Thread.sleep(1100);
        manager.unInit();
        accessPoints(false);
        init(1190);
        manager.startUpdatingLocation();
        events.clear();
        // With no access points in range, 1.2 s of updating must produce no "loc" event, and the
        // head of the queue must be "fail".
        Thread.sleep(1200);
        assertFalse(events.toString(), events.toString().contains("loc"));
        assertEquals("fail", events.poll());
    }

    @Test
    public void serviceKeepsLocateServiceUntilStopped() throws Exception {
        init(823);
        manager.startService();
        // Robolectric records the start intent without running the service, so the test builds
        // BackService and runs its create and startCommand itself.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BackService.class.getName(), intent.getComponent().getClassName());
        ServiceController<BackService> service = Robolectric.buildService(BackService.class, intent).create().startCommand(0, 1);
        manager.startUpdatingLocation();
        await("loc ", NEAR_502);
        manager.stopUpdatingLocation();
        // the service's default task keeps the scanner on
        assertFalse(radio(true).isEmpty());
        manager.stopService();
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
        // stopService only records the stop; destroy runs the service's teardown, after which
        // radio(false) finds no callbacks.
        service.destroy();
        assertTrue(radio(false).isEmpty());
    }

    /** The access points of mall 1190's POS 1502 (x 20), 1501 (x 5) and 1503 (x 35) in range. */
    private static void accessPoints(boolean inRange) {
        // The shadow WifiManager returns these results to the SDK's scans; an empty list models
        // being out of range. The first access point, at -50, is the strongest.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(!inRange ? Collections.<ScanResult>emptyList() : Arrays.asList(
                ShadowScanResult.newInstance("ap", "60:E7:01:0A:23:6A", "", -50, 2412),
                ShadowScanResult.newInstance("ap", "58:1F:28:4C:98:8E", "", -70, 2412),
                ShadowScanResult.newInstance("ap", "6C:70:9F:E3:75:78", "", -75, 2412)));
    }

    /** Milliseconds until the next location event. */
    private long gap() throws Exception {
        // The time is measured from the call, so it includes any wait for a scan in progress.
        // await without beacons only runs main-looper tasks and polls, for up to 8 s.
        long start = System.currentTimeMillis();
        await("loc ");
        return System.currentTimeMillis() - start;
    }

    /** Milliseconds between the scans of the next two tracks. */
    private long scanGap() throws Exception {
        // A track's last token is the scan time of its first record. Tracks repeating the same
        // scan time are skipped; for example, 1000, then 1000, then 3000 returns 2000.
        long scanned = scanned(await("track ", 503, -56, 502, -75, 501, -85));
        for (long next; ; ) {
            if ((next = scanned(await("track ", 503, -56, 502, -75, 501, -85))) != scanned) {
                return next - scanned;
            }
        }
    }

    private static long scanned(String track) {
        // This parses everything after the last space, which is the scan time that onTrackChanged
        // appends.
        return Long.parseLong(track.substring(track.lastIndexOf(' ') + 1));
    }

    static String text(Track track) {
        // Only floor and rounded x are printed, so prefixes such as "track 8231 15 " match
        // whatever the y is.
        return track == null ? null : track.getFloorId() + " " + Math.round(track.getX());
    }

    private static int strongest(Collection<RSSIRecord> records) {
        // -200 starts below any RSSI the tests feed, so the maximum is always taken from the
        // records; an empty collection would return -200.
        int rssi = -200;
        for (RSSIRecord record : records) {
            rssi = Math.max(rssi, record.getRssi());
        }
        return rssi;
    }
}
