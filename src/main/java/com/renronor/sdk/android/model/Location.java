/*
 * Mutable floor position made of x and y coordinates plus a floor level, built directly or copied
 * from a Poi.
 */
package com.renronor.sdk.android.model;

import java.io.Serializable;

/**
 * 位置
 */

public class Location implements Serializable{

    private float x;
    private float y;

    private int floorLevel;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getFloorLevel() {
        return floorLevel;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setFloorLevel(int floorLevel) {
        this.floorLevel = floorLevel;
    }
    public Location(float x, float y, int floorLevel) {
        super();
        this.x = x;
        this.y = y;
        this.floorLevel = floorLevel;
    }

    /**
     * Copies the Poi's coordinates and floor level into its own fields, so later setter calls on
     * this Location do not touch the Poi.
     */
    public Location(Poi poi){
        this.x = poi.getX();
        this.y = poi.getY();
        this.floorLevel = poi.getFloorLevel();
    }
}
