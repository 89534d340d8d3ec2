/*
 * Plans a route through a mall between a start and a destination, then answers per-position
 * questions against that route: where to place the user, whether to replan, whether they have
 * arrived and which guidance text comes next. routeStart must run first, because it creates the
 * route manager and the stored route that the other methods read. routeRefresh keeps the
 * destination and replans from the new position.
 */
package com.renronor.nav;

import com.renronor.model.map.Mall;
import com.renronor.model.map.Point2D;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NaviManager {

    public static final class NaviMode {
        public static final int SNAP_TO_ROUTE = 1, FREE_LOCATION = 2;
        /**
         * values() hands out a copy, so callers cannot change this array.
         */
        private static final int[] VALUES = new int[]{SNAP_TO_ROUTE, FREE_LOCATION};

        public static int[] values() {
            return VALUES.clone();
        }
    }

    public static final class NaviInfo {
        String text;

        public String getText() {
            return text;
        }
    }

    private Point2D currentLocation;
    private Point2D destination;
    private RouteManager routeManager;
    private RouteManager.SingleRoute route;
    private int mode = NaviMode.SNAP_TO_ROUTE;
    private float refreshThreshold = 15;
    private float arrivalRadius = 5;

    public List<Point2D> routeStart(Mall mall, Point2D start, Point2D end) {
        currentLocation = start;
        destination = end;
        routeManager = new RouteManager(mall);
        route = routeManager.getRoute(start, end);
        return route.getVertices();
    }

    public List<Point2D> routeRefresh(Point2D current) {
        currentLocation = current;
        // The new route replaces the stored one, so snapping and arrival checks follow it.
        route = routeManager.getRoute(currentLocation, destination);
        return route.getVertices();
    }

    public List<Float> getMultiDists(Point2D start, List<Point2D> ends) {
        // The result keeps the order of ends; an end absent from the returned map yields a null
        // entry.
        Map<Point2D, Float> distances = routeManager.getRoutes(start, ends).getDistances();
        List<Float> dists = new ArrayList<>(ends.size());
        for (Point2D e : ends)
            dists.add(distances.get(e));
        return dists;
    }

    public Point2D getNextLocation(Point2D dp) {
        if (mode == NaviMode.SNAP_TO_ROUTE) {
            // Null where no segment of the route lies on the point's floor.
            RouteManager.SingleRoute.NearestPoint np = route.getNearestPoint(dp);
            return np == null ? null : np.point;
        } else if (mode == NaviMode.FREE_LOCATION) {
            return dp;
        }
        // setTieMode accepts any int unchecked, and any mode other than the two known ones gives
        // null here.
        return null;
    }

    public boolean needRefreshRoute(Point2D dp) {
        // A point on a floor that the route has no segment on is off the route.
        RouteManager.SingleRoute.NearestPoint np = route.getNearestPoint(dp);
        // The limit is strict: with the default threshold of 15, a distance of exactly 15 keeps
        // the route and 15.1 triggers a refresh.
        return np == null || np.distance > refreshThreshold;
    }

    public boolean nearEndPoint(Point2D dp) {
        // The first vertex of the route is taken as the arrival point.
        Point2D finalLocation = route.getVertices().get(0);
        float x1 = finalLocation.getX(), y1 = finalLocation.getY();
        float x2 = dp.getX(), y2 = dp.getY();

        // A different floor never counts as arrival, whatever the x and y distance.
        if (finalLocation.getFloorId() != dp.getFloorId()) return false;
        return Math.hypot(x1 - x2, y1 - y2) < arrivalRadius;
    }

    public NaviInfo getNextNaviInfo(Point2D dp) {
        List<NaviInfo> infos = route.generateRouteInfo(dp);
        // Only the first generated entry is returned; null or an empty list gives null.
        if (infos == null || infos.isEmpty()) return null;
        return infos.get(0);
    }

    public void setTieMode(int mode) {
        this.mode = mode;
    }

}
