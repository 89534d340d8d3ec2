/*
 * Checks that IDSBeaconManager.init with a mall object reports to the plaza listener only once the
 * main looper runs. It also checks that isAvailable follows the Bluetooth adapter's current state,
 * and that resetMall makes the given mall PersistMgr's current one.
 */
package com.renronor.sdk.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.renronor.model.map.Mall;
import com.renronor.nav.SampleMall;
import com.renronor.sdk.core.PersistMgr;
import com.renronor.sdk.listener.IDSPlazaInfoListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IDSBeaconManagerTest {

    @Test
    public void initWithMallReportsDoneOnMainLooper() {
        // Each listener call adds one string, "id name" on success or "fail", so the whole
        // sequence can be compared at once.
        final List<String> events = new ArrayList<String>();
        IDSBeaconManager manager = IDSBeaconManager.getInstance();
        manager.setPlazaInfoListener(new IDSPlazaInfoListener() {
            @Override
            public void onInitializationDone(int mallId, String mallName) {
                events.add(mallId + " " + mallName);
            }

            @Override
            public void onInitializationFail() {
                events.add("fail");
            }
        });
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        manager.init(RuntimeEnvironment.getApplication(), SampleMall.build());
        // Nothing is reported yet, so init posts the done callback to the main looper rather than
        // calling it directly.
        assertTrue(events.isEmpty());
        // idle runs the queued main-looper tasks, which delivers exactly one callback carrying the
        // built mall's id and name.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("7 Sample"), events);
        assertTrue(manager.isAvailable());
        // isAvailable is read again after the adapter is disabled, so it tracks the adapter's
        // state rather than a value kept at init.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        assertFalse(manager.isAvailable());

        Mall other = SampleMall.build();
        other.setId(8);
        // The mall passed in has a different id (8); assertSame shows PersistMgr holds that very
        // object.
        manager.resetMall(other);
        assertSame(other, PersistMgr.getInstance().getCurrMall());
        // unInit undoes this test's init, as LocatingFixture's tearDown does after each locating
        // test.
        manager.unInit();
    }
}
