/*
 * Serializable record of two ints, two longs and two Strings, each with a plain getter and setter,
 * and marked with TypeMarker.
 */
package com.renronor.model.pgm.sec;

import com.renronor.model.pgm.sec.annotation.TypeMarker;

import java.io.Serializable;

@TypeMarker
public class Cg implements Serializable {

    /**
     * Changing this id breaks deserializing instances stored earlier.
     */
    private static final long serialVersionUID = 5924943746381258568L;

    private int id;
    private String cgfqrxm;
    /**
     * Left unset, it reads as 0, the same as id.
     */
    private int bcgdwId;
    /**
     * Both longs default to 0L and have no range checks. Nothing ties fqsj to jssj, so jssj may be
     * set below fqsj.
     */
    private long fqsj;
    private long jssj;
    private String cgjg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCgfqrxm() {
        return cgfqrxm;
    }

    public void setCgfqrxm(String cgfqrxm) {
        this.cgfqrxm = cgfqrxm;
    }

    public int getBcgdwId() {
        return bcgdwId;
    }

    public void setBcgdwId(int bcgdwId) {
        this.bcgdwId = bcgdwId;
    }

    public long getFqsj() {
        return fqsj;
    }

    public void setFqsj(long fqsj) {
        this.fqsj = fqsj;
    }

    public long getJssj() {
        return jssj;
    }

    public void setJssj(long jssj) {
        this.jssj = jssj;
    }

    public String getCgjg() {
        return cgjg;
    }

    public void setCgjg(String cgjg) {
        this.cgjg = cgjg;
    }

}
