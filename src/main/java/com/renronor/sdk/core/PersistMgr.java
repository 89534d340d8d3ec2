/*
 * Holds the one mall that is currently loaded, together with lookup tables built from it: shops by
 * id, POS by serial and by id, floor id by level, and check points per floor. It also loads that
 * mall from an encoded local file or from the server. initByMallId first merges the requested data
 * mask into shared state under maskLock. Then, under loadLock, it either reuses the current mall
 * or applies the newest matching local file, and it asks the server for a newer copy. That copy is
 * written to disk, its version is stored in SharedPreferences, and it is applied through
 * applyMall, which builds every table in local maps before assigning the fields under dataLock.
 * Beacon lists and ad plans are read from cached files or downloaded and cached. Request callbacks
 * that get status -3 delete the ".m" mall files in the SDK root.
 */
package com.renronor.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.core.type.TypeReference;
import com.renronor.model.biz.ad.AdPlan;
import com.renronor.model.dev.IDSBeacon;
import com.renronor.model.dat.type.MallDataMask;
import com.renronor.model.map.City;
import com.renronor.model.map.Floor;
import com.renronor.model.map.Mall;
import com.renronor.model.map.POS;
import com.renronor.model.map.Path;
import com.renronor.model.map.RSSIRecord;
import com.renronor.model.map.Shop;
import com.renronor.model.map.Track;
import com.renronor.model.map.lbs.ScanInfo;
import com.renronor.model.pgm.AppMetaParam;
import com.renronor.model.pgm.ext.WdBeacon;
import com.renronor.nati.locate.LocateMgr;
import com.renronor.sdk.android.codes.AdPlansRequest;
import com.renronor.sdk.android.codes.ApiResult;
import com.renronor.sdk.android.codes.AppMetaParamRequest;
import com.renronor.sdk.android.codes.BleScanner;
import com.renronor.sdk.android.codes.LocateCallbacks.DataCallback;
import com.renronor.sdk.android.codes.DataCodec;
import com.renronor.sdk.android.codes.MallIdByRssiRequest;
import com.renronor.sdk.android.codes.MallMaskRequest;
import com.renronor.sdk.android.codes.ResultCallback;
import com.renronor.sdk.android.codes.WdBeaconsRequest;
import com.renronor.sdk.android.codes.WebMallRequest;
import com.renronor.sdk.model.IDSStatus;
import com.renronor.util.JsonUtil;
import com.renronor.util.MessagePackUtil;
import com.renronor.util.PermitSemaphore;
import com.renronor.util.TextUtil;
import com.renronor.util.android.AsyncRunner;
import com.renronor.util.android.LocalCache;
import com.renronor.util.android.LogHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * @desc 数据持久化的管理类
 */
public class PersistMgr {
    /**
     * Eager singleton; the constructor below is private, so getInstance is the way in.
     */
    private static final PersistMgr instance = new PersistMgr();
    /**
     * Set to true at the end of applyMall; the three is*Valid checks all require it.
     */
    private boolean dataLoaded = false;
    private Mall currMall = null;
    /**
     * Union of every floor's G map, built in applyMall; when two floors hold the same shop id, the
     * floor iterated later wins.
     */
    private HashMap<Integer, Shop> shopsById = null;
    /**
     * Maps floor level to floor id; if two floors report the same level, the one iterated later
     * replaces the other.
     */
    public HashMap<Integer, Integer> mFloorLevelMap = null;

    /**
     * Keyed by the long key each floor's getPoss map already uses; posById below re-keys the same
     * POS objects by getId.
     */
    private HashMap<Long, POS> posBySn = null;
    private HashMap<Integer, POS> posById = null;
    /**
     * applyMall replaces this with a new empty map, so beacons stored through saveBeacons before
     * an apply are dropped by it.
     */
    private HashMap<String, IDSBeacon> beaconsByAddress = new HashMap<String, IDSBeacon>();
    /**
     * Floor id to the Track points parsed from that floor's shop keywords; floors with no parsed
     * point have no entry.
     */
    private HashMap<Integer, List<Track>> pointCheckLists = null;

    /**
     * Neither this map nor adPlanList is touched by applyMall; each is replaced by a local read or
     * a non-empty download.
     */
    private HashMap<Integer, WdBeacon> wdBeaconList = null;
    private HashMap<Integer, AdPlan> adPlanList = null;//展示

    /**
     * Stays 1 until a mall is applied; applyMall stores 1 in place of a zero, negative or NaN
     * ratio.
     */
    private float mallRatio = 1;
    /**
     * Bits of mall data already applied; requestedMask is the union of masks asked for so far, and
     * both are read and written under maskLock.
     */
    int currMask = MallDataMask.DEFAULT.getValue();
    int requestedMask = MallDataMask.DEFAULT.getValue();
    /**
     * Set by initByMallId when a mask brings bits that are in neither currMask nor requestedMask;
     * cleared by applyMask once currMask covers requestedMask.
     */
    private boolean needUpdate = false;
    /**
     * Used for the stored mall version and for SharedPreferences; setContext keeps the first
     * non-null value it receives.
     */
    private Context context = null;

    /**
     * Each guarded block runs only when acquire(true) returns true; otherwise that block's work is
     * skipped, not retried.
     */
    final PermitSemaphore maskLock = new PermitSemaphore();
    private final PermitSemaphore loadLock = new PermitSemaphore();
    private final PermitSemaphore dataLock = new PermitSemaphore();


