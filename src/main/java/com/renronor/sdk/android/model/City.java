/*
 * Wraps a map City as a serializable city with a name, coordinates and a read-only set holding one
 * Building per mall. requestCity loads the city list through CityCache and passes it to a
 * RequestCallback.
 */
package com.renronor.sdk.android.model;

import com.renronor.model.map.Mall;
import com.renronor.sdk.android.util.CityCache;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 城市信息
 */
public class City implements Serializable {

    private String name;
    private double lng;
    private double lat;
    /**
     * Building does not override equals or hashCode, so this set keeps every building, even two
     * built from equal malls.
     */
    private Set<Building> buildingSet;

    public String getName() {
        return name;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }

    public Set<Building> getBuildingSet() {
        return buildingSet;
    }

    City(com.renronor.model.map.City city) {
        this.name = city.getName();
        this.lng = city.getLng();
        this.lat = city.getLat();

        Collection<com.renronor.model.map.Mall> malls = city.getMalls().values();
        Set<Building> buildings = new HashSet<>();
        for (Mall mall : malls) {
            buildings.add(new Building(mall));
        }
        this.buildingSet = Collections.unmodifiableSet(buildings);
    }


    /**
     * The callback may be null. On success it receives the converted SDK cities, which are the
     * first half of the cached pair.
     */
    public static void requestCity(final RequestCallback<List<City>> callback) {
        CityCache.loadCity(new CityCache.Listener() {
            @Override
            public void onFail() {
                if (callback != null) {
                    callback.onFail();
                }
            }

            @Override
            public void onSucceed(CityCache.DataPair citys) {
                if (callback != null) {
                    callback.onFinish(citys.first);
                }
            }
        });
    }

}
