/*
 * Holds a numbered point with a floor id and three float coordinates. The @Index values 0 to 4 fix
 * its MessagePack field order, and subclasses such as Track and POFS continue from 5. The two copy
 * methods differ: setPoint2D copies coordinates and floor from any point, while sync copies them
 * only when the ids match. equals and hashCode use all five fields and the exact runtime class.
 */
package com.renronor.model.map;

import java.io.Serializable;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

@MessagePackMessage
public class Point2D implements Serializable {

	private static final long serialVersionUID = 8060568780629134602L;

    @Index(0)
    private int id;

    @Index(1)
    private int floorId;

    @Index(2)
    private float x;

    @Index(3)
    private float y;

    @Index(4)
    private float z;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFloorId() {
        return floorId;
    }

    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getZ() {
        return z;
    }

    public void setZ(float z) {
        this.z = z;
    }

    /**
     * Leaves id unchanged and does nothing on null, so a point can take another point's position
     * while keeping its own id.
     */
    public void setPoint2D(Point2D _point) {
        if(_point != null) {
            this.setX(_point.getX());
            this.setY(_point.getY());
            this.setZ(_point.getZ());
            this.setFloorId(_point.getFloorId());
        }
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        // Using getClass rather than instanceof means a Track or POFS is never equal to a plain
        // Point2D with the same fields.
        if(o == null || getClass() != o.getClass()) {
            return false;
        }

        Point2D that = (Point2D)o;

        if(this.floorId != that.floorId) {
            return false;
        }
        if(this.id != that.id) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and treats 0.0f as different from -0.0f.
        if(Float.compare(that.x, x) != 0) {
            return false;
        }
        if(Float.compare(that.y, y) != 0) {
            return false;
        }
        if(Float.compare(that.z, z) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + floorId;
        // Both 0.0f and -0.0f hash as 0 here.
        result = 31 * result + (x != 0.0f ? Float.floatToIntBits(x) : 0);
        result = 31 * result + (y != 0.0f ? Float.floatToIntBits(y) : 0);
        result = 31 * result + (z != 0.0f ? Float.floatToIntBits(z) : 0);
        return result;
    }

    /**
     * Copies the coordinates and floor from the given point if it has the same id.
     */
    public void sync(Point2D point) {
        if(point != null && point.id == this.id) {
            this.x = point.x;
            this.y = point.y;
            this.z = point.z;

            this.floorId = point.floorId;
        }
    }

}
