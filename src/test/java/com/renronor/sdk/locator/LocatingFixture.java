package com.renronor.sdk.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.renronor.model.dev.IDSBeacon;
import com.renronor.sdk.android.codes.LocateConfig;
import com.renronor.sdk.listener.IDSLocationListener;
import com.renronor.sdk.listener.IDSPlazaInfoListener;
import com.renronor.sdk.model.IDSLocation;
import com.renronor.stubs.BackendStub;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The app's side of the locating tests: IDSBeaconManager's listeners write their calls to events,
 * the stand-in serves the sample malls 823 (iBeacon POS 501-503 at x 5, 15, 35 of level 1, 504-506
 * likewise on level 2, paths at y 10; shop Coffee at POS 502) and 1190 (Wi-Fi), and the user walks
 * (accelerometer steps) among beacon adverts fed through Robolectric's shadows.
 */
abstract class LocatingFixture {

    /**
     * Pairs of POS minor and RSSI, with the named beacon loudest: near 502 on level 1, near 505 on
     * level 2.
     */
    static final int[] NEAR_502 = {502, -60, 501, -75, 503, -80};
    static final int[] NEAR_505 = {505, -60, 504, -75, 506, -80};

    final IDSBeaconManager manager = IDSBeaconManager.getInstance();
    /**
     * A blocking queue, because the listeners may be called off the test thread and await polls
     * with a timeout.
     */
    final BlockingQueue<String> events = new LinkedBlockingQueue<String>();
    final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    BluetoothAdapter adapter;
    SensorManager sensors;

    @Before
    public void setUp() throws Exception {
        BackendStub.start();
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Registers the accelerometer that feed sends its steps on.
        shadowOf(sensors).addSensor(accelerometer);
        manager.setPlazaInfoListener(new IDSPlazaInfoListener() {
            public void onInitializationDone(int mallId, String mallName) {
                events.add("done " + mallId);
            }

            public void onInitializationFail() {
                events.add("init fail");
            }
        });
        manager.setLocationListener(new IDSLocationListener() {
            public void onLocationChanged(IDSLocation pre, IDSLocation curr, Collection<IDSBeacon> beacons) {
                events.add("loc " + text(curr) + " from " + text(pre) + " by " + beacons.size());
            }

            public void onLocationFail(IDSLocation curr, Collection<IDSBeacon> beacons) {
                events.add("fail");
            }
        });
    }

    @After
    public void tearDown() {
        // The manager outlives each test, so the scan period, listeners and updates that tests
        // change go back to their defaults.
        manager.stopUpdatingLocation();
        manager.stopUpdatingMarketing();
        manager.setForegroundScanPeriod(500);
        manager.setMarketingListener(null);
        IDSBeaconManager.trackListener = null;
        manager.unInit();
    }

    /** Inits the mall from the stand-in; mall 823 then smooths its fixes (its meta params). */
    void init(int mallId) throws Exception {
        manager.init(RuntimeEnvironment.getApplication(), mallId);
        assertEquals("done " + mallId, await("done"));
        // Only 823 has meta params to wait for, for up to 100 rounds of 20 ms, that is 2 s.
        for (int i = 0; mallId == 823 && !LocateConfig.isEnabled(); i++) {
            assertTrue(i < 100);
            Thread.sleep(20);
        }
    }

    /**
     * Walks among the beacons of mall 823 (minor, rssi pairs) while running the main looper, until
     * an event starting with the prefix comes (others are dropped).
     */
    String await(String prefix, int... beacons) throws Exception {
        List<String> seen = new ArrayList<String>();
        // About 50 rounds fit in 8 s, each feeding once and waiting up to 150 ms. Timed-out polls
        // are kept as null in seen.
        for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end; ) {
            feed(beacons);
            String event = events.poll(150, TimeUnit.MILLISECONDS);
            if (event != null && event.startsWith(prefix)) {
                return event;
            }
            seen.add(event);
        }
        throw new AssertionError("no " + prefix + " in " + seen);
    }

    /** Walks among the beacons until all the events have come, in any order, within the seconds. */
    List<String> until(int seconds, List<String> expected, int... beacons) throws Exception {
        List<String> seen = new ArrayList<String>();
        // Runs until every expected event has been seen, and extra and repeated events stay in the
        // result. seconds * 1000L keeps the sum in long.
        for (long end = System.currentTimeMillis() + seconds * 1000L; !seen.containsAll(expected); ) {
            assertTrue(expected + " not all in " + seen, System.currentTimeMillis() < end);
            feed(beacons);
            String event = events.poll(150, TimeUnit.MILLISECONDS);
            if (event != null) {
                seen.add(event);
            }
        }
        return seen;
    }

    /** The scan callbacks once the radio is on (or off). */
    Collection<ScanCallback> radio(boolean on) throws Exception {
        // Polls every 50 ms for up to 3 s. When waiting for off, it returns the empty collection.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            Collection<ScanCallback> callbacks = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks();
            if (callbacks.isEmpty() != on) {
                return callbacks;
            }
        }
        throw new AssertionError("radio not " + (on ? "on" : "off"));
    }

    /** One step on the accelerometer with the adverts, when there are any. */
    void feed(int... beacons) {
        // One main-looper task runs per round, so posted work moves on bit by bit between the
        // adverts.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Steps are only fed along with adverts. The eight z values swing from 5.8 to 13.8 around
        // 9.8.
        for (int i = 0; beacons.length > 0 && i < STEP.length; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[] {0f, 0f, STEP[i]}).build());
        }
        // A copy, since a scan result may start or stop scanning and so change the callbacks while
        // they are walked.
        for (ScanCallback callback : new ArrayList<ScanCallback>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
            for (int i = 0; i < beacons.length; i += 2) {
                callback.onScanResult(ScanSettingsAll, advert(adapter, beacons[i], beacons[i + 1]));
            }
        }
    }

    private static final float[] STEP = {9.8f, 11.8f, 13.8f, 11.7f, 9.7f, 7.7f, 5.8f, 7.9f};
    /**
     * The value of ScanSettings.CALLBACK_TYPE_ALL_MATCHES.
     */
    private static final int ScanSettingsAll = 1;

    /** An iBeacon advert of the POS minor of mall 823, padded to 62 bytes as a scan record. */
    static ScanResult advert(BluetoothAdapter adapter, int minor, int rssi) {
        ByteBuffer bytes = ByteBuffer.allocate(62);
        bytes.put(new byte[] {2, 1, 6, 0x1A, (byte) 0xFF, 0x4C, 0, 2, 0x15});
        UUID uuid = UUID.fromString("fda50693-a4e2-4fb1-afcf-c6eb07647825");
        bytes.putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
        bytes.putShort((short) 823).putShort((short) minor).put((byte) -59);
        // The address carries the minor in decimal: 502 gives C4:BE:84:00:05:02, and 1503 would
        // give C4:BE:84:00:15:03.
        return new ScanResult(adapter.getRemoteDevice(String.format("C4:BE:84:00:%02d:%02d", minor / 100, minor % 100)),
                ScanRecord.parseFromBytes(bytes.array()), rssi, System.nanoTime());
    }

    static String text(IDSLocation location) {
        // Floor plus rounded x,y, for example "1 15,-10". A null location shows as null.
        return location == null ? null : location.getFloorId() + " " + Math.round(location.getX()) + "," + Math.round(location.getY());
    }

    static List<String> list(String... events) {
        return Arrays.asList(events);
    }
}