    private PersistMgr() {
    }

    public static PersistMgr getInstance() {
        return instance;
    }

    /**
     * Installs the given mall and its tables, then clears the locator's cached state so
     * positioning restarts on the new data.
     */
    public void resetMall(Mall mall) {
        applyMall(mall);
        //清空定位缓存
        LocateMgr.reset();
    }

    /**
     * Clears only the locator cache; the loaded mall and its tables stay in place.
     */
    public void resetMall() {
        //清空定位缓存
        LocateMgr.reset();
    }

    /**
     * An empty floor map still counts as valid here; a null one does not.
     */
    public boolean isMallDataValid() {
        if (dataLoaded && currMall != null && currMall.getId() > 0 && currMall.getL() !=null) {
            return true;
        }
        return false;
    }

    public boolean isShopsDataValid() {
        if (dataLoaded && shopsById != null) {
            return true;
        }
        return false;
    }

    public boolean isPossDataValid() {
        if (dataLoaded && posBySn != null && posById != null) {
            return true;
        }
        return false;
    }

    /**
     * No request is made when mallId is not positive. Success with data gives callback.onResult,
     * status -3 gives onDone after the ".m" files are deleted, and any other status gives no
     * callback.
     */
    public void downloadAppMetaParam(boolean clear, int mallId, final DataCallback<AppMetaParam> callback) {
        if (mallId > 0) {
            new AppMetaParamRequest(MallNames.getMallName(mallId), mallId)
                    .execute(clear, new ResultCallback() {
                        @Override
                        public void onResult(int status, String desc, Serializable data) {
                            LogHelper.i("[PersistMgr]", desc + "(Get App Meta Param)");
                            if (status == ApiResult.STATUS_SUCCESS && data != null) {
                                if (callback != null) {
                                    callback.onResult((AppMetaParam) data);
                                }
                            } else if (status == -3) {
                                // Removes every regular file ending in ".m" directly under the SDK
                                // root, which covers the mall files initByMallId writes, so the
                                // next load has to go to the server.
                                File directory = new File(SdkDirectory.rootPath);
                                if (directory.exists() && directory.isDirectory()) {
                                    File[] files = directory.listFiles();
                                    if (files != null && files.length > 0) {
                                        for (File file : files) {
                                            if (isFileWithSuffix(file, ".m")) {
                                                file.delete();
                                            }
                                        }
                                    }
                                }
                                if (callback != null) {
                                    callback.onDone();
                                }
                            }
                        }
                    });
        }
    }

    public Mall getCurrMall() {
        return currMall;
    }

