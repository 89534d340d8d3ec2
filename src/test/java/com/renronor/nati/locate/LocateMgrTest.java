package com.renronor.nati.locate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.renronor.model.map.Floor;
import com.renronor.model.map.Mall;
import com.renronor.model.map.POP;
import com.renronor.model.map.POS;
import com.renronor.model.map.Path;
import com.renronor.model.map.RSSIRecord;
import com.renronor.model.map.Track;
import com.renronor.nati.locate.cache.AbstractRssiCache;
import com.renronor.nati.locate.cache.RssiMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

/**
 * The locate engine through the native library idsnative_l (Robolectric, so that every test that
 * loads the library does it in the same sandbox class loader).
 */
@RunWith(RobolectricTestRunner.class)
public class LocateMgrTest {

    /**
     * The reading at one metre: r2d(POWER, POWER) is 1.
     */
    private static final int POWER = -59;

    /**
     * 10 px/m. Floor 1: corridor POP 1 (0,0) - 2 (100,0) - 3 (200,0), branch 2 - 4 (100,60),
     * beacons 11, 12, 13, 14 at POPs 1, 2, 3, 4. Floor 2: corridor 5 (0,0) - 6 (200,0), beacons 21, 22
     * at POPs 5, 6. Stairs 3 - 6.
     */
    static Mall mall() {
        Mall mall = new Mall();
        // 10 px a metre, so 4 m from beacon 11 at (0,0) is x = 40.
        mall.setRatio(10f);
        mall.setL(new HashMap<Integer, Floor>());
        mall.setPs(new HashMap<Integer, Path>());
        floor(mall, 1, new int[][] { { 1, 0, 0 }, { 2, 100, 0 }, { 3, 200, 0 }, { 4, 100, 60 } }, 11, 12, 13, 14);
        floor(mall, 2, new int[][] { { 5, 0, 0 }, { 6, 200, 0 } }, 21, 22);
        for (int[] p : new int[][] { { 1, 1, 2 }, { 2, 2, 3 }, { 3, 2, 4 }, { 4, 5, 6 }, { 5, 3, 6 } }) {
            Path path = new Path();
            path.setId(p[0]);
            path.setP1(p[1]);
            path.setP2(p[2]);
            mall.getPs().put(p[0], path);
        }
        return mall;
    }

    private static void floor(Mall mall, int id, int[][] pops, long... starSns) {
        Floor floor = new Floor();
        floor.setId(id);
        floor.setPops(new HashMap<Integer, POP>());
        floor.setPoss(new HashMap<Long, POS>());
        for (int i = 0; i < pops.length; i++) {
            POP pop = new POP();
            pop.setId(pops[i][0]);
            pop.setFloorId(id);
            pop.setX(pops[i][1]);
            pop.setY(pops[i][2]);
            floor.getPops().put(pop.getId(), pop);
            // Only the first POPs get beacons, one serial each in order; later POPs have none.
            if (i < starSns.length) {
                POS pos = new POS();
                pos.setStarSn(starSns[i]);
                pos.setFloorId(id);
                pos.setPower(POWER);
                // The beacon stands on its POP.
                pos.setPoint2D(pop);
                floor.getPoss().put(starSns[i], pos);
            }
        }
        mall.getL().put(id, floor);
    }

    static RSSIRecord rec(long starSn, int rssi) {
        RSSIRecord record = new RSSIRecord();
        record.setStarSn(starSn);
        record.setRssi(rssi);
        // Factor 1 keeps the record; filtRSSIs drops a record of factor 0.
        record.setFactor(1);
        return record;
    }

