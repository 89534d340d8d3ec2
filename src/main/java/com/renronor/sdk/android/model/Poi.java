/*
 * Serializable point of interest built from a mall, a map floor, a shop and a map POI.
 */
package com.renronor.sdk.android.model;

import com.renronor.model.map.Mall;
import com.renronor.model.map.POI;
import com.renronor.model.map.Shop;

import java.io.Serializable;

/**
 * Poi点：包括名称和类型等
 */

public class Poi implements Serializable {

    private int buildingId;
    private int floorLevel;
    private int poiId;
    private String name;
    private int type;
    private int subtype;
    private float x;
    private float y;


    public int getBuildingId() {
        return buildingId;
    }

    public int getFloorLevel() {
        return floorLevel;
    }

    public int getPoiId() {
        return poiId;
    }

    public String getName() {
        return name;
    }

    //暂时无用
    public int getType() {
        return 0;
    }

    //暂时无用
    public int getSubtype() {
        return 0;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * Each field comes from one source: the building id from the mall, the level from the floor,
     * the id and name from the shop, and the coordinates from the POI. Type and subtype are fixed
     * at 0.
     */
    Poi(Mall mall, com.renronor.model.map.Floor floor, Shop shop, POI poi) {
        this.buildingId = mall.getId();
        this.floorLevel = floor.getLevel();
        this.poiId = shop.getId();
        this.type = 0;
        this.subtype = 0;
        this.name = shop.getNm();
        this.x = poi.getX();
        this.y = poi.getY();

    }
}
