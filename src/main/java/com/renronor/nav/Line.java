/*
 * Holds one segment between two map points with its path, value and direction, and offers static
 * helpers that project a point onto a segment and report where it lands.
 */
package com.renronor.nav;

import com.renronor.model.map.Path;
import com.renronor.model.map.Point2D;

public class Line {

    public final Point2D startPoint, endPoint;
    public final float value;
    public final int direction;
    public Path path;

    public Line(Point2D startPoint, Point2D endPoint, Path path, float value, int direction) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.path = path;
        this.value = value;
        // Any direction above 1 is stored as 0; zero and negative values are kept as given.
        this.direction = direction > 1 ? 0 : direction;
    }

    // Weight of s in the projection of p onto segment s-e, clamped to [0, 1].
    public static float findNearestPoint(Point2D p, Point2D s, Point2D e) {
        float px = p.getX(), py = p.getY();
        float sx = s.getX(), sy = s.getY();
        float ex = e.getX(), ey = e.getY();
        // A segment whose summed x and y extent is under 1e-3 returns 0, which puts the projection
        // at e and avoids dividing by a near-zero length.
        if (Math.abs(ex - sx) + Math.abs(ey - sy) < 1e-3f) return 0;
        float dx = ex - sx, dy = ey - sy, dpx = ex - px, dpy = ey - py;
        float l = (float) (1.0 / Math.sqrt(dx * dx + dy * dy));
        // Example: s=(0,0), e=(10,0), p=(3,5) gives ip = 70/100 = 0.7, so the projected point is
        // 0.7*s + 0.3*e = (3,0).
        float ip = (dpx * (dx * l) + dpy * (dy * l)) * l;
        if (ip < 0) return 0;
        if (ip > 1) return 1;
        return ip;
    }

    public static float findNearestPoint(Point2D p, Line l) {
        return findNearestPoint(p, l.startPoint, l.endPoint);
    }

    // Fills dist with the projected x and y, the distance from p and the weight of s.
    public static void calculatePoint(float[] dist, Point2D p, Point2D s, Point2D e) {
        // dist needs at least four slots; in the example above, index 2 holds 5, the distance from
        // p to (3,0).
        final float ip = findNearestPoint(p, s, e);

        dist[0] = s.getX() * ip + e.getX() * (1 - ip);
        dist[1] = s.getY() * ip + e.getY() * (1 - ip);
        dist[2] = (float) Math.hypot(dist[0] - p.getX(), dist[1] - p.getY());
        dist[3] = ip;
    }

}
