package com.renronor.sdk.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Looper;

import com.renronor.model.dev.IDSBeacon;
import com.renronor.model.map.Floor;
import com.renronor.model.map.Mall;
import com.renronor.sdk.android.codes.LocateConfig;
import com.renronor.sdk.android.codes.PaceManager;
import com.renronor.sdk.core.SdkDirectory;
import com.renronor.sdk.listener.IDSLocationListener;
import com.renronor.sdk.listener.IDSPlazaInfoListener;
import com.renronor.sdk.locator.IDSBeaconManager;
import com.renronor.sdk.model.IDSAdContent;
import com.renronor.sdk.model.IDSLocation;
import com.renronor.stubs.BackendStub;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1, 3, 10 and 11 against the backend stand-in and its sample mall 823. */
@RunWith(RobolectricTestRunner.class)
public class MallDataTest {

	/**
	 * The manager is one instance for the whole process, so tearDown un-inits it. The events list
	 * collects the plaza listener's calls in order for next().
	 */
	private final IDSBeaconManager manager = IDSBeaconManager.getInstance();
	private final List<String> events = new ArrayList<String>();

	@Before
	public void setUp() throws Exception {
		BackendStub.start();
		manager.setPlazaInfoListener(new IDSPlazaInfoListener() {
			public void onInitializationDone(int mallId, String mallName) {
				events.add(mallId + " " + mallName);
			}

			public void onInitializationFail() {
				events.add("fail");
			}
		});
	}

	@After
	public void tearDown() {
		manager.unInit();
	}

	@Test
	public void initLoadsMallFromServerThenFromItsCacheFile() throws Exception {
		// Deleting the cache first makes the first load of 823 come from the server and write this
		// file.
		File cache = new File(SdkDirectory.rootPath + "IDS-00020F03-823.m");
		cache.delete();
		// Mall 1 has no name, so its done event reads "1 null". It becomes the current mall before
		// 823 is asked for.
		manager.init(RuntimeEnvironment.getApplication(), otherMall());
		assertEquals("1 null", next());
		manager.init(RuntimeEnvironment.getApplication(), 823);
		assertEquals("823 Sample Plaza", next());
		assertTrue(cache.isFile());

		manager.init(RuntimeEnvironment.getApplication(), otherMall());
		assertEquals("1 null", next());
		// With the server down, 823 can only load from the cache file written above. The finally
		// restarts the server for the following tests.
		BackendStub.stop();
		try {
			manager.init(RuntimeEnvironment.getApplication(), 823);
			assertEquals("823 Sample Plaza", next());
		} finally {
			BackendStub.start();
		}
	}

	@Test
	public void unknownMallFails() throws Exception {
		// The server serves no mall 999, so init reports failure.
		manager.init(RuntimeEnvironment.getApplication(), 999);
		assertEquals("fail", next());
	}

	@Test
	public void initZeroFindsMallFromOneBleScanOrFailsWhenItHearsNothing() throws Exception {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// Without an enabled adapter, no scan callback would be registered for init(0).
		shadowOf(adapter).setEnabled(true);
		manager.init(RuntimeEnvironment.getApplication(), otherMall());
		assertEquals("1 null", next());
		// Nothing is fed to this scan, so the first init(0) fails. The second is answered by
		// adverts of major 823, minors 501 to 503.
		manager.init(RuntimeEnvironment.getApplication(), 0);
		assertEquals("fail", next());
		manager.init(RuntimeEnvironment.getApplication(), 0);
		for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())
			for (int minor = 501; minor <= 503; minor++)
				callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert(adapter, minor));
		assertEquals("823 Sample Plaza", next());
	}

	@Test
	public void adOfBeaconAfterInit() throws Exception {
		manager.init(RuntimeEnvironment.getApplication(), 823);
		assertEquals("823 Sample Plaza", next());
		// POS 502 on level 1, named as BeaconMapper.buildMacFromPos names it
		IDSAdContent ad = (IDSAdContent) await(new Callable<Object>() {
			public Object call() {
				return manager.findAdContentByBeaconId("CA68010001F6");
			}
		});
		assertEquals("Coffee 2 for 1", ad.getName());
		// An id with no ad content gives null.
		assertNull(manager.findAdContentByBeaconId("CA68010001F5"));
	}

	@Test
	public void metaParamsSmoothMovesInPaceTasks() throws Exception {
		manager.init(RuntimeEnvironment.getApplication(), 823);
		assertEquals("823 Sample Plaza", next());
		// Until the mall's meta params are loaded, LocateConfig stays off and the pace tasks don't
		// smooth.
		await(new Callable<Object>() {
			public Object call() {
				return LocateConfig.isEnabled() ? true : null;
			}
		});
		manager.setLocationListener(new IDSLocationListener() {
			public void onLocationChanged(IDSLocation previous, IDSLocation current, Collection<IDSBeacon> beacons) {
			}

			public void onLocationFail(IDSLocation current, Collection<IDSBeacon> beacons) {
			}
		});
		manager.startUpdatingLocation();
		try {
			PaceManager.onLocation(location(0));
			PaceManager.refreshLocation(true);
			// 3 m at the mall's 1.2 m/s (baseSpeed) take 2.5 s, within its limits of 8 m and 4 s
			PaceManager.onLocation(location(3));
			// After 0.6 s of the 2.5 s the move takes, the smoothed x must lie strictly between
			// the two fixes.
			Thread.sleep(600);
			double x = PaceManager.refreshLocation(false).getX();
			assertTrue("x " + x, x > 0 && x < 3);
		} finally {
			manager.stopUpdatingLocation();
		}
	}

	/**
	 * The advert carries major 823 and the given minor, and its last byte, -59, is the TxPower.
	 * Minor 502 gets the address C4:BE:84:00:05:02, the same as LocatingFixture.advert gives it.
	 */
	private static ScanResult advert(BluetoothAdapter adapter, int minor) {
		ByteBuffer bytes = ByteBuffer.allocate(62);
		bytes.put(new byte[] {2, 1, 6, 0x1A, (byte) 0xFF, 0x4C, 0, 2, 0x15});
		UUID uuid = UUID.fromString("fda50693-a4e2-4fb1-afcf-c6eb07647825");
		bytes.putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
		bytes.putShort((short) 823).putShort((short) minor).put((byte) -59);
		return new ScanResult(adapter.getRemoteDevice(String.format("C4:BE:84:00:05:%02X", minor - 500)),
				ScanRecord.parseFromBytes(bytes.array()), -65, System.nanoTime());
	}

	private static Mall otherMall() {
		Mall mall = new Mall();
		mall.setId(1);
		mall.setRatio(1f);
		mall.setL(new HashMap<Integer, Floor>());
		return mall;
	}

	private static IDSLocation location(double x) {
		IDSLocation location = new IDSLocation();
		location.setX(x);
		location.setFloorId(99);
		return location;
	}

	/** The next plaza event, running the main looper until it comes. */
	private String next() throws Exception {
		await(new Callable<Object>() {
			public Object call() {
				return events.isEmpty() ? null : true;
			}
		});
		return events.remove(0);
	}

	/**
	 * This runs up to 500 rounds of 20 ms, about 10 s. The main looper is idled each round because
	 * the listeners are called from it.
	 */
	private static Object await(Callable<Object> value) throws Exception {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Object result = value.call();
			if (result != null)
				return result;
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}
}
