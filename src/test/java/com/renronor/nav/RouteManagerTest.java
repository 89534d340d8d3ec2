package com.renronor.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renronor.model.map.Mall;
import com.renronor.model.map.POI;
import com.renronor.model.map.Point2D;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class RouteManagerTest {

    @Test
    public void routesAcrossTheStairAndToSeveralTargets() {
        Mall mall = SampleMall.build();
        RouteManager rm = new RouteManager(mall);
        Point2D start = SampleMall.point(1, 10, 5), end = SampleMall.point(2, 50, 98);

        RouteManager.SingleRoute route = rm.getRoute(start, end);
        assertFalse(route.routeNotFound());
        assertTrue(route.isValid());
        // destination first, source last; the route climbs the stair at (100,50)
        assertEquals(end, route.getVertices().get(0));
        assertEquals(start, route.getVertices().get(route.getVertices().size() - 1));
        int stairs = 0;
        for (Point2D p : route.getVertices())
            if (p.getX() == 100 && p.getY() == 50) stairs++;
        // The stair vertex appears once for each floor.
        assertEquals(2, stairs);
        // 5 to the corridor, 90 + 50 on floor 1, the stair (15 a floor), 50 + 50 + 2 on floor 2; scale 0.5
        assertEquals((5 + 90 + 50 + 15 + 50 + 50 + 2) / 0.5f, route.getDistance(), 0.1f);

        Point2D near = SampleMall.point(1, 98, 20);
        RouteManager.MultiRoute routes = rm.getRoutes(start, Arrays.asList(near, end));
        Map<Point2D, Float> d = routes.getDistances();
        // (98,20) is 2 off the corridor at (100,20): 5 + 90 + 20 + 2 = 117, so 234.
        assertEquals((5 + 90 + 20 + 2) / 0.5f, d.get(near), 0.1f);
        assertEquals(route.getDistance(), d.get(end), 0.1f);
        assertTrue(routes.getRoute(end).isValid());
    }

    @Test
    public void placeText() {
        Mall mall = SampleMall.build();
        RouteManager rm = new RouteManager(mall);
        // A floor change wins over the angle: 1 to 2 is up, 2 to 1 is down.
        assertEquals("上楼", rm.generateDirectionInfo(0, 1, 2));
        assertEquals("下楼", rm.generateDirectionInfo(0, 2, 1));
        // A small angle is straight on; +1.5 is right and -1.5 left, with y down.
        assertEquals("向前", rm.generateDirectionInfo(0.1, 1, 1));
        assertEquals("向右", rm.generateDirectionInfo(1.5, 1, 1));
        assertEquals("向左", rm.generateDirectionInfo(-1.5, 1, 1));
        // (50,20) is inside shop 41; (50,5) is outside but nearest its POI.
        assertEquals("Apple店内", rm.generateLocationInfo(50, 20, 1));
        assertEquals("Apple附近", rm.generateLocationInfo(50, 5, 1));
        assertNotNull(rm.getShopByLocationShopLevel(50, 20, 1));
        assertEquals("45秒", RouteManager.getActualDistanceString(45));
        // the nearest POI names a shop that the floor doesn't hold
        POI lost = new POI();
        // POI 199 names shop 99, which floor 1 doesn't hold; the texts come back empty, with no
        // exception.
        lost.setId(199);
        lost.setFloorId(1);
        lost.setShopId(99);
        lost.setX(5);
        lost.setY(45);
        mall.getL().get(1).getPois().put(lost.getId(), lost);
        // (5,45) is nearer POI 199 than any other POI.
        assertEquals("", rm.generateLocationInfo(5, 45, 1));
        assertEquals("", rm.getNearestShopByPose(SampleMall.point(1, 5, 45)));
    }
}