    @Test
    public void locateFixesOnThePathBetweenTheNearestBeacons() {
        // set up as sdk/android/codes/Locator does
        LocateParam param = new LocateParam();
        param.setAllowRssiConvergence(true);
        param.setAllowRssiRefilt(true);
        param.setAllowTrackRefine(true);
        param.setAllowTrackPedometer(true);
        param.setLocateMode(LocateParam.LocateMode.AREA);
        param.setLocateSource(LocateParam.LocateSource.FG_BLE);
        param.setFloorMode(LocateParam.FloorSwitchMode.IMMEDIATE);
        param.setupPreAdapters();
        param.setupPostAdapters();
        param.setMall(mall());
        // at (40,0) on floor 1: 4 m from beacon 11, 6 m from 12, 16 m from 13
        param.setRawRssiRecords(new ArrayList<RSSIRecord>(Arrays.asList(rec(999, -40),
                rec(13, LocateMgr.d2r(16, POWER)), rec(21, LocateMgr.d2r(12, POWER)),
                rec(12, LocateMgr.d2r(6, POWER)), rec(11, LocateMgr.d2r(4, POWER)))));
        LocateMgr.PathPos pathPos = new LocateMgr.PathPos();
        param.setPathPos(pathPos);

        Track track = LocateMgr.locate(param);

        assertEquals(1, track.getFloorId());
        assertEquals(1, track.getPathId());
        assertEquals(40, track.getX(), 5);
        assertEquals(0, track.getY(), 0.01);
        // Five raw readings less 999, which belongs to no beacon of the mall.
        assertEquals(4, param.getTargetRssiRecords().size());
        for (RSSIRecord record : param.getTargetRssiRecords())
            assertTrue(record.getStarSn() != 999);
        assertEquals(LocateParam.LocateMode.AREA, param.getActualLocateMode());
        // Path 1 joins POPs 1 and 2, which carry the two nearest beacons 11 and 12.
        assertEquals(1, pathPos.path.getId());
        assertEquals(11, pathPos.posRssi1.pos.getStarSn());
        assertEquals(12, pathPos.posRssi2.pos.getStarSn());

        // the track refiner hands on a track of its own, until it is disabled
        param.setRawTrack(track);
        // With TRACK_AVG enabled the post adapters return a new track; once disabled, the raw one
        // comes back.
        assertNotSame(track, param.postProcess());
        param.disablePostAdapter(RssiMode.TRACK_AVG.getCode());
        param.setRawTrack(track);
        assertSame(track, param.postProcess());
    }

    @Test
    public void oneBeaconFixesAtItOnlyWhenIsolatedStarFixIsAllowedAndTheFloorMayBeLocked() {
        LocateParam param = new LocateParam();
        param.setMall(mall());
        // A lone reading: beacon 22 stands at POP 6 (200,0) on path 4, and the mode falls back to
        // POINT.
        param.setRawRssiRecords(new ArrayList<RSSIRecord>(Arrays.asList(rec(22, -70))));
        Track track = LocateMgr.locate(param);
        assertEquals(2, track.getFloorId());
        assertEquals(200, track.getX(), 0);
        assertEquals(4, track.getPathId());
        assertEquals(LocateParam.LocateMode.POINT, param.getActualLocateMode());

        // the floor locked to 2: its beacon 21 alone fixes, at both ends of the path position
        param = new LocateParam(LocateParam.FloorSwitchMode.IMMEDIATE, LocateParam.LocateMode.AREA, false, 2);
        param.setMall(mall());
        // Beacons 11 and 12 are stronger but on floor 1, so only 21, at POP 5 (0,0), counts.
        param.setRawRssiRecords(new ArrayList<RSSIRecord>(Arrays.asList(rec(11, -60), rec(12, -62), rec(21, -75))));
        track = LocateMgr.locate(param);
        assertEquals(2, track.getFloorId());
        assertEquals(0, track.getX(), 0);
        assertEquals(21, param.getPathPos().posRssi2.pos.getStarSn());

        param = new LocateParam();
        // Without isolated fixes one beacon gives no track and no path position.
        param.allowIsolatedStarFix = false;
        param.setMall(mall());
        param.setRawRssiRecords(new ArrayList<RSSIRecord>(Arrays.asList(rec(22, -70))));
        assertNull(LocateMgr.locate(param));
        assertNull(param.getPathPos().posRssi1);
    }

    @Test
    public void equalReadingsFixOnTheBisectorOfTheBeacons() {
        LocateParam param = new LocateParam();
        param.setMall(mall());
        // (68,0) is 6.8 m from both beacon 11 (0,0) and beacon 14 (100,60)
        int rssi = LocateMgr.d2r(6.8, POWER);
        // The bisector crosses the corridor at x = 68; the tolerance is 1 px.
        param.setRawRssiRecords(new ArrayList<RSSIRecord>(Arrays.asList(rec(11, rssi), rec(14, rssi))));
        Track track = LocateMgr.locate(param);
        assertEquals(68, track.getX(), 1);
        assertEquals(0, track.getY(), 1);
    }

