/*
 * Runs the SDK's public flow on Robolectric. It enables shadow Bluetooth and an accelerometer,
 * starts the backend stub, registers plaza, location and marketing listeners, and initializes mall
 * 823. The test thread then pumps the main looper until initialization reports success, starts
 * location and marketing updates, and in three phases of three seconds each feeds accelerometer
 * samples and iBeacon scan results into every registered scan callback. Nothing is asserted;
 * results are only printed. It ends by stopping the updates, uninitializing the SDK and stopping
 * the stub.
 */
package com.renronor.example;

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
import com.renronor.sdk.listener.IDSLocationListener;
import com.renronor.sdk.listener.IDSPlazaInfoListener;
import com.renronor.sdk.listener.MarketingListener;
import com.renronor.sdk.locator.IDSBeaconManager;
import com.renronor.sdk.model.IDSLocation;
import com.renronor.stubs.BackendStub;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The app's part, on Robolectric as its Android host (outside the default test run):
 * <pre>mvn -q test -Dtest=WalkExample -Dsurefire.failIfNoSpecifiedTests=false</pre>
 * It starts the backend stand-in, inits the sample mall 823, listens, and walks along the corridor
 * of its first floor past the beacons of POS 501, 502 and 503, printing each location and the first
 * marketing event. The phone's radio and accelerometer are Robolectric's shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkExample {

    @Test
    public void walk() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Registered on the shadow SensorManager so that listeners the SDK registers on it receive
        // the events sent below.
        shadowOf(sensors).addSensor(accelerometer);
        BackendStub.start();

        IDSBeaconManager sdk = IDSBeaconManager.getInstance();
        final CountDownLatch ready = new CountDownLatch(1);
        sdk.setPlazaInfoListener(new IDSPlazaInfoListener() {
            public void onInitializationDone(int mallId, String mallName) {
                System.out.println("Mall " + mallId + " (" + mallName + ") ready");
                // Releases the wait loop below; onInitializationFail does not count down, so a
                // failed load keeps that loop waiting.
                ready.countDown();
            }

            public void onInitializationFail() {
                System.out.println("Mall data failed to load");
            }
        });
        sdk.setLocationListener(new IDSLocationListener() {
            public void onLocationChanged(IDSLocation pre, IDSLocation curr, Collection<IDSBeacon> beacons) {
                System.out.printf("Location: floor %d, x %.1f m, y %.1f m (%d beacons)%n", curr.getFloorId(), curr.getX(),
                        curr.getY(), beacons == null ? 0 : beacons.size());
            }

            public void onLocationFail(IDSLocation curr, Collection<IDSBeacon> beacons) {
                System.out.println("Location: no fix yet");
            }
        });
        final AtomicBoolean told = new AtomicBoolean();
        sdk.setMarketingListener(new MarketingListener() {
            public void onShopEnter(String mallId, String shopId) {
                tell("entered shop " + shopId + " of " + mallId);
            }

            public void onShopLeave(String mallId, String shopId) {
                tell("left shop " + shopId + " of " + mallId);
            }

            public void onBeaconClose(String mallId, String beaconId) {
                tell("close to beacon " + beaconId + " of " + mallId);
            }

            public void onBeaconLeave(String mallId, String beaconId) {
                tell("away from beacon " + beaconId + " of " + mallId);
            }

            private void tell(String event) {
                // compareAndSet lets only the first event print, even when callbacks come from
                // more than one thread.
                if (told.compareAndSet(false, true)) {
                    System.out.println("Marketing: " + event);
                }
            }
        });

        sdk.init(app, 823);
        // Callbacks posted to the main looper run only when the test idles it, so the test idles
        // it between 20 ms waits.
        while (!ready.await(20, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        sdk.useInternalId(true);
        sdk.startUpdatingLocation();
        sdk.startUpdatingMarketing();
        // three seconds each by POS 501 (x 5), 502 (x 15) and 503 (x 35): minor and RSSI of the adverts
        int[][] walk = {{501, -56, 502, -66}, {502, -56, 501, -68, 503, -72}, {503, -56, 502, -68}};
        // Each row is read as minor and RSSI pairs; the -56 entry is the POS passed in that phase.
        for (int[] beacons : walk) {
            // Every 150 ms for three seconds: pump the main looper, send one batch of vertical
            // acceleration, then report each beacon of the phase to every active scan callback.
            for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(150)) {
                shadowOf(Looper.getMainLooper()).idle();
                // The z values rise above 9.8 m/s², dip below it and come back, one up-down cycle
                // per batch.
                for (float z : new float[] {9.8f, 11.8f, 13.8f, 11.7f, 9.7f, 7.7f, 5.8f, 7.9f}) {
                    shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                            .setValues(new float[] {0f, 0f, z}).build());
                }
                // Only callbacks the SDK registered with the shadow LE scanner get results, so
                // none arrive before scanning starts.
                for (ScanCallback callback : shadowOf(bluetooth.getBluetoothLeScanner()).getScanCallbacks()) {
                    for (int i = 0; i < beacons.length; i += 2) {
                        callback.onScanResult(ScanSettingsAll, advert(bluetooth, beacons[i], beacons[i + 1]));
                    }
                }
            }
        }
        // Shutdown runs in the reverse order of startup.
        sdk.stopUpdatingMarketing();
        sdk.stopUpdatingLocation();
        sdk.unInit();
        BackendStub.stop();
    }

    /**
     * Passed to onScanResult as its callback type.
     */
    private static final int ScanSettingsAll = 1;

    /** The iBeacon advert of a POS of mall 823 (its UUID, major 823, the POS id as minor), 62 bytes. */
    private static ScanResult advert(BluetoothAdapter bluetooth, int minor, int rssi) {
        // The unused tail stays zero, which parseFromBytes reads as the end of the advertising
        // data.
        ByteBuffer bytes = ByteBuffer.allocate(62);
        bytes.put(new byte[] {2, 1, 6, 0x1A, (byte) 0xFF, 0x4C, 0, 2, 0x15});
        UUID uuid = UUID.fromString("fda50693-a4e2-4fb1-afcf-c6eb07647825");
        // The UUID goes in as 16 big-endian bytes, ByteBuffer's default order, followed by major
        // and minor as big-endian shorts.
        bytes.putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
        bytes.putShort((short) 823).putShort((short) minor).put((byte) -59);
        // The device address is built from the minor, so each POS shows up as its own device; e.g.
        // 502 gives C4:BE:84:00:05:02.
        return new ScanResult(bluetooth.getRemoteDevice(String.format("C4:BE:84:00:%02d:%02d", minor / 100, minor % 100)),
                ScanRecord.parseFromBytes(bytes.array()), rssi, System.nanoTime());
    }
}
