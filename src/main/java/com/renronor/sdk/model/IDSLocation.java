/*
 * Serializable location value made of x and y coordinates, a floor id, a place id and a timestamp,
 * with getters, setters and a sync method that overwrites all five fields from another instance.
 */
package com.renronor.sdk.model;

import java.io.Serializable;

/**
 * 宿主位置信息: 坐标(米), 楼层, 场所ID, 时间戳(毫秒)
 */
public class IDSLocation implements Serializable {

    private static final long serialVersionUID = 2739208245157906811L;

    private double x;
    private double y;
    private int floorId;
    private String placeId;
    /**
     * sync copies this unchanged, so an updated location keeps the source's time, not the time of
     * the copy.
     */
    private long timeStamp;

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public int getFloorId() {
        return floorId;
    }

    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Copies every field of the other location; a null location changes nothing.
     */
    public void sync(IDSLocation location) {
        // A null argument is ignored, so callers can pass a location that may be absent; the place
        // id String is shared rather than copied, which cannot matter because String is immutable.
        if (location != null) {
            this.x = location.getX();
            this.y = location.getY();
            this.floorId = location.getFloorId();
            this.placeId = location.getPlaceId();
            this.timeStamp = location.getTimeStamp();
        }
    }
}
