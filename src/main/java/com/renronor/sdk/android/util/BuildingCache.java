/*
 * Loads buildings by mall id through the DataCache state machine and caches each as a pair of the
 * SDK Building and the raw Mall. Downloads go through MallMaskAction with the current mask, and
 * cache files hold the Mall in MessagePack form. Both reading a file and downloading end in
 * toDataPair, so the Building is always rebuilt from the Mall.
 */
package com.renronor.sdk.android.util;

import com.renronor.model.dat.type.MallDataMask;
import com.renronor.model.map.City;
import com.renronor.model.map.Mall;
import com.renronor.sdk.android.codes.ResultCallback;
import com.renronor.sdk.android.model.Building;
import com.renronor.sdk.android.model.BuildingFactory;
import com.renronor.sdk.android.model.Pair;
import com.renronor.sdk.android.util.action.MallMaskAction;
import com.renronor.util.android.LogHelper;

import java.io.IOException;
import java.io.Serializable;

public class BuildingCache extends DataCache<Integer, BuildingCache.DataPair>{

    /**
     * Single shared instance; loadMall routes every request through it, so all callers share one
     * entry per mall id.
     */
    private static BuildingCache instance = new BuildingCache();

    private BuildingCache() {
        super("mall", ".msg");
    }

    public interface Listener extends DataCache.Listener<DataPair> {

    }

    public static class DataPair extends Pair<Building, Mall> {
        public DataPair(Building building, Mall mall) {
            super(building, mall);
        }
    }

    public static void loadMall(int mallId, Listener listener) {
        instance.loadData(mallId, listener);
    }

    /**
     * Used only by downloads that start after it is set; buildings already loaded, or later read
     * from a file, are unaffected.
     */
    private int mask = MallDataMask.DEFAULT.getValue();

    public void setMask(int mask){
        this.mask = mask;
    }

    private static DataPair toDataPair(Mall mall) {
        Building building = BuildingFactory.create(mall);
        return new DataPair(building, mall);
    }


    @Override
    protected DataPair downloadSync(Integer mallId) {
        // The one-element array lets the anonymous callback store its result. The null check below
        // only sees a result that was delivered before execute returned.
        final Mall[] mall = {null};
        new MallMaskAction(mallId, mask, 0L).execute(false, new ResultCallback() {
            @Override
            public void onResult(int code, String msg, Serializable data) {
                if (code == 0) {
                    City city = (City)data;
                    // Success data is a map City, and the mall is looked up in its malls map by
                    // id. A missing mall leaves null, which the cache treats as a failed download.
                    mall[0] = city.getMalls().get(mallId);
                }
            }
        });

        if (mall[0] == null) {
            return null;
        }

        return toDataPair(mall[0]);
    }

    @Override
    protected DataPair readFileSync(Integer mallId, String fileName) {
        try {
            // Any IOException returns null, after which DataCache deletes the file and downloads
            // again.
            Mall m = FileUtil.readMessagePackFromInternalFile(context, Mall.class, fileName);
            LogHelper.v("BuildingCache", "readFileSync succeeded! mall " + m.getNm());
            return toDataPair(m);
        } catch (IOException e) {
            LogHelper.v("BuildingCache", "readFileSync failed! mall");
        }
        return null;
    }

    @Override
    protected boolean saveFileSync(Integer mallId, DataPair data, String fileName) {
        try {
            // Only the raw Mall is written, since the Building is rebuilt from it on read.
            FileUtil.writeMessagePackToInternalFile(context, data.second, fileName);
            LogHelper.v("BuildingCache", "saveFileSync succeeded! mall " + data.second.getNm());
            return true;
        } catch (IOException e) {
            LogHelper.v("BuildingCache", "saveFileSync failed! mall");
            return false;
        }
    }

    @Override
    protected boolean deleteFileSync(Integer mallId, String fileName) {
        FileUtil.deleteCacheFile(context, fileName);
        return true;
    }
}
