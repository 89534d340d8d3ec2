package com.renronor.sdk.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renronor.model.map.RSSIRecord;
import com.renronor.sdk.android.codes.CounterMonitor;
import com.renronor.sdk.android.codes.LocationState;
import com.renronor.sdk.android.codes.ShopMonitor;
import com.renronor.sdk.android.codes.WdBeaconCache;
import com.renronor.sdk.core.PersistMgr;
import com.renronor.sdk.listener.MarketingListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Shop enter/leave and beacon close/leave of the sample mall 823 to the MarketingListener. */
@RunWith(RobolectricTestRunner.class)
public class MarketingTest extends LocatingFixture {

    @Before
    public void listen() {
        // Marketing events are queued as enter, leave, close and away, with the ids as the manager
        // gives them.
        manager.setMarketingListener(new MarketingListener() {
            public void onShopEnter(String mallId, String shopId) {
                events.add("enter " + mallId + " " + shopId);
            }

            public void onShopLeave(String mallId, String shopId) {
                events.add("leave " + mallId + " " + shopId);
            }

            public void onBeaconClose(String mallId, String beaconId) {
                events.add("close " + mallId + " " + beaconId);
            }

            public void onBeaconLeave(String mallId, String beaconId) {
                events.add("away " + mallId + " " + beaconId);
            }
        });
    }

    @After
    public void defaults() {
        // The manager is shared, so the limits and id mode that tests set go back to these values.
        manager.setMktRemindTime(10000);
        manager.setMktRssiLimit(-100);
        manager.setMktMeterLimit(1);
        manager.useInternalId(false);
    }

    @Test
    public void walkIntoCoffeeAndOnReportsShopAndBeacons() throws Exception {
        init(823);
        // Internal ids name a beacon as id(mall.floor.rssi) with its shop, as in the events below.
        // Otherwise the address is used, as in the second test.
        manager.useInternalId(true);
        // A 1 s remind time lets the shop enter come within the 8 s.
        manager.setMktRemindTime(1000);
        manager.startUpdatingMarketing();
        // in Coffee by its POS 502 (the in-shop fix of one beacon), then in the corridor at POS
        // 503, where 502 leaves after 10 s unheard
        until(8, list("close 823(Sample Plaza) CA68010001F6(823.8231.-57) In (Coffee)", "enter 823(Sample Plaza) 201(Coffee)"),
                502, -57, 501, -69, 503, -77);
        // The 15 s covers the 10 s that 502 needs unheard before it leaves.
        List<String> seen = until(15, list("leave 823(Sample Plaza) 201(Coffee)",
                "away 823(Sample Plaza) CA68010001F6(823.8231.-57) In (Coffee)"), 503, -56, 501, -70);
        // 503 is close a second after its RSSI (averaged, so still climbing from -77) reaches its
        // TxPower, -59
        int closeRssi = Integer.MIN_VALUE;
        for (String event : seen) {
            if (event.startsWith("close 823(Sample Plaza) CA68010001F7(823.8231.") && event.endsWith(")")) {
                // The RSSI is the number after the last dot, before the closing bracket.
                closeRssi = Integer.parseInt(event.substring(event.lastIndexOf('.') + 1, event.length() - 1));
            }
        }
        assertTrue(seen.toString(), closeRssi >= -59 && closeRssi <= -56);
    }

    @Test
    public void limitsAndRemindTimeOfMonitors() throws Exception {
        init(823);
        // The beacon cache fills after the done event, so this waits up to 2 s for POS 502's
        // store.
        for (int i = 0; WdBeaconCache.getStoreId(502) == null; i++) {
            assertTrue(i < 100);
            Thread.sleep(20);
        }
        // within 10 m and at least -70 dBm: POS 503 at -68 (2.8 m) is close, 501 at -75 (6.3 m) and
        // 502 at -80 (11 m) not
        manager.setMktMeterLimit(10);
        manager.setMktRssiLimit(-70);
        CounterMonitor counters = new CounterMonitor();
        LocationState.getInstance().updateBeacons(records(503, -68, 501, -75, 502, -80));
        // Close needs the beacon held for a second, hence two checks 1 s apart.
        counters.check();
        Thread.sleep(1000);
        counters.check();
        assertEquals(list("close 823 C4:BE:84:00:05:03"), drain());

        // shop events once the remind time has passed inside, or outside
        manager.setMktRemindTime(300);
        ShopMonitor shops = new ShopMonitor();
        LocationState.getInstance().setShop(PersistMgr.getInstance().getShop(201));
        LocationState.getInstance().updatePosBeacon(PersistMgr.getInstance().getPosById(502));
        // Checks made before the 300 ms remind time has passed report nothing.
        shops.check();
        shops.check();
        assertNull(events.poll(0, TimeUnit.MILLISECONDS));
        Thread.sleep(300);
        shops.check();
        LocationState.getInstance().setShop(null);
        shops.check();
        Thread.sleep(300);
        shops.check();
        // the beacon list's ids of POS 502 (building 823, store 201)
        assertEquals(list("enter 823 201", "leave 823 201"), drain());

        // with no fallback region, a region outside the (empty) configuration is not valid
        assertFalse(LocationState.getInstance().isValidRegionId("201"));
    }

    private static List<RSSIRecord> records(int... beacons) {
        List<RSSIRecord> records = new ArrayList<RSSIRecord>();
        for (int i = 0; i < beacons.length; i += 2) {
            RSSIRecord record = new RSSIRecord();
            // Records are keyed by the POS's star serial number.
            record.setStarSn(PersistMgr.getInstance().getPosById(beacons[i]).getStarSn());
            record.setRssi(beacons[i + 1]);
            records.add(record);
        }
        return records;
    }

    private List<String> drain() {
        List<String> drained = new ArrayList<String>();
        events.drainTo(drained);
        return drained;
    }
}
