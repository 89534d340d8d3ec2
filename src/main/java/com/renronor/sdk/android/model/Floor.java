/*
 * Builds a serializable floor from a map floor, keeping its building id, level, name and a
 * read-only set of Poi objects. A POI is kept only when its shop id resolves to a shop on the same
 * floor whose type is STR or PICON.
 */
package com.renronor.sdk.android.model;

import com.renronor.model.map.Mall;
import com.renronor.model.map.POI;
import com.renronor.model.map.Shop;
import com.renronor.model.map.type.ShapeType;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 楼层：包括名称，楼层下的poi信息。
 */

public class Floor implements Serializable {

    private int buildingId;
    private int floorLevel;
    private String name;
    private Set<Poi> poiSet;

    public int getBuildingId() {
        return buildingId;
    }

    public int getFloorLevel() {
        return floorLevel;
    }

    public String getName() {
        return name;
    }

    public Set<Poi> getPoiSet() {
        return poiSet;
    }

    Floor(Mall mall, com.renronor.model.map.Floor floor){
        this.buildingId = floor.getMallId();
        this.floorLevel = floor.getLevel();
        this.name = floor.getNm();

        Set<Poi> pois = new HashSet<>();

        Map<Integer, POI> floorPoi = floor.getPois();

        // A floor without a POI map yields an empty, read-only set.
        if (floorPoi == null) {
            floorPoi = new HashMap<>();
        }
        Collection<POI> pois0 = floorPoi.values();
        for (POI poi : pois0){
            // Looks the shop up by the POI's shop id in the floor's own shop map. POIs with no
            // matching shop, or with a shop of another type, are dropped.
            Shop shop = floor.getG().get(poi.getShopId());
            if (shop != null && (shop.getT() == ShapeType.STR.getValue() || shop.getT() == ShapeType.PICON.getValue()))
                pois.add(new Poi(mall, floor, shop, poi));
        }
        this.poiSet = Collections.unmodifiableSet(pois);
    }
}
