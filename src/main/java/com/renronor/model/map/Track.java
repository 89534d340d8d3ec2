/*
 * Extends Point2D with a user id, type, error value, path id and time, adding MessagePack indexes
 * 5 to 9 after the inherited 0 to 4. getPoint2D builds a separate Point2D from the inherited
 * fields, and sync overwrites this track from another one.
 */
package com.renronor.model.map;

import java.io.Serializable;
import java.util.Date;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

@MessagePackMessage
public class Track extends Point2D implements Serializable {

	private static final long serialVersionUID = 5838104622919505902L;

    @Index(5)
    private long userId;

    @Index(6)
    private int type;

    @Index(7)
    private float error;

    @Index(8)
    private int pathId;

    /**
     * 描述此筆資料的時間
     */
    @Index(9)
    private Date trackTime;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getPathId() {
        return pathId;
    }

    public void setPathId(int pathId) {
        this.pathId = pathId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getError() {
        return error;
    }

    public void setError(float error) {
        this.error = error;
    }

    public Date getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(Date trackTime) {
        this.trackTime = trackTime;
    }

    /**
     * Copies id, floor, x and y into a new object; z is not set, so the result's z is 0.
     */
    public Point2D getPoint2D() {
        Point2D p = new Point2D();
        p.setX(this.getX());
        p.setY(this.getY());
        p.setFloorId(this.getFloorId());
        p.setId(this.getId());
        return p;
    }

    public void sync(Track track) {
        if(track != null) {
            // Setting the id first makes the ids match, so the inherited sync always copies
            // coordinates and floor.
            this.setId(track.getId());
            super.sync(track);

            // error is not among the fields copied here.
            this.userId = track.getUserId();
            this.type = track.getType();
            this.pathId = track.getPathId();
            this.trackTime = track.getTrackTime();
        }
    }

}
