/*
 * Static entry point for indoor positioning. locate first updates the walk state, fills in missing
 * path end points, gathers every floor's POS into a shared map and sorts the raw RSSI records by
 * estimated distance. It then runs the parameter's pre-process, the engine and the post-process in
 * that order and stamps the resulting track's time. Walk state comes from a WalkHandler's
 * accumulated distance, sampled about once per second at most and smoothed through intermediate
 * states. Handlers, walk counters and the POS map are static fields shared by every caller.
 */
package com.renronor.nati.locate;

import android.content.Context;

import com.renronor.model.map.Floor;
import com.renronor.model.map.Mall;
import com.renronor.model.map.POP;
import com.renronor.model.map.POS;
import com.renronor.model.map.Path;
import com.renronor.model.map.RSSIRecord;
import com.renronor.model.map.Track;
import com.renronor.nati.locate.cimpl.LocateMount;
import com.renronor.nati.locate.helper.LocateHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class LocateMgr {
    /**
     * One helper instance serves every locate call.
     */
    private static final LocateHelper engine = new LocateHelper();

    public static class PosRSSI {
        public POS pos;
        public RSSIRecord rssiRecord;
    }

    /**
     * locate installs an empty one when the parameter has none.
     */
    public static class PathPos {
        public Path path;
        public PosRSSI posRssi1;
        public PosRSSI posRssi2;
    }

    public interface LogHandler {
        void prt(String format, Object... args);
    }

    public interface WalkHandler {
        // accumulated walking distance
        float dist();

        float dist(long lastTime, long now);

        void consume();
    }

    public enum WalkState {
        STOP,
        GOING_MOVE,
        MOVE,
        GOING_STOP
    }

    public static boolean DEBUG = false;
    private static LogHandler logHandler = null;
    private static WalkHandler walkHandler = null;

    /**
     * These hold the accumulated distance at this call and at the last accepted check; their
     * difference is the movement measured over that interval.
     */
    private static float lastDist = 0, prevDist = 0;
    private static long now = 0, lastCheckTime = 0;
    private static WalkState walkState = WalkState.STOP;

    /**
     * Counts the consecutive checks that have agreed with a pending transition.
     */
    private static int walkCounter = 0;

    /**
     * Rebuilt on every locate call and read by its sort comparator.
     */
    static HashMap<Long, POS> posMap;

    public static void setDebugBuildTag(boolean buildTag) {
        DEBUG = buildTag;
    }

    public static List<RSSIRecord> filtRSSIs(Hashtable<Long, List<RSSIRecord>> rssiRecordsMap) {
        return LocateHelper.mergeRssiRecords(rssiRecordsMap);
    }

    /**
     * Returns true as soon as any record's star serial is a POS key on any floor; a null mall, a
     * null floor map, or a null or empty record list gives false.
     */
    public static boolean isInMall(Mall mall, List<RSSIRecord> filtRSSIs) {
        if (mall == null || mall.getL() == null) return false;
        if (filtRSSIs == null || filtRSSIs.size() <= 0) return false;
        for (Floor floor : mall.getL().values()) {
            Map<Long, POS> posMap = floor.getPoss();
            for (RSSIRecord rssiRecord : filtRSSIs) {
                if (posMap.containsKey(rssiRecord.getStarSn())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Track locate(final LocateParam locateParam) {
        walkStateCheck();
        // The walk state is updated even when there are no records and the call returns null.
        if (locateParam.getRawRssiRecords() == null || locateParam.getRawRssiRecords().size() <= 0) return null;

        if (locateParam.getPathPos() == null) locateParam.setPathPos(new PathPos());

        // build up points of path
        for (Path p : locateParam.mall.getPs().values()) {
            // End points that are not found stay null and are looked up again on the next call.
            if (p.getPoint1() == null) p.setPoint1(findPop(locateParam.mall, p.getP1()));
            if (p.getPoint2() == null) p.setPoint2(findPop(locateParam.mall, p.getP2()));
        }

        // collect the pos of all floors
        posMap = new HashMap<Long, POS>();
        for (Floor floor : locateParam.mall.getL().values()) {
            posMap.putAll(floor.getPoss());
        }

        // sort raw rssi by distance
        List<RSSIRecord> rawRssi = locateParam.getRawRssiRecords();
        final LocateParam.LocateSource locateSource = locateParam.locateSource;
        // Sorts by ascending estimated distance, nearest first; a record whose serial is not
        // positive or not in the map is ranged with power 0.
        if (rawRssi != null && rawRssi.size() > 0) Collections.sort(rawRssi, new Comparator<RSSIRecord>() {
            @Override
            public int compare(RSSIRecord r1, RSSIRecord r2) {
                double d1 = r2d(r1.getRssi(), r1.getStarSn() > 0 && posMap != null && posMap.containsKey(r1.getStarSn()) ? getPosPower(posMap.get(r1.getStarSn()), locateSource) : 0);
                double d2 = r2d(r2.getRssi(), r2.getStarSn() > 0 && posMap != null && posMap.containsKey(r2.getStarSn()) ? getPosPower(posMap.get(r2.getStarSn()), locateSource) : 0);
                return Double.compare(d1, d2);
            }
        });

        // pre-process
        locateParam.preProcess();

        engine.locate(locateParam);

        // post-process
        locateParam.postProcess();

        // settle track-time
        Track track = locateParam.getTargetTrack();
        stampTrackTime(track, locateParam);

        return track;
    }

    /**
     * Stamps the current time; in debug mode the same Date passed to setTrackTime is moved to the
     * latest target record date, so records at 1000 and 3000 ms give 3000.
     */
    private static void stampTrackTime(Track track, LocateParam locateParam) {
        if (locateParam == null || track == null) return;
        Date tt = new Date();
        track.setTrackTime(tt);
        if (locateParam.isAllowDebug()) {
            long t = 0;
            if (locateParam.getTargetRssiRecords() != null) {
                for (RSSIRecord m : locateParam.getTargetRssiRecords()) {
                    // Because t starts at 0, records dated at or before the epoch never win, and
                    // the current time is kept.
                    if (m.getDate() != null && m.getDate().after(new Date(t))) {
                        t = m.getDate().getTime();
                    }
                }
                if (t > 0) {
                    tt.setTime(t);
                }
            }
        }
    }

    public static int getPosPower(POS pos, LocateParam.LocateSource locateSource) {
        if (pos == null) {
            return 0;
        }
        // Wi-Fi uses powerw, defaulting to -52 when it is 0; BLE uses powerb as is; any other
        // source keeps the POS's base power, and a null POS gives 0.
        int power = pos.getPower();
        if (locateSource == LocateParam.LocateSource.BG_WIFI) {
            power = pos.getPowerw() == 0 ? -52 : pos.getPowerw();
        } else if (locateSource == LocateParam.LocateSource.BG_BLE) {
            power = pos.getPowerb();
        }
        return power;
    }

    public static double r2d(int rssi, int power) {
        return LocateHelper.r2d(rssi, power);
    }

    public static int d2r(double dist, int power) {
        return LocateHelper.d2r(dist, power);
    }

    public static void init(Context context) {
    }

    public static void reset() {
        LocateMount.getInstance().reset();
    }

    /**
     * Returns the POP from the first floor that holds the id, or null when none does.
     */
    private static POP findPop(Mall mall, int popId) {
        for (Floor floor : mall.getL().values()) {
            if (floor.getPops().containsKey(popId)) return floor.getPops().get(popId);
        }
        return null;
    }

    public static LogHandler getLogHandler() {
        return logHandler;
    }

    public static void setLogHandler(LogHandler logHandler) {
        LocateMgr.logHandler = logHandler;
    }

    public static WalkHandler getWalkHandler() {
        return walkHandler;
    }

    public static void setWalkHandler(WalkHandler walkHandler) {
        LocateMgr.walkHandler = walkHandler;
    }

    public static WalkState getState() {
        return walkState;
    }

    /**
     * Applies a four-state debounce to the movement measured per check: more than 0.2 m counts as
     * moving, less than 0.2 m as still. From STOP, four moving checks in a row reach MOVE:
     * GOING_MOVE with counter 1, then 2, then 3, then MOVE; one still check in GOING_MOVE drops
     * back to STOP. MOVE returns to STOP the same way through GOING_STOP. Exactly 0.2 m counts as
     * still on the way to moving but as moving on the way to stopping.
     */
    public static void walkStateCheck() {
        if (walkHandler == null) return;

        now = System.currentTimeMillis();
        lastDist = walkHandler.dist();

        float d = lastDist - prevDist;
        // Calls within 1000 ms of the last accepted check change nothing and keep prevDist, so
        // their movement counts toward the next check.
        if (now - lastCheckTime > 1000) {
            if (walkState == WalkState.STOP) {
                if (d > 0.2F) {
                    if (walkCounter < 3) {
                        walkState = WalkState.GOING_MOVE;
                        walkCounter++;
                    } else {
                        walkState = WalkState.MOVE;
                        walkCounter = 0;
                    }
                }
            } else if (walkState == WalkState.GOING_MOVE) {
                if (d > 0.2F) {
                    if (walkCounter < 3) {
                        walkCounter++;
                    } else {
                        walkState = WalkState.MOVE;
                        walkCounter = 0;
                    }
                } else {
                    walkState = WalkState.STOP;
                    walkCounter = 0;
                }
            } else if (walkState == WalkState.MOVE) {
                if (d < 0.2F) {
                    if (walkCounter < 3) {
                        walkState = WalkState.GOING_STOP;
                        walkCounter++;
                    } else {
                        walkState = WalkState.STOP;
                        walkCounter = 0;
                    }
                }
            } else if (walkState == WalkState.GOING_STOP) {
                if (d < 0.2F) {
                    if (walkCounter < 3) {
                        walkCounter++;
                    } else {
                        walkState = WalkState.STOP;
                        walkCounter = 0;
                    }
                } else {
                    walkState = WalkState.MOVE;
                    walkCounter = 0;
                }
            }
            // remember the distance of this check
            prevDist = lastDist;
            lastCheckTime = now;
        }
    }
}
