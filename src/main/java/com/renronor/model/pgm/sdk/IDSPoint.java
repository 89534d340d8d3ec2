package com.renronor.model.pgm.sdk;

import java.io.Serializable;

/**
 * IDSPoint: a geographic point, x is the longitude and y the latitude
 */
public class IDSPoint implements Serializable {
    /**
     * 序列化标记
     */
    private static final long serialVersionUID = -2183358416702245617L;

    /**
     * Boxed and unchecked: either may be null, and no range is enforced for longitude (x) or
     * latitude (y).
     */
    private Double x;
    private Double y;

    /**
     * @return  Double
     */
    public Double getX() {
        return x;
    }

    /**
     * @param  x  x
     */
    public void setX(Double x) {
        this.x = x;
    }

    /**
     * @return  Double
     */
    public Double getY() {
        return y;
    }

    /**
     * @param  y  y
     */
    public void setY(Double y) {
        this.y = y;
    }
}