    /**
     * Goes from path id to the path's shop id through the current mall's path map, then to
     * shopsById. Returns null for a null path, path id 0, invalid mall data, an unknown path, or a
     * shop id of zero or below.
     */
    public Shop getShop(Path path) {
        boolean valid = true;
        Shop result = null;

        if (path == null ||
                path.getId() == 0 ||
                !isMallDataValid()) {
            LogHelper.e("[PersistMgr]", IDSStatus.IDS_ILLEGAL_ARGS.getDesc());
            valid = false;
        }

        if (valid) {
            int pathId = path.getId();
            HashMap<Integer, Path> paths = (HashMap<Integer, Path>) currMall.getPs();
            if (paths != null && paths.containsKey(pathId)) {
                int shopId = paths.get(pathId).getShopId();
                if (shopId <= 0) {
                    //非店铺点标
                } else {
                    if (shopsById != null && shopsById.containsKey(shopId)) {
                        result = shopsById.get(shopId);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Resolves entirely within the POS's own floor: floor by floorId, POI by poiId, then shop id
     * through that floor's G map instead of shopsById. A shop listed only on another floor is not
     * found.
     */
    public Shop getShop(POS pos) {
        boolean valid = true;
        Shop result = null;

        if (pos == null ||
                pos.getPoiId() == 0 ||
                !isMallDataValid()) {
            valid = false;
        }

        if (valid) {
            int floorId = pos.getFloorId();
            int poiId = pos.getPoiId();
            // 先加载floor
            Floor floor = null;
            if (currMall.getL() != null && currMall.getL().containsKey(floorId)) {
                floor = currMall.getL().get(floorId);
            }
            if (floor != null) {
                if (floor.getPois() != null && floor.getPois().containsKey(poiId)) {
                    int shopId = floor.getPois().get(poiId).getShopId();
                    if (shopId <= 0) {
                        //非店铺点标
                    } else {
                        if (floor.getG() != null && floor.getG().containsKey(shopId)) {
                            result = floor.getG().get(shopId);
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns null before shop data is loaded or when the id is unknown.
     */
    public Shop getShop(int shopId) {
        Shop result = null;

        if (isShopsDataValid()) {
            result = shopsById.get(shopId);
        }

        return result;
    }

    /**
     * Returns a new empty POS instead of null when data is not loaded or the serial is unknown, so
     * callers cannot test the result for null.
     */
    public POS getPosBySn(long posNo) {
        POS result = null;
        if (isPossDataValid()) {
            result = posBySn.get(posNo);
        }
        return result==null?new POS():result;
    }

    /**
     * Same rule as getPosBySn: a miss yields a fresh empty POS, not null.
     */
    public POS getPosById(int posId) {
        POS result = null;
        if (isPossDataValid()) {
            result = posById.get(posId);
        }
        return result==null?new POS():result;
    }

    public IDSBeacon getBeacon(String address) {
        // beaconsByAddress is empty until a mall has been applied.
        if (beaconsByAddress.containsKey(address)) {
            return beaconsByAddress.get(address);
        } else {
            return null;
        }
    }

    /**
     * Keyed by bluetooth address; a later beacon with the same address replaces the earlier one.
     */
    public void saveBeacons(Collection<IDSBeacon> beacons) {
        for (IDSBeacon beacon : beacons) {
            beaconsByAddress.put(beacon.getBluetoothAddress(), beacon);
        }
    }

    /**
     * A floor id of zero or below returns null without reading the mall.
     */
    public Floor getFloor(int floorId) {
        Floor result = null;

        boolean valid = true;
        if (floorId <= 0) {
            valid = false;
        }

        if (valid) {
            if (isMallDataValid()) {
                if (currMall.getL() != null) {
                    result = currMall.getL().get(floorId);
                }
            }
        }

        return result;
    }

    /**
     * Builds every table in local maps first and touches the shared fields only in the assignment
     * block at the end. Readers of the fields therefore see a table that is either wholly old or
     * wholly new, though not necessarily in step with the other tables.
     */
    private void applyMall(Mall mall) {
        //这个方法应该总被原子性调用

        HashMap<Integer, Shop> shops = new HashMap<Integer, Shop>();
        HashMap<Long, POS> poss = new HashMap<Long, POS>();
        HashMap<Integer, POS> posBy = new HashMap<Integer, POS>();
        HashMap<String, IDSBeacon> beacons = new HashMap<String, IDSBeacon>();
        HashMap<Integer, List<Track>> pointCheckList = new HashMap<Integer, List<Track>>();
        HashMap<Integer, Integer> floorLevelMap = new HashMap<Integer, Integer>();

        // 统计商场每个楼层中所有店铺的，可测试性的数据
        HashMap<Integer, Floor> floors = null;

        // Example: a ratio of 0 or -2 becomes 1; NaN also becomes 1, because NaN > 0 is false.
        float ratio = 1.f;
        if (mall != null) {
            ratio = mall.getRatio();
            if (!(ratio > 0)) {
                ratio = 1.f;
            }
        }

        ScanInfo lbs = null;
        // Gives the mall an empty ScanInfo when it has none.
        if ( mall!=null && (lbs = mall.getScanInfo())==null ){
            mall.setScanInfo(new ScanInfo());
        }

        // 找到每一层的店铺
        floors = (HashMap<Integer, Floor>) mall.getL();
        if (floors != null) {
            for (Floor floor : floors.values()) {
                if (floor != null) {
                    // Example: floors at level 1 with id 101 and level 2 with id 102 give {1=101,
                    // 2=102}, which getFloorIdByLevel reads.
                    floorLevelMap.put( floor.getLevel(),floor.getId() );
                }

                HashMap<Integer, Shop> floorShops = (HashMap<Integer, Shop>) floor.getG();
                if (floorShops != null) {
                    shops.putAll(floorShops);
                }

                // POS from all floors are merged into one map; the same key on two floors keeps
                // the later floor's POS.
                HashMap<Long, POS> floorPoss = (HashMap<Long, POS>) floor.getPoss();
                if (floorPoss != null) {
                    poss.putAll(floorPoss);
                }

                // 统计该层的可查点
                List<Track> checkList = new ArrayList<Track>();
                try {
                    if (floorShops != null && floorPoss != null) {
                        // 遍历所有店铺
                        for (Shop shop : floorShops.values()) {
                            // Keywords must read "floorId,x,y". For example, "3,12.5,40" yields a
                            // Track on floor 3 at (12.5, 40). "3,12.5" and "3,1,2,4" are ignored
                            // because they do not split into exactly three pieces.
                            String strCutPos = shop.getKeyWords();
                            if (strCutPos != null && !strCutPos.equals("")) {
                                // 格式必须为：楼层,x,y
                                String pieces[] = strCutPos.split(",");
                                if (pieces != null && pieces.length == 3) {
                                    // a shop whose point doesn't parse is skipped, not its floor
                                    try {
                                        // The floor id comes from the keywords, not from the floor
                                        // being iterated; the Track keeps the parsed id but is
                                        // filed under the iterated floor's id at the put below.
                                        int floorId = Integer.parseInt(pieces[0]);
                                        float x = Float.parseFloat(pieces[1]);
                                        float y = Float.parseFloat(pieces[2]);
                                        // Points that name a floor missing from this mall are
                                        // dropped.
                                        if (floors.get(floorId) != null) {
                                            Track item = new Track();
                                            item.setX(x);
                                            item.setY(y);
                                            item.setFloorId(floorId);
                                            checkList.add(item);
                                        }
                                    } catch (NumberFormatException e) {
                                        LogHelper.d("[PersistMgr]", TextUtil.stackTraceToString(e));
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    LogHelper.d("[PersistMgr]", TextUtil.stackTraceToString(e));
                }

                // Floors without any point get no entry, so getPointCheckListMap().get(id) returns
                // null for them.
                if (checkList.size() > 0) {
                    pointCheckList.put(floor.getId(), checkList);
                }
            }

            if (poss.size() > 0) {
                // Re-indexes the merged POS by their own id; two POS with the same id keep
                // whichever comes later in iteration.
                for (POS pos : poss.values()) {
                    posBy.put(pos.getId(), pos);
                }
            }
        }

        // Waits for an apply in progress, so the later mall is the one that stays.
        if (dataLock.acquire(true)) {
            try {
                currMall = mall;
                if ( mall.getMallOutline()!=null ){
                    currMall.setMallOutline(mall.getMallOutline());
                }
                // The tables, ratio and mall are assigned together; beaconsByAddress becomes the
                // empty map built above.
                mFloorLevelMap = floorLevelMap;
                mallRatio = ratio;
                shopsById = shops;
                posBySn = poss;
                posById = posBy;
                beaconsByAddress = beacons;
                pointCheckLists = pointCheckList;
            } catch (Exception e) {
                LogHelper.w("[PersistMgr]", TextUtil.stackTraceToString(e));
            } finally {
                dataLock.release();
            }
        }
        // Marks data as loaded after the assignment block has run or been skipped.
        dataLoaded = true;
    }

    /**
     * 返回目标id和mask的商场信息文件名
     */
    private static String formatMallFileName(int mallId, int mask) {
        // Mask as eight uppercase hex digits, then the mall id. For example, mask 0x1F and mall 42
        // give "0000001F-42.m". Files are saved with an "IDS-" prefix, and the lookup matches them
        // by this suffix.
        return String.format("%08X-%d" + ".m", mask, mallId);
    }

    /**
     * 某文件名是否指定后缀
     */
    private static boolean isFileWithSuffix(File file, String suffix) {
        // Only regular files can match; a directory whose name ends in the suffix returns false.
        boolean result = false;
        if (file != null && file.getName() != null) {
            if (file.isFile() && file.getName().endsWith(suffix)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Reads the first line only, decodes it with DataCodec into bytes and deserializes those with
     * MessagePack. This mirrors how initByMallId writes the file. A decode failure returns null,
     * and any exception is logged and returns whatever was built so far.
     */
    private static Mall readMallFile(String filePath) {
        Mall malldata = null;
        try (BufferedReader br = new BufferedReader(new FileReader(filePath))) {
            String strdata = br.readLine();

            byte[] data = DataCodec.decodeBytes(strdata);
            if (data == null) {
                return null;
            }
            malldata = MessagePackUtil.deserialize(data, Mall.class);
            if (malldata == null) {
                return null;
            }
        } catch (Exception e) {
            LogHelper.e("[PersistMgr]", TextUtil.stackTraceToString(e));
        }

        return malldata;
    }

    private static String wdBeaconFilePath() {
        // Fixed file name with a ".b" suffix appended directly to rootPath; one file holds the
        // beacon list for all malls.
        return SdkDirectory.rootPath + "823db47b-5981-4256-94f8-baff73a2f4e3" + ".b";
    }

    /**
     * Returns the file name after loading a non-empty map into wdBeaconList, or null when the file
     * is missing. A file that decodes to nothing or to an empty map is deleted, and null is
     * returned.
     */
    public String getWdBeaconListLocally() {
        String workBeaconFileName = null;

        File localBeaconFile = new File(wdBeaconFilePath());
        if (localBeaconFile.exists() && localBeaconFile.isFile()) {
            // 如果有效就加载进来,无效就删除
            HashMap<Integer, WdBeacon> wdBeaconMap = readWdBeaconMap(localBeaconFile.getAbsolutePath());
            if (wdBeaconMap != null && wdBeaconMap.size() > 0) {
                wdBeaconList = wdBeaconMap;
                workBeaconFileName = localBeaconFile.getName();
            } else {
                localBeaconFile.delete();
                return null;
            }
        }
        return workBeaconFileName;
    }

    /**
     * The file holds one line: JSON encoded with DataCodec, as written by downloadWdBeaconList.
     * Read or parse errors are logged and give null.
     */
    private HashMap<Integer, WdBeacon> readWdBeaconMap(String filePath) {
        HashMap<Integer, WdBeacon> result = null;
        try (BufferedReader br = new BufferedReader(new FileReader(filePath))) {
            String strdata = br.readLine();

            result = JsonUtil.fromJson(DataCodec.decodeString(strdata), new TypeReference<HashMap<Integer, WdBeacon>>() {
            });
        } catch (Exception e) {
            LogHelper.e("[PersistMgr]", TextUtil.stackTraceToString(e));
        }

        return result;
    }

    public HashMap<Integer, WdBeacon> getCurrWdBeaconList() {
        return wdBeaconList;
    }


    /**
     * Success with a non-empty map replaces wdBeaconList, caches it to the ".b" file and calls
     * onResult. An empty map or any other status except -3 gives no callback. Status -3 deletes
     * the ".m" mall files, not this cache, and calls onDone.
     */
    public void downloadWdBeaconList(boolean clear, final DataCallback<HashMap<Integer, WdBeacon>> callback) {
        new WdBeaconsRequest(MallNames.defaultMallName()).execute(clear, new ResultCallback() {
            @Override
            public void onResult(int status, String desc, Serializable data) {
                LogHelper.i("[PersistMgr]", "(List WdBeacons)" + desc);
                if (status == ApiResult.STATUS_SUCCESS && data != null) {
                    HashMap<Integer, WdBeacon> wdBeaconMap = (HashMap<Integer, WdBeacon>) data;
                    LogHelper.i("[PersistMgr]", "(List WdBeacons)" + wdBeaconMap.size());
                    if (wdBeaconMap.size() > 0) {
                        wdBeaconList = wdBeaconMap;
                        String dataString = JsonUtil.toJson(wdBeaconMap);
                        LocalCache.getInstance().saveFile(wdBeaconFilePath(), DataCodec.encode(dataString));
                        if (callback !=null){ callback.onResult(wdBeaconMap); }
                    }
                } else if (status == -3) {
                    File directory = new File(SdkDirectory.rootPath);
                    if (directory.exists() && directory.isDirectory()) {
                        File[] files = directory.listFiles();
                        if (files != null && files.length > 0) {
                            for (File file : files) {
                                if (isFileWithSuffix(file, ".m")) {
                                    file.delete();
                                }
                            }
                        }
                    }
                    if (callback != null) {
                        callback.onDone();
                    }
                }
            }
        });
    }

    /**
     * One ad plan file per mall, e.g. mall 42 gives "IDS-42.a" under rootPath.
     */
    private static String adPlanFilePath(int MallId) {
        return SdkDirectory.rootPath + "IDS-" + MallId + ".a";
    }

    public HashMap<Integer, AdPlan> getCurrAdPlanList() {
        return adPlanList;
    }

    /**
     * Same contract as getWdBeaconListLocally, per mall: the file name on success, null and the
     * file deleted when it is empty or unreadable, null when it is absent.
     */
    public String getAdPlanListLocally(int MallId) {
        String workAdPlanFileName = null;
        File localAdPlanFile = new File(adPlanFilePath(MallId));
        if (localAdPlanFile.exists() && localAdPlanFile.isFile()) {
            // 如果有效就加载进来,无效就删除
            HashMap<Integer, AdPlan> adPlanMap = readAdPlanMap(localAdPlanFile.getAbsolutePath());
            if (adPlanMap != null && adPlanMap.size() > 0) {
                adPlanList = adPlanMap;
                workAdPlanFileName = localAdPlanFile.getName();
            } else {
                localAdPlanFile.delete();
                return null;
            }
        }
        return workAdPlanFileName;
    }

    private HashMap<Integer, AdPlan> readAdPlanMap(String filePath) {
        HashMap<Integer, AdPlan> result = null;
        try (BufferedReader br = new BufferedReader(new FileReader(filePath))) {
            String strData = br.readLine();

            result = JsonUtil.fromJson(DataCodec.decodeString(strData), new TypeReference<HashMap<Integer, AdPlan>>() {
            });
        } catch (Exception e) {
            LogHelper.e("[PersistMgr]", TextUtil.stackTraceToString(e));
        }

        return result;
    }

    /**
     * Same flow as downloadWdBeaconList, but it caches into the per-mall ".a" file named by
     * adPlanFilePath(MallId).
     */
    public void downloadAdPlanList(boolean clear, final DataCallback<HashMap<Integer, AdPlan>> callback, int MallId) {
        new AdPlansRequest(MallNames.getMallName(MallId), MallId).execute(clear, new ResultCallback() {
            @Override
            public void onResult(int status, String desc, Serializable data) {
                LogHelper.i("[PersistMgr]", desc + "(List AdPlans)");
                if (status == ApiResult.STATUS_SUCCESS && data != null) {
                    HashMap<Integer, AdPlan> adPlanMap = (HashMap<Integer, AdPlan>) data;
                    if (adPlanMap.size() > 0) {
                        adPlanList = adPlanMap;
                        String dataString = JsonUtil.toJson(adPlanMap);
                        LocalCache.getInstance().saveFile(adPlanFilePath(MallId), DataCodec.encode(dataString));
                        if (callback != null) {
                            callback.onResult(adPlanMap);
                        }
                    }
                } else if (status == -3) {
                    File directory = new File(SdkDirectory.rootPath);
                    if (directory.exists() && directory.isDirectory()) {
                        File[] files = directory.listFiles();
                        if (files != null && files.length > 0) {
                            for (File file : files) {
                                if (isFileWithSuffix(file, ".m")) {
                                    file.delete();
                                }
                            }
                        }
                    }

                    if (callback != null) {
                        callback.onDone();
                    }
                }
            }
        });
    }

    /**
     * Scans floors in map order and stops at the first floor whose POI map holds the id, even when
     * that POI has no shop, so later floors are not searched.
     */
    public Shop getShopByPoiId(int poiId) {
        Shop shop = null;

        if (currMall != null && currMall.getL() != null) {
            for (Floor floor : currMall.getL().values()) {
                if (floor.getPois() != null) {
                    if (floor.getPois().containsKey(poiId)) {
                        int shopId = floor.getPois().get(poiId).getShopId();
                        if (shopId > 0 && shopsById.containsKey(shopId)) {
                            shop = shopsById.get(shopId);
                        }
                        break;
                    }
                }
            }
        }

        return shop;
    }

    public float getMallRatio() {
        return mallRatio;
    }

    public HashMap<Integer, List<Track>> getPointCheckListMap() {
        return pointCheckLists;
    }

    /**
     * Adds mask to currMask when it brings new bits, and clears needUpdate when currMask | mask
     * covers requestedMask. Example: currMask 0x3, requestedMask 0x7, mask 0x4 gives a full write
     * and currMask 0x7. With mask 0x1 nothing changes.
     */
    private void applyMask(int mask) {
        if (maskLock.acquire(true)) {
            if ((mask & ~currMask) > 0) {
                boolean maskDone = ((requestedMask & ~(currMask | mask)) <= 0);
                if (maskDone) {
                    needUpdate = false;
                }
                LogHelper.i("[PersistMgr]", "Done Mask Write - " +
                        (maskDone ? "Full" : "Part") + ". " +
                        String.format("Mask:0x%08X->0x%08X(->0x%08X)",
                                currMask, currMask | mask, (currMask | mask | requestedMask)));

                currMask |= mask;
            }

            maskLock.release();
        }
    }

    //初始化类
    public void initMall(DataCallback<Mall> callback, Mall data) {
        if (data != null) {
            applyMall(data);
            if (callback != null) {
                callback.onResult(data);
            }
        } else {
            if (callback != null) {
                callback.onDone();
            }
        }
    }

    public void initByMallId(DataCallback<Mall> callback, int mallId) {
        initByMallId(callback, mallId, MallDataMask.DEFAULT.getValue());
    }

    /**
     * Example: requestedMask 0x1, currMask 0x1, mallMask 0x3: bit 0x2 is new to both, so
     * needUpdate becomes true and the target is 0x3. With mallMask 0x1 the target stays 0x1. If
     * maskLock is not acquired, the target is 0 and no server request is made.
     */
    public void initByMallId(final DataCallback<Mall> callback, final int mallId, final int mallMask) {
        // 获取要求的mask，如果，要求的商场ID或商场Mask和当前使用的不一致，等待后续处理
        int unionMask = 0;
        if (maskLock.acquire(true)) {
            unionMask = requestedMask;

            if ((mallMask & ~currMask) > 0 && (mallMask & ~requestedMask) > 0) {
                needUpdate = true;
                unionMask |= mallMask;
            }
            LogHelper.i("[PersistMgr]", String.format("Mask:0x%08X + 0x%08X = 0x%08X, NeedUpdate:%b", requestedMask, mallMask, unionMask, needUpdate));
            requestedMask = unionMask;

            maskLock.release();
        }

        // The target is the whole union of requests, not just mallMask, so files and downloads are
        // keyed by everything asked for so far.
        final int targetMask = unionMask;

        // Serializes the choice between reuse, local file and download, so two initByMallId calls
        // do not scan and apply files at the same time.
        if (loadLock.acquire(true)) {
            try {
                // 商场数据有效，且mask必须包含所需要的mask
                if (isMallDataValid() && currMall.getId() == mallId && !needUpdate && (targetMask & ~currMask) == 0) {
                    LogHelper.i("[PersistMgr]", String.format("Reuse the mall data - %d, mallMask: curr:0x%08X, req:0x%08X", currMall.getId(), currMask, targetMask));
                    if (callback != null) {
                        callback.onResult(currMall);
                    }
                } else {
                    // 声明，如果搜索出来的mall为空，就走完正常的渠道，直接从网络请求文件
                    String foundFileName = null;
                    final int targetMallId = mallId;

                    try {
                        // 先检查有没有本地文件可以用
                        // 版本一致的话就用本地文件；
                        // 版本不同就下载新文件；
                        // 有多余的文件就删除
                        final PersistMgr inst = PersistMgr.getInstance();
                        // 检查目录下最近的一个文件(都只保留一个文件)
                        File directory = new File(SdkDirectory.rootPath);
                        if (directory.exists() && directory.isDirectory()) {
                            // Lists only files whose names end in the target mall and mask, e.g.
                            // "0000001F-42.m"; files of other masks are left alone.
                            File[] files = directory.listFiles(new FileFilter() {
                                @Override
                                public boolean accept(File pathname) {
                                    return isFileWithSuffix(pathname, formatMallFileName(targetMallId, targetMask));
                                }
                            });
                            if (files != null && files.length > 0) {
                                // 按修改时间倒序排列
                                List<File> fileList = Arrays.asList(files);
                                // Sorts by last-modified time, newest first.
                                Collections.sort(fileList, new Comparator() {
                                    @Override
                                    public int compare(Object o1, Object o2) {
                                        File file1 = (File) o1;
                                        File file2 = (File) o2;
                                        return file1.lastModified() < file2.lastModified() ? 1 : -1;
                                    }
                                });

                                // 排列后最新的文件在第一个，使用之，且删除其他所有的文件(不管版本是否一致)
                                File file;
                                // Keeps the newest file and deletes the rest. The list from
                                // Arrays.asList allows set, so nulling slot 0 spares that file in
                                // the loop.
                                file = fileList.get(0);
                                fileList.set(0, null);
                                for (File fileToDelete : fileList) {
                                    if (fileToDelete != null) {
                                        fileToDelete.delete();
                                    }
                                }

                                // The file's mall is applied only when its id matches and it has
                                // at least one floor; otherwise found stays false and the server
                                // copy is awaited.
                                Mall data = readMallFile(file.getAbsolutePath());
                                if (data != null &&
                                        data.getId() == targetMallId) {
                                    if (data.getId() > 0 &&
                                            data.getL() != null &&
                                            data.getL().size() > 0) {
                                        inst.applyMall(data);
                                        foundFileName = file.getName();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogHelper.e("[PersistMgr]", TextUtil.stackTraceToString(e));
                    }

                    //如果没有本地,之前会处理为null
                    final boolean found = foundFileName != null && currMall != null;
                    if (found) {
                        LogHelper.i("[PersistMgr]", "Load from HD " +
                                (PersistMgr.getInstance().isMallDataValid() ? "Success" : "Fail") + ". " +
                                String.format("Mask:0x%08X", targetMask));
                        // The caller gets the local mall first, and only afterwards is the target
                        // mask recorded.
                        if (callback != null) {
                            callback.onResult(currMall);
                        }
                        applyMask(targetMask);
                    }

                    final PersistMgr inst = PersistMgr.getInstance();
                    // Handles a mall that came from the server; the data is ignored unless it has
                    // a positive id and at least one floor.
                    final DataCallback<Mall> mallCallback = new DataCallback<Mall>() {
                        @Override
                        public void onResult(Mall data) {
                            if (data != null) {
                                if (data.getId() > 0 && data.getL() != null && data.getL().size() > 0) {
                                    boolean skip = false;
                                    // 如果之前已经应用了毁掉数据，但是新下载来的数据mask不等于要求的数据，就不在应用新数据
                                    if (maskLock.acquire(true)) {
                                        // Skips when requestedMask holds bits outside currMask |
                                        // targetMask, i.e. a later call asked for more than this
                                        // download covers. Example: target 0x3, currMask 0x3,
                                        // requested 0x7 leaves 0x4, so it skips.
                                        skip = ((requestedMask & ~(currMask | targetMask)) > 0);
                                        maskLock.release();
                                    }

                                    // 从网络下载的就用吧
                                    if (!skip || !found) {
                                        applyMall(data);
                                        skip = false;
                                    }

                                    // 如果已经有了本地数据，callback只会返回一次
                                    if (!found) {
                                        if (callback != null) {
                                            callback.onResult(data);
                                        }
                                        applyMask(targetMask);
                                    }

                                    LogHelper.i("[PersistMgr]", "Load from SVR " +
                                            (PersistMgr.getInstance().isMallDataValid() ? "Success" : "Fail") +
                                            (skip ? "(skip)" : "(done)") + ". " +
                                            String.format("Mask:0x%08X", targetMask));
                                }
                            }
                        }

                        @Override
                        public void onDone() {
                            // onDone reaches the caller only when no local mall was delivered.
                            if (!found && callback != null) {
                                callback.onDone();
                            }
                        }
                    };

                    // No request is made for a non-positive mall id or an empty target mask; when
                    // nothing local was found, the caller then gets no callback.
                    if (targetMallId > 0 && targetMask != 0) {
                        // 版本号
                        final long version;
                        // With a local copy, the stored version lets the server answer with
                        // STATUS_FDFS_SKIP; version 0 is sent when there is no local copy.
                        if (found) {
                            version = LocalCache.getInstance().getMallVersion(inst.context, targetMallId, targetMask);
                        } else {
                            version = 0;
                        }
                        // 请求数据文件
                        new MallMaskRequest("", MallNames.getMallName(mallId), targetMallId, targetMask, version).execute(
                                true, new ResultCallback() {
                                    @Override
                                    public void onResult(int status, String desc, Serializable data) {
                                        LogHelper.i("[PersistMgr]", desc + "(Get Mall By Id) " + targetMallId + "," + String.format("Mask:0x%08X", targetMask) + ", " + version + ", status:" + status);
                                        if (status == ApiResult.STATUS_SUCCESS && data != null) {
                                            // File Write Begin
                                            City city = (City) data;
                                            HashMap<Integer, Mall> mallsInfo = (HashMap<Integer, Mall>) city.getMalls();
                                            if (mallsInfo != null) {
                                                Mall mallinfo = mallsInfo.get(targetMallId);
                                                HashMap<Integer, Floor> floors = null;
                                                if (mallinfo != null && (floors = (HashMap<Integer, Floor>) mallinfo.getL()) != null && floors.size() > 0) {
                                                    int shopsCount = 0;
                                                    Collection<Floor> currfloors = mallinfo.getL().values();
                                                    for (Floor floor : currfloors) {
                                                        shopsCount += floor.getG() == null ? 0 : floor.getG().size();
                                                    }
                                                    LogHelper.i("[PersistMgr]",
                                                            String.format("(Program: %s)获取商场信息: %s-%s [%d floors, %d shops]", MallNames.getMallName(mallId),
                                                                    city.getName(), mallinfo.getNm(),
                                                                    currfloors.size(), shopsCount));
                                                    // 写文件
                                                    String fileName = SdkDirectory.rootPath + "IDS-" + (mallinfo != null ? formatMallFileName(mallinfo.getId(), targetMask) : "null");
                                                    try {
                                                        // MessagePack, then DataCodec, which matches what
                                                        // readMallFile decodes.
                                                        String fileValue = DataCodec.encode(MessagePackUtil.serialize(mallinfo));
                                                        LocalCache.getInstance().saveFile(fileName, fileValue);

                                                        // 保存api返回的版本信息到本地(version;...)
                                                        if (desc != null && desc.contains(";")) {
                                                            LocalCache cache = LocalCache.getInstance();
                                                            Context ctx = inst.context;
                                                            String versionRev = desc.substring(0, desc.indexOf(";"));
                                                            if (ctx != null && targetMallId > 0 && targetMask != 0) {
                                                                SharedPreferences sharedPreferences = ctx.getSharedPreferences("com.renronor.sdk.android", Context.MODE_PRIVATE);
                                                                long rev = 0L;
                                                                try {
                                                                    rev = Long.parseLong(versionRev);
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                                // Synchronizes on the LocalCache singleton while
                                                                // committing.
                                                                synchronized (cache) {
                                                                    sharedPreferences.edit()
                                                                            .putLong(String.format("mall-%d-%d", targetMallId, targetMask), rev)
                                                                            .commit();
                                                                }
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        LogHelper.e("[PersistMgr]", TextUtil.stackTraceToString(e));
                                                    }
                                                    // 通知调用者
                                                    if (mallCallback != null) {
                                                        mallCallback.onResult(mallinfo);
                                                    }
                                                }
                                            }
                                        } else if (status == -3) {
                                            File directory = new File(SdkDirectory.rootPath);
                                            if (directory.exists() && directory.isDirectory()) {
                                                File[] files = directory.listFiles();
                                                if (files != null && files.length > 0) {
                                                    for (File file : files) {
                                                        if (isFileWithSuffix(file, ".m")) {
                                                            file.delete();
                                                        }
                                                    }
                                                }
                                            }
                                            if (mallCallback != null) {
                                                mallCallback.onDone();
                                            }
                                        } else if (status == ApiResult.STATUS_FDFS_SKIP) {
                                            // 已是最新的数据，不需要更新
                                            LogHelper.i("[PersistMgr]", "Already the latest data file");
                                        } else if (mallCallback != null) {
                                            mallCallback.onDone();
                                        }
                                    }
                                });
                    }
                }
            } catch (Exception e) {
                LogHelper.e("[PersistMgr]", TextUtil.stackTraceToString(e));
            } finally {
                // Released in finally, so an exception while loading still lets the next
                // initByMallId in.
                loadLock.release();
            }
        }
    }

    /**
     * Same as initByRssi with the default data mask.
     */
    public void initByRssi(DataCallback<Mall> callback) {
        initByRssi(callback, MallDataMask.DEFAULT.getValue());
    }

    public void initByRssi(final DataCallback<Mall> callback, int mallMask) {
        // A false return from startScan is treated as failure, and the caller gets onDone right
        // away; so does a scan that hears nothing.
        if (!BleScanner.getInstance().startScan(new MallInitOwner(callback, this, mallMask) {
            @Override
            public void onResult(Object data) {
                List<RSSIRecord> allRssi = (List<RSSIRecord>) data;
                if (allRssi != null && allRssi.size() > 0) {
                    // Copies the list before clearing each record's data; the copy is shallow, so
                    // the RSSIRecord objects are still the ones the scanner passed.
                    allRssi = new ArrayList<RSSIRecord>(allRssi);
                    for (RSSIRecord item : allRssi) {
                        item.setData(null);
                    }
                    //异步
                    AsyncRunner.run(new MallInitTask(this,allRssi));
                } else if (callback != null) {
                    // nothing heard ends as a refused scan does
                    callback.onDone();
                }
            }
        }, 1.f)) {
            if (callback != null) {
                callback.onDone();
            }
        }
    }

    // 根据扫描到的信号请求商场ID
    void requestMallIdByRssi(String rssiData, final DataCallback<Integer> callback) {
        if (rssiData != null) {
            new MallIdByRssiRequest(MallNames.defaultMallName(), rssiData).execute(true, new ResultCallback() {
                @Override
                public void onResult(int status, String desc, Serializable data) {
                    LogHelper.i("[PersistMgr]", desc + "(Get MallId By Rssis)" + data);
                    if (status == ApiResult.STATUS_SUCCESS && data != null) {
                        int mallId = (Integer) data;
                        if (callback != null) {
                            callback.onResult(mallId);
                        }
                        return;
                    }
                    if (status == -3) {
                        File directory = new File(SdkDirectory.rootPath);
                        if (directory.exists() && directory.isDirectory()) {
                            File[] files = directory.listFiles();
                            if (files != null && files.length > 0) {
                                for (File file : files) {
                                    if (isFileWithSuffix(file, ".m")) {
                                        file.delete();
                                    }
                                }
                            }
                        }
                    }
                    if (callback != null) {
                        callback.onDone();
                    }
                }
            });
        }
    }

    /**
     * Returns 0 when no mall has been applied or the level is unknown.
     */
    public int getFloorIdByLevel(int level) {
        if (mFloorLevelMap != null && mFloorLevelMap.containsKey(level)) {
            return mFloorLevelMap.get(level);
        }
        return 0;
    }

    /**
     * Nothing is requested when mallId is not positive or callback is null. clear is sent as 1 or
     * 0, and success passes data.toString() to onResult; anything else gives onDone.
     */
    public void loadWebData(final DataCallback<String> callback, int mallId, boolean clear) {
        if ( mallId>0 && callback!=null ) {
            new WebMallRequest(MallNames.getMallName(mallId), mallId,clear==true?1:0)
                    .execute(true, new ResultCallback() {
                        @Override
                        public void onResult(int status, String desc, Serializable data) {
                            LogHelper.i("[PersistMgr]", desc + "(Get Web Mall By Id) Done " + desc);
                            if (status == ApiResult.STATUS_SUCCESS && data!=null) {
                                callback.onResult( data.toString() );
                            } else {
                                callback.onDone();
                            }
                        }
                    });
        }
    }

    /**
     * The first non-null context is kept; later calls do not replace it.
     */
    public void setContext(Context ctx){
        if (context==null) {
            context = ctx;
        }
    }

    /**
     * Returns null before any mall is applied or when the current mall has no ScanInfo.
     */
    public ScanInfo getScanInfo(){
        ScanInfo scanInfo = null;
        if ( currMall!=null && ((scanInfo = currMall.getScanInfo())!=null) ){
            return scanInfo;
        }
        return null;
    }
}
