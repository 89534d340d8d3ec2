/*
 * Mutable serializable bean with three numeric fields, each exposed by a plain getter and setter
 * with no validation, so unset fields read as zero.
 */
package com.renronor.model.pgm.sec;

import java.io.Serializable;

/**
 * 用户信息传输装置信息
 */
public class Yhxxcszz implements Serializable {

    /**
     * Fixed serialization version keeps previously serialized instances readable as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = -2328090940133376010L;

    // **标识符ID
    private int id;
    // **用户信息传输装置的电子地址码
    private long ydz;
    // **隶属部件的标识号
    private int jgzwId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getYdz() {
        return ydz;
    }

    public void setYdz(long ydz) {
        this.ydz = ydz;
    }

    public int getJgzwId() {
        return jgzwId;
    }

    public void setJgzwId(int jgzwId) {
        this.jgzwId = jgzwId;
    }

}