    @Test
    public void r2dAndD2rFollowThePowerAtOneMetre() {
        assertEquals(1, LocateMgr.r2d(POWER, POWER), 1e-9);
        // A weaker reading means a longer distance.
        assertTrue(LocateMgr.r2d(-80, POWER) > LocateMgr.r2d(-70, POWER));
        // A reading stronger than the power means under a metre.
        assertTrue(LocateMgr.r2d(-40, POWER) > 0 && LocateMgr.r2d(-40, POWER) < 1);
        assertEquals(-77, LocateMgr.d2r(LocateMgr.r2d(-77, POWER), POWER));
        // d2r rounds back to the whole reading even after the distance shrinks by 5%.
        assertEquals(-73, LocateMgr.d2r(LocateMgr.r2d(-73, POWER) * 0.95, POWER));
        assertEquals(0, LocateMgr.d2r(1.0, 0));
    }

    @Test
    public void filtRssisMergesBatchesAndIsInMallKnowsTheBeacons() {
        Hashtable<Long, List<RSSIRecord>> batches = new Hashtable<Long, List<RSSIRecord>>();
        // Three readings of one beacon merge into one record of -74 with factor 10.
        batches.put(11L, Arrays.asList(rec(11, -70), rec(11, -74), rec(11, -80)));
        batches.put(12L, Arrays.asList(rec(12, -60)));
        RSSIRecord unweighted = rec(13, -50);
        unweighted.setFactor(0);
        batches.put(13L, Arrays.asList(unweighted));

        List<RSSIRecord> merged = LocateMgr.filtRSSIs(batches);

        assertEquals(2, merged.size());
        // The merged list puts 12 at -60 ahead of 11; 13, of factor 0, is dropped.
        assertEquals(12, merged.get(0).getStarSn());
        assertEquals(-74, merged.get(1).getRssi());
        assertEquals(10, merged.get(1).getFactor(), 0);
        assertTrue(LocateMgr.isInMall(mall(), merged));
        assertFalse(LocateMgr.isInMall(mall(), Arrays.asList(rec(999, -50))));
    }

    @Test
    public void walkStateMovesBetweenStopAndMove() throws InterruptedException {
        // Only the change of dist() between checks matters, not the start value.
        final float[] walked = { 10000 };
        LocateMgr.WalkHandler before = LocateMgr.getWalkHandler();
        LocateMgr.setWalkHandler(new LocateMgr.WalkHandler() {
            public float dist() {
                return walked[0];
            }

            public float dist(long lastTime, long now) {
                return 0;
            }

            public void consume() {
            }
        });
        try {
            for (int i = 0; i < 4; i++) {
                // Four checks with movement lead to MOVE, one still check to GOING_STOP, three
                // more to STOP.
                walked[0]++;
                check();
            }
            assertEquals(LocateMgr.WalkState.MOVE, LocateMgr.getState());
            check();
            assertEquals(LocateMgr.WalkState.GOING_STOP, LocateMgr.getState());
            for (int i = 0; i < 3; i++)
                check();
            assertEquals(LocateMgr.WalkState.STOP, LocateMgr.getState());
        } finally {
            // The walk handler is static, so it is put back for the tests that follow.
            LocateMgr.setWalkHandler(before);
        }
    }

    private static void check() throws InterruptedException {
        // Just over a second, so each check falls in a later second.
        Thread.sleep(1010);
        LocateMgr.walkStateCheck();
    }

    @Test
    public void inShopDetectionForgetsTheShopOfAReusedSlot() {
        AbstractRssiCache cache = new AbstractRssiCache() {
            @Override
            public int resolveShopId(RSSIRecord record) {
                // Beacon 11 is in shop 7; every other beacon is in no shop.
                return record.getStarSn() == 11 ? 7 : 0;
            }
        };
        long now = System.currentTimeMillis();
        // Thirty records of beacon 11 fill the cache with it.
        for (int i = 0; i < 30; i++)
            cache.store(Arrays.asList(rec(11, -60)), now);
        assertEquals(11, cache.fetch(now).get(0).getStarSn());
        // Thirty records of 12 take over the slots; the shop of 11 must go with them, so fetch
        // gives null.
        for (int i = 0; i < 30; i++)
            cache.store(Arrays.asList(rec(12, -60)), now);
        assertNull(cache.fetch(now));
    }
}
