/*
 * Loads the list of cities through the DataCache state machine under a single key taken from
 * LicenseUtil. It caches a pair of converted SDK cities and the raw map cities. Downloads use
 * ListCityMallsAction and cache files hold the raw cities as JSON. Both paths convert through
 * CityFactory, so the SDK list always matches the stored one.
 */
package com.renronor.sdk.android.util;

import com.renronor.model.map.City;
import com.renronor.sdk.android.codes.ResultCallback;
import com.renronor.sdk.android.model.CityFactory;
import com.renronor.sdk.android.model.Pair;
import com.renronor.sdk.android.util.action.ListCityMallsAction;
import com.renronor.util.android.LogHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityCache extends DataCache<String, CityCache.DataPair>{


    private static CityCache instance = new CityCache();

    private CityCache() {
        super("city", ".json");
    }

    public interface Listener extends DataCache.Listener<DataPair> {

    }

    /**
     * First holds the SDK cities handed to callers; second holds the map cities that are saved to
     * file.
     */
    public static class DataPair extends Pair<List<com.renronor.sdk.android.model.City>, List<City>> {

        public DataPair(List<com.renronor.sdk.android.model.City> city, List<City> city1) {
            super(city, city1);
        }
    }

    public static void loadCity(Listener listener) {
        // The license string is the cache id, so the file name is city_cache_, then that string,
        // then .json.
        instance.loadData(LicenseUtil.getLicense(), listener);
    }

    private static DataPair toDataPair(List<com.renronor.model.map.City> citys) {
        List<com.renronor.sdk.android.model.City> cities = CityFactory.convert(citys);
        return new DataPair(cities, citys);
    }

    @Override
    protected DataPair downloadSync(String thirdMark) {
        // The holder gives the anonymous callback somewhere to store the list. A null list after
        // execute means no successful result arrived, and the cache marks the entry failed.
        final CityHolder cityHolder = new CityHolder();

        new ListCityMallsAction().execute(false, new ResultCallback() {
            @Override
            public void onResult(int code, String msg, Serializable data) {
                if (code == 0) {
                    cityHolder.cities = (ArrayList<City>) data;
                }
            }
        });

        if (cityHolder.cities == null) {
            return null;
        }

        return toDataPair(cityHolder.cities);
    }

    @Override
    protected DataPair readFileSync(String thirdMark, String fileName) {
        try {
            // A null array from the parse makes citys.length throw. The NullPointerException catch
            // turns that into a failed read, so the file is deleted and a download follows.
            City[] citys = FileUtil.jsonFile2Bean(context, fileName, City[].class);

            LogHelper.v("CityCache", "readFileSync succeeded! cities " + citys.length);
            return toDataPair(Arrays.asList(citys));
        } catch (IOException | NullPointerException e) {
            LogHelper.v("CityCache", "readFileSync failed! cities");
        }
        return null;
    }

    @Override
    protected boolean saveFileSync(String thirdMark, DataPair data, String fileName) {
        try {
            // Writes the raw map cities rather than the converted ones, so a later read can
            // convert them again.
            FileUtil.jsonBean2File(context, fileName, data.second);
            LogHelper.v("CityCache", "saveFileSync succeeded! cities " + data.second.size());
            return true;
        } catch (IOException  e) {
            LogHelper.v("CityCache", "saveFileSync failed! cities");
            return false;
        }
    }

    @Override
    protected boolean deleteFileSync(String thirdMark, String fileName) {
        FileUtil.deleteCacheFile(context, fileName);
        return true;
    }

    public final static class CityHolder {
        private List<City> cities;
    }

}
