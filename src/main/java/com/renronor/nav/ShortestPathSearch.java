/*
 * Finds the cheapest routes from one source point over directed weighted lines using Dijkstra's
 * algorithm. It writes three caller-supplied maps: the cost of each point, its predecessor point
 * and the line used to reach it. Lines are first grouped by start point, then a priority queue of
 * (point, cost) entries is drained cheapest first.
 */
package com.renronor.nav;

import com.renronor.model.map.Point2D;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

/**
 * Dijkstra search over directed lines (startPoint -> endPoint, weight value).
 */
public final class ShortestPathSearch {

    private ShortestPathSearch() {}

    private static final class Entry implements Comparable<Entry> {
        final Point2D point;
        final float distance;

        Entry(Point2D point, float distance) {
            this.point = point;
            this.distance = distance;
        }

        @Override
        public int compareTo(Entry o) {
            return Float.compare(distance, o.distance);
        }
    }

    /**
     * Fills dist, previous and edgeTo for every vertex reached from source; unreached vertices get
     * no entry. Lines with an end outside vertices are ignored. With stopAtTarget the search ends
     * once target is settled.
     */
    public static void search(Point2D source, Collection<? extends Point2D> vertices, Collection<Line> edges,
                              Point2D target, boolean stopAtTarget,
                              Map<Point2D, Float> dist, Map<Point2D, Point2D> previous, Map<Point2D, Line> edgeTo) {
        // The source counts as a vertex even when vertices omits it, so its outgoing lines are
        // kept.
        Set<Point2D> known = new HashSet<Point2D>(vertices);
        known.add(source);
        Map<Point2D, List<Line>> outgoing = new HashMap<>();
        for (Line e : edges) {
            if (e == null || !known.contains(e.startPoint) || !known.contains(e.endPoint)) continue;
            List<Line> out = outgoing.get(e.startPoint);
            if (out == null) {
                out = new ArrayList<>();
                outgoing.put(e.startPoint, out);
            }
            out.add(e);
        }

        Set<Point2D> settled = new HashSet<>();
        PriorityQueue<Entry> queue = new PriorityQueue<>();
        dist.put(source, 0f);
        queue.add(new Entry(source, 0f));
        while (!queue.isEmpty()) {
            Entry entry = queue.poll();
            Point2D u = entry.point;
            // A point can be queued several times as its cost falls, and settled.add rejects the
            // stale, costlier entries. E.g. with A->B 2, B->C 1 and A->C 5, C is queued at 5 and
            // then at 3, and the entry at 5 is skipped when it is polled.
            if (!settled.add(u)) continue;
            // The target's cost is final once it is polled, so stopping here leaves the route to
            // the target complete while other points may be unfinished.
            if (stopAtTarget && u.equals(target)) break;
            List<Line> out = outgoing.get(u);
            if (out == null) continue;
            for (Line e : out) {
                Point2D v = e.endPoint;
                if (settled.contains(v)) continue;
                float d = entry.distance + e.value;
                // dist is read as well as written, so the caller must pass empty maps; otherwise
                // old costs can block updates.
                Float old = dist.get(v);
                if (old == null || d < old) {
                    dist.put(v, d);
                    previous.put(v, u);
                    edgeTo.put(v, e);
                    queue.add(new Entry(v, d));
                }
            }
        }
    }
}
