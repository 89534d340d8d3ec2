package com.renronor.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renronor.model.map.Point2D;

import java.util.List;

import org.junit.Test;

public class NaviManagerTest {

    @Test
    public void snapsRefreshesArrivesAndInstructs() {
        NaviManager navi = new NaviManager();
        // From floor 1 (10,5) across the stair to floor 2 (50,98).
        List<Point2D> vertices = navi.routeStart(SampleMall.build(), SampleMall.point(1, 10, 5), SampleMall.point(2, 50, 98));
        assertTrue(vertices.size() > 2);

        // (60, 8) lies 8 off the corridor y = 0 of floor 1
        Point2D snapped = navi.getNextLocation(SampleMall.point(1, 60, 8));
        assertEquals(60, snapped.getX(), 0.01f);
        assertEquals(0, snapped.getY(), 0.01f);
        assertEquals(1, snapped.getFloorId());
        // 8 off the corridor is still on the route; 40 off is not.
        assertFalse(navi.needRefreshRoute(SampleMall.point(1, 60, 8)));
        assertTrue(navi.needRefreshRoute(SampleMall.point(1, 60, 40)));

        // Near the end only on its floor; the same spot on floor 1 is not.
        assertTrue(navi.nearEndPoint(SampleMall.point(2, 52, 99)));
        assertFalse(navi.nearEndPoint(SampleMall.point(1, 50, 100)));

        // from (60,0) the route turns (y down: right) at (100,0) towards the stair
        NaviManager.NaviInfo info = navi.getNextNaviInfo(SampleMall.point(1, 60, 1));
        assertNotNull(info);
        // A direction, then the landmark near the turn.
        assertEquals("向右, Stair附近", info.getText());
        // on a floor that the route doesn't cross: off the route, with nothing to snap to or say
        Point2D above = SampleMall.point(3, 60, 1);
        // Floor 3 holds none of the route, so any point there needs a new route.
        assertTrue(navi.needRefreshRoute(above));
        assertNull(navi.getNextLocation(above));
        assertNull(navi.getNextNaviInfo(above));

        // the refreshed route is the one followed
        Point2D off = SampleMall.point(1, 60, 40);
        // After the refresh the point that was off the route lies on it.
        navi.routeRefresh(off);
        assertFalse(navi.needRefreshRoute(off));
    }
}
