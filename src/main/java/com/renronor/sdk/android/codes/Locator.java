/*
 * Turns lists of RSSI records into position fixes within the current mall using the LocateMgr
 * engine. The static init must run once before locating: it sets up LocateMgr logging and a walk
 * handler backed by a shared StepCounter. release stops that counter and allows init to run again.
 * Each instance builds a LocateParam on first use and keeps the last accepted Track and PathPos,
 * which distanceRatio and the getters read until reset. Subclasses supply the scanning
 * locate(relax, listener, filter) and fill records.
 */
package com.renronor.sdk.android.codes;

import android.content.Context;

import com.renronor.model.map.Mall;
import com.renronor.model.map.Point2D;
import com.renronor.model.map.RSSIRecord;
import com.renronor.model.map.Track;
import com.renronor.nati.locate.LocateMgr;
import com.renronor.nati.locate.LocateParam;
import com.renronor.sdk.core.PersistMgr;
import com.renronor.util.android.LogHelper;

import java.util.List;

/**
 * 核心定位器
 */
public abstract class Locator
{
    /**
     * Static, so init and release act once for all Locator instances.
     */
    private static boolean initialized = false;
    /**
     * Read only when param is first built; changing it later has no effect until reset clears
     * param.
     */
    protected LocateParam.LocateSource source = null;

    /**
     * 调用定位器之前先初始化
     * 
     * @param context 系统Context
     */
    public static void init(Context context)
    {
        // A null context or a repeat call does nothing.
        if (context == null || initialized)
            return;

        LocateMgr.init(context);
        LocateMgr.setDebugBuildTag(LogHelper.getDebugBuildTag());
        LocateMgr.setLogHandler(new LocateMgr.LogHandler() {

            @Override
            public final void prt(String format, Object... args)
            {
                LogHelper.v("[Locator]", String.format(format, args));
            }
        });

        Locator.stepCounter = new StepCounter(context);

        // dist reports the walking distance since the last baseline, and consume moves the
        // baseline, so the next dist measures from the current position; the timed variant always
        // returns 0.
        LocateMgr.setWalkHandler(new LocateMgr.WalkHandler() {

            @Override
            public final float dist()
            {
                return stepCounter.getDistanceSinceBaseline();
            }

            @Override
            public final float dist(long timeStart, long timeEnd)
            {
                return 0;
            }

            @Override
            public final void consume()
            {
                stepCounter.resetBaseline();
            }
        });

        initialized = true;
    }

    private static StepCounter stepCounter = null;

    /**
     * 释放定位器资源
     */
    public static void release()
    {
        if (Locator.stepCounter != null)
            Locator.stepCounter.stop();
        // a later init starts a new step counter
        initialized = false;
    }

    private Track track = null;
    private LocateMgr.PathPos pathPos = null;
    protected List<RSSIRecord> records = null;
    private LocateParam param = null;

    /**
     * 请求定位
     * 
     * @param relax 请求响应间隔
     */
    public abstract boolean locate(float relax, Locator.ScanDoneListener scanDoneListener, Locator.TrackFilter filter);

    /**
     * 根据RSSI记录在当前商场内定位
     * 
     * @param rssis RSSI记录
     * @param filter 定位结果过滤器，可为null
     */
    public Point2D locate(List<RSSIRecord> rssis, Locator.TrackFilter filter)
    {
        // Without a current mall no fix is attempted.
        Mall mall = PersistMgr.getInstance().getCurrMall();
        if (mall == null)
            return null;

        if (BleScanner.checkInMall(mall, rssis))
        {
            // Built once per instance and reused; only the mall, raw records and path position
            // change on each call.
            if (this.param == null)
            {
                this.param = new LocateParam();
                this.param.setAllowRssiConvergence(true);
                this.param.setAllowRssiRefilt(true);
                this.param.setAllowTrackRefine(true);
                this.param.setAllowTrackPedometer(true);
                this.param.setLocateMode(LocateParam.LocateMode.AREA);
                this.param.setLocateSource(this.source != null ? this.source : LocateParam.LocateSource.FG_BLE);
                this.param.setFloorMode(LocateParam.FloorSwitchMode.IMMEDIATE);
                this.param.setupPreAdapters();
                this.param.setupPostAdapters();
            }

            LocateParam param = this.param;
            param.setMall(mall);
            param.setRawRssiRecords(rssis);
            // A new PathPos on each call, so the stored one always belongs to the returned track.
            LocateMgr.PathPos path = new LocateMgr.PathPos();
            param.setPathPos(path);
            Track track = LocateMgr.locate(param);
            // A filter may replace the track or drop it by returning null; a dropped or missing
            // track returns null and leaves the previous fix stored.
            if (filter != null)
                track = filter.filter(track);
            if (track != null)
            {

                this.track = track;
                this.pathPos = path;
                return track.getPoint2D();
            }
        }

        return null;
    }

    /**
     * 获取距离标准距离的比
     * 
     * @return Double
     */
    public final double distanceRatio(float x0, float y0, double divisor)
    {
        // -1 means no fix yet or a non-positive divisor. Example: a fix at (3,4), origin (0,0) and
        // divisor 2 give 5 / 2 = 2.5.
        if (this.track == null || this.track.getPoint2D() == null)
            return -1;

        Point2D point2D = this.track.getPoint2D();
        double x1 = point2D.getX();
        double y1 = point2D.getY();

        double distance = Math.sqrt((x1 - x0) * (x1 - x0) + (y1 - y0) * (y1 - y0));
        return (divisor > 0) ? (distance / divisor) : -1;
    }

    public final Track getTrack()
    {
        return this.track;
    }

    public final List<RSSIRecord> getRecords()
    {
        return this.records;
    }

    public final LocateMgr.PathPos getPathPos()
    {
        return this.pathPos;
    }

    /**
     * Forgets the fixes and the locate caches of this engine, so that a later init starts afresh.
     */
    public final void reset()
    {
        // Static state is untouched: the step counter and the initialized flag stay as they are.
        this.track = null;
        this.pathPos = null;
        this.records = null;
        this.param = null;
    }

    public final void clearRecords()
    {
        // Empties the same list that getRecords hands out, so callers holding it see it empty.
        if (this.records != null)
            this.records.clear();
    }

    public static interface TrackFilter
    {
        public Track filter(Track track);
    }

    public static interface ScanDoneListener
    {
        public void onScanDone();
    }
}
