/*
 * Holds the settings for one locating session and runs incoming RSSI records, then the tracks
 * built from them, through two ordered chains of RssiCache stages. The caller sets the raw records
 * and calls preProcess, which keeps only records whose star serial CacheHelper knows and feeds
 * them through each unpaused pre-stage, one stage's output becoming the next stage's input. Later
 * the caller sets a raw track and calls postProcess, which time-stamps it and runs it through the
 * post-stages into targetTrack. The setup methods rebuild both chains from the instance flags,
 * which are ANDed with a static switch shared by every instance.
 */
package com.renronor.nati.locate;

import com.renronor.model.map.Floor;
import com.renronor.model.map.Mall;
import com.renronor.model.map.POP;
import com.renronor.model.map.POS;
import com.renronor.model.map.Path;
import com.renronor.model.map.Point2D;
import com.renronor.model.map.RSSIRecord;
import com.renronor.model.map.Track;
import com.renronor.nati.locate.cache.AbstractRssiCache;
import com.renronor.nati.locate.cache.CacheHelper;
import com.renronor.nati.locate.cache.PedometerLocator;
import com.renronor.nati.locate.cache.RssiAverageCache;
import com.renronor.nati.locate.cache.AverageLocator;
import com.renronor.nati.locate.cache.RssiCache;
import com.renronor.nati.locate.cache.RssiConvergenceCache;
import com.renronor.nati.locate.cache.RssiMode;
import com.renronor.util.MapListUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LocateParam {

    /** 场所 **/
    public Mall mall = null;

    /** 原始的接收数据 **/
    private List<RSSIRecord> rawRssiRecords = null;

    /** 运算方式 **/
    public LocateParam.LocateMode locateMode = LocateParam.LocateMode.PATH;

    /** 数据类型 **/
    public LocateParam.LocateSource locateSource = LocateParam.LocateSource.FG_BLE;

    /** 楼层切换模式 **/
    public LocateParam.FloorSwitchMode floorMode = LocateParam.FloorSwitchMode.IMMEDIATE;

    /** true: 允许独立明星点定位 **/
    public boolean allowIsolatedStarFix = true;

    /** true: 允许自动切换楼层, false: 不允许 **/
    public boolean allowFloorAutoSwitch = true;

    /** 当前楼层 **/
    public int currFloorId = 0;

    /** true: 优化1的模式，信号值收敛 **/
    private boolean allowRssiConvergence = false;

    /** true: 优化2的模式，信号值重新筛选 **/
    private boolean allowRssiRefilt = false;

    /** true: 优化3的模式，对最终生成的定位点进行修正 **/
    private boolean allowTrackRefine = false;

    /** true: 启用店铺内1FIX预判 **/
    private boolean allowInShopSingleRssiDetect = true;

    /** 判断为在商家内1FIX的模式的比率阈值 **/
    private float inShopSingleRssiDetectRate = 0.6f;

    /** true: 利用记步修正定位点的模式 **/
    private boolean allowTrackPedometer = false;

    /** 调试模式：使用接收数据自身的时间 **/
    private boolean allowDebug = false;

    /**
     * Result of the latest preProcess call, returned by getTargetRssiRecords.
     */
    private List<RSSIRecord> targetRssiRecords = null;

    /**
     * Supplied through setRawTrack and cleared by postProcess once consumed, so each raw track
     * passes through the post chain only once.
     */
    private Track rawTrack = null;

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private LocateMode actualLocateMode = null;

    private LocateMgr.PathPos pathPos = null;

    private Track targetTrack = null;

    /**
     * Filled by the three-argument constructor or its setter and only stored and returned here.
     */
    private HashMap<Long, POS> targetPoss = null;

    private HashMap<Long, Point2D> targetPoints = null;

    public enum LocateMode {
        AREA,
        PATH,
        POINT,
        PATH_PURE,
        PATH_DIST
    }

    // 数据类型
    public enum LocateSource {
        FG_BLE,
        FG_WIFI,
        BG_BLE,
        BG_WIFI
    }

    // 所述楼层切换方式
    public enum FloorSwitchMode {
        IMMEDIATE,              // 即时切换
        DELAYED                 // 延迟切换
    }

    // 预处理器
    private List<RssiCache> preAdapters = new ArrayList<RssiCache>();

    // 后处理器
    private List<RssiCache> postAdapters = new ArrayList<RssiCache>();

    /**
     * Static, so one setOptiLevel call affects every instance at once; the convergence, refilt,
     * track-refine and pedometer getters return their instance flag ANDed with this value.
     */
    private static boolean optiEnabled = true;

    /**
     * Repeats the field defaults: immediate floor switching and PATH mode.
     */
    public LocateParam() {
        floorMode = LocateParam.FloorSwitchMode.IMMEDIATE;
        locateMode = LocateParam.LocateMode.PATH;
    }

    public LocateParam(LocateParam.FloorSwitchMode floorMode, LocateParam.LocateMode locateMode) {
        this.floorMode = floorMode;
        this.locateMode = locateMode;
    }

    /**
     * Floor switch mode keeps its IMMEDIATE default here.
     */
    public LocateParam(LocateParam.LocateMode locateMode, HashMap<Long, POS> posMap, HashMap<Long, Point2D> p2dMap) {
        this.locateMode = locateMode;
        this.targetPoss = posMap;
        this.targetPoints = p2dMap;
    }

    public LocateParam(LocateParam.FloorSwitchMode floorMode, LocateParam.LocateMode locateMode, boolean allowFloorAutoSwitch, int currFloorId) {
        this.locateMode = locateMode;
        this.floorMode = floorMode;
        this.allowFloorAutoSwitch = allowFloorAutoSwitch;
        this.currFloorId = currFloorId;
    }

    /**
     * 初始化预处理器
     */
    public void setupPreAdapters() {
        // Clearing first means a repeated call rebuilds the chain instead of appending duplicates,
        // and it also drops stages added through addPreAdapter.
        preAdapters.clear();

        // 优化1：信号值收敛
        if (this.isAllowRssiConvergence()) {
            // Stages are added in a fixed order (convergence, averaging, in-shop detection); order
            // matters because preProcess feeds each stage the previous stage's output.
            RssiConvergenceCache adapter = new RssiConvergenceCache();
            preAdapters.add(adapter);
        }

        // 优化2：信号值筛选
        if (this.isAllowRssiRefilt()) {
            RssiAverageCache adapter = new RssiAverageCache();
            preAdapters.add(adapter);
        }

        // 店铺内1FIX预判
        if (this.allowInShopSingleRssiDetect) {
            // Anonymous stage that maps a record to a shop through its star serial; a null record
            // maps to shop id 0.
            AbstractRssiCache adapter = new AbstractRssiCache() {
                @Override
                public int resolveShopId(RSSIRecord record) {
                    return record != null ? CacheHelper.shopIdOfPos(record.getStarSn()) : 0;
                }
            };
            // Uses the configured ratio, 0.6 by default.
            adapter.setRateThreshold(this.inShopSingleRssiDetectRate);
            preAdapters.add(adapter);
        }
    }

    /**
     * 初始化后处理器
     */
    public void setupPostAdapters() {
        // The only stage this method adds is the track refinement locator; any other post-stage
        // must come through addPostAdapter.
        postAdapters.clear();

        // 优化3
        if (this.isAllowTrackRefine()) {
            AverageLocator adapter = new AverageLocator(this);
            // The mall is passed at creation; setMall pushes a later mall to this stage as well.
            adapter.setMall(mall);
            postAdapters.add(adapter);
        }
    }

    /**
     * 重置预处理器
     */
    public void resetPreAdapters() {
        preAdapters.clear();
    }

    /**
     * 重置后处理器
     */
    public void resetPostAdapters() {
        postAdapters.clear();
    }

    /**
     * 添加预处理器
     * @param adapter 处理器
     */
    public void addPreAdapter(RssiCache adapter) {
        preAdapters.add(adapter);
    }

    /**
     * 添加后处理器
     * @param adapter 处理器
     */
    public void addPostAdapter(RssiCache adapter) {
        postAdapters.add(adapter);
    }

    /**
     * 启用某个预处理器
     * @param mode 模式
     */
    public void enablePreAdapter(int mode) {
        // Resumes every pre-stage whose mode code equals mode, so several stages can match; when
        // none match nothing changes.
        for (RssiCache cache : preAdapters) {
            if (cache.getMode() == mode) {
                cache.resume();
            }
        }
    }

    /**
     * 停用某个预处理器
     * @param mode 模式
     */
    public void disablePreAdapter(int mode) {
        // Pauses matching stages without removing them; preProcess skips paused stages and they
        // keep their place in the chain.
        for (RssiCache cache : preAdapters) {
            if (cache.getMode() == mode) {
                cache.pause();
            }
        }
    }

    /**
     * 启用某个后处理器
     * @param mode 模式
     */
    public void enablePostAdapter(int mode) {
        for (RssiCache cache : postAdapters) {
            if (cache.getMode() == mode) {
                cache.resume();
            }
        }
    }

    /**
     * 停用某个后置适配器
     * @param mode 模式
     */
    public void disablePostAdapter(int mode) {
        for (RssiCache cache : postAdapters) {
            if (cache.getMode() == mode) {
                cache.pause();
            }
        }
    }

    /**
     * LocateMgr 预处理方法集合，将RSSI值进行优化
     */
    public List<RSSIRecord> preProcess () {
        // rawRssiRecords must be set before this call, because the loop below reads it directly.
        List<RSSIRecord> temp = new ArrayList<RSSIRecord>();
        // 检查所有的RSSI数据是否存在于场所的点内，如果存在，加入到RSSI数据的集合中，等待后面的运算
        for (RSSIRecord record : rawRssiRecords) {
            // Records whose star serial is not a known position are dropped before any stage sees
            // them.
            if (CacheHelper.containsPos(record.getStarSn())) {
                temp.add(record);
            }
        }
    
        if (preAdapters.size() > 0) {
            // 进入预处理适配器
            long dateSample = resolveTime();
            for (int i=0; i<preAdapters.size(); i++) {
                RssiCache adapter = preAdapters.get(i);
                if (!adapter.isPaused()) {
                    adapter.store(temp, dateSample);            // 本次接收到的数据放进去
                    List<RSSIRecord> targets = (List<RSSIRecord>) adapter.fetch(dateSample);     // 获取处理后的数据
                    // A null fetch result keeps the previous list; for example, if convergence
                    // returns null for three input records, the averaging stage receives those
                    // same three.
                    temp = targets != null ? targets : temp;
                }
            }
        }

        // Kept so getTargetRssiRecords returns the same list after the call.
        targetRssiRecords = temp;
        return targetRssiRecords;
    }

    /**
     * LocateMgr 后处理方法集合，将生成的轨迹进行修正
     */
    public Track postProcess () {
        // Without a new raw track the previous targetTrack is returned unchanged.
        if (this.rawTrack != null) {
            Track currTrack = this.rawTrack;
            // Coordinates are divided by the mall ratio for the log only; the track itself is not
            // rescaled.
            CacheHelper.log("new track: " + String.format("x:%.1f, y:%.1f, floor:%d, path:%d", currTrack.getX()/getMallRatio(), currTrack.getY()/getMallRatio(), currTrack.getFloorId(), currTrack.getPathId()));

            long dateSample = resolveTime();
            // The timestamp is set before the stages run, so each stage receives a track that
            // already carries its time.
            currTrack.setTrackTime(new Date(dateSample));
            if (postAdapters.size() > 0) {
                for (RssiCache adapter : postAdapters) {
                    if (!adapter.isPaused()) {
                        adapter.store(currTrack, dateSample);
                        // Each unpaused stage's fetch result replaces the track handed to the next
                        // stage.
                        currTrack = (Track) adapter.fetch(dateSample);
                    }
                }
            }
            targetTrack = currTrack;
            // Cleared so a second call without a new raw track skips the chain.
            this.rawTrack = null;
        }
        return targetTrack;
    }

    public Mall getMall() {
        return mall;
    }

    /**
     * Loads the mall into CacheHelper and also pushes it to existing post-stages, matched by mode
     * code; pre-stages are not updated here.
     */
    public void setMall(Mall mall) {
        this.mall = mall;
        CacheHelper.loadMall(mall);
        for (RssiCache adapter : postAdapters) {
            if (adapter.getMode() == RssiMode.TRACK_AVG.getCode()) {
                AverageLocator locator = ((AverageLocator) adapter);
                locator.setMall(mall);
            } else if (adapter.getMode() == RssiMode.TRACK_PEDOMETER.getCode()) {
                PedometerLocator locator = ((PedometerLocator) adapter);
                locator.setMall(mall);
            }
        }
    }



    public List<Path> getPathList() {
        // Returns null when there is no mall or path map; otherwise the mall's path map is turned
        // into a list through MapListUtil.
        return mall != null && mall.getPs() != null ? new MapListUtil<Integer, Path>() { }.toList((HashMap<Integer, Path>) mall.getPs()) : null;
    }

    public LocateMgr.PathPos getPathPos() {
        return pathPos;
    }

    public void setPathPos(LocateMgr.PathPos pathPos) {
        this.pathPos = pathPos;
    }

    public List<RSSIRecord> getRawRssiRecords() {
        return rawRssiRecords;
    }

    public void setRawRssiRecords(List<RSSIRecord> rawRssiRecords) {
        this.rawRssiRecords = rawRssiRecords;
    }

    public List<RSSIRecord> getTargetRssiRecords() {
        return targetRssiRecords;
    }

    public void setRawTrack(Track rawTrack) {
        this.rawTrack = rawTrack;
    }

    public void setActualLocateMode(LocateMode actualLocateMode) {
        this.actualLocateMode = actualLocateMode;
    }

    public LocateMode getActualLocateMode() {
        return actualLocateMode;
    }

    public Track getTargetBaseTrack() {
        return null;
    }

    public List<Floor> getFloorList() {
        return mall != null && mall.getL() != null ? new MapListUtil<Integer, Floor>() { }.toList((HashMap<Integer, Floor>) mall.getL()) : null;
    }

    public List<POS> getPosListByFloorId(int floorId) {
        Floor floor = null;
        // The floor is looked up by id in the mall's floor map; a missing mall, floor map or floor
        // gives null.
        if (mall != null && mall.getL() != null && (floor = mall.getL().get(floorId)) != null) {
            return new MapListUtil<Long, POS>() { }.toList((HashMap<Long, POS>) floor.getPoss());
        }
        return null;
    }

    public List<POP> getPopListByFloorId(int floorId) {
        Floor floor = null;
        if (mall != null && mall.getL() != null && (floor = mall.getL().get(floorId)) != null) {
            return new MapListUtil<Integer, POP>() { }.toList((HashMap<Integer, POP>) floor.getPops());
        }
        return null;
    }

    public LocateMode getLocateMode() {
        return locateMode;
    }

    public void setLocateMode(LocateMode locateMode) {
        this.locateMode = locateMode;
    }

    public LocateSource getLocateSource() {
        return locateSource;
    }

    public void setLocateSource(LocateSource locateSource) {
        this.locateSource = locateSource;
    }

    public FloorSwitchMode getFloorMode() {
        return floorMode;
    }

    public void setFloorMode(FloorSwitchMode floorMode) {
        this.floorMode = floorMode;
    }

    /**
     * True only when both this instance flag and the static optiEnabled switch are on.
     */
    public boolean isAllowRssiConvergence() {
        return this.allowRssiConvergence && optiEnabled;
    }

    public void setAllowRssiConvergence(boolean allowRssiConvergence) {
        this.allowRssiConvergence = allowRssiConvergence;
    }

    public boolean isAllowFloorAutoSwitch() {
        return allowFloorAutoSwitch;
    }

    public void setAllowFloorAutoSwitch(boolean allowFloorAutoSwitch) {
        this.allowFloorAutoSwitch = allowFloorAutoSwitch;
    }

    public boolean isAllowRssiRefilt() {
        return this.allowRssiRefilt && optiEnabled;
    }

    public void setAllowRssiRefilt(boolean allowRssiRefilt) {
        this.allowRssiRefilt = allowRssiRefilt;
    }

    public boolean isAllowTrackRefine() {
        return this.allowTrackRefine && optiEnabled;
    }

    public void setAllowTrackRefine(boolean allowTrackRefine) {
        this.allowTrackRefine = allowTrackRefine;
    }

    /**
     * Unlike the other optimisation flags, this one is not gated by optiEnabled.
     */
    public boolean isAllowInShopSingleRssiDetect() {
        return allowInShopSingleRssiDetect;
    }

    public void setAllowInShopSingleRssiDetect(boolean allowInShopSingleRssiDetect) {
        this.allowInShopSingleRssiDetect = allowInShopSingleRssiDetect;
    }

    public float getInShopSingleRssiDetectRate() {
        return inShopSingleRssiDetectRate;
    }

    public void setInShopSingleRssiDetectRate(float inShopSingleRssiDetectRate) {
        this.inShopSingleRssiDetectRate = inShopSingleRssiDetectRate;
    }

    public boolean isAllowTrackPedometer() {
        return this.allowTrackPedometer && optiEnabled;
    }

    public void setAllowTrackPedometer(boolean adaptTrackWithPedometer) {
        this.allowTrackPedometer = adaptTrackWithPedometer;
    }

    public boolean isAllowDebug() {
        return allowDebug;
    }

    public void setAllowDebug(boolean allowDebug) {
        this.allowDebug = allowDebug;
    }

    public int getCurrFloorId() {
        return currFloorId;
    }

    public void setCurrFloorId(int currFloorId) {
        this.currFloorId = currFloorId;
    }

    public Track getTargetTrack() {
        return targetTrack;
    }

    /**
     * Falls back to 1 when there is no mall or the ratio is zero or negative; for a ratio of 0, x
     * and y are logged unscaled instead of divided by zero.
     */
    private float getMallRatio() {
        float ratio = 1;
        if (mall != null && mall.getRatio() > 0)
            ratio = mall.getRatio();
        return ratio;
    }

    public HashMap<Long, POS> getTargetPoss() {
        return targetPoss;
    }

    public void setTargetPoss(HashMap<Long, POS> targetPoss) {
        this.targetPoss = targetPoss;
    }

    public HashMap<Long, Point2D> getTargetPoints() {
        return targetPoints;
    }

    public void setTargetPoints(HashMap<Long, Point2D> targetPoints) {
        this.targetPoints = targetPoints;
    }

    /**
     * Uses the wall clock unless debug mode is on and records are present, in which case the
     * latest record date wins; for records dated at 1000 ms and 3000 ms the result is 3000.
     */
    private long resolveTime() {
        long dateSample = System.currentTimeMillis();
        if (allowDebug && this.rawRssiRecords != null) {
            long maxSample = 0;
            for (RSSIRecord record : this.rawRssiRecords) {
                // Records with null dates are skipped; if no record has a date after the epoch,
                // maxSample stays 0 and the wall clock value is kept.
                if (record.getDate() != null && record.getDate().after(new Date(maxSample)))
                    maxSample = record.getDate().getTime();
            }
            if (maxSample > 0)
                dateSample = maxSample;
        }
        return dateSample;
    }

    /**
     * Only the LEVEL0 and LEVEL1 values change the switch; any other value leaves it as it is.
     * Chains that are already built keep their stages until a setup method is called again.
     */
    public static void setOptiLevel(int optiLevel) {
        if (optiLevel == LocateOpti.LEVEL0.getValue())
            optiEnabled = false;
        else if (optiLevel == LocateOpti.LEVEL1.getValue())
            optiEnabled = true;
    }

}
