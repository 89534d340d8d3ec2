/*
 * Serializable record marked with TypeMarker, in which some numeric fields carry a UnitField tag
 * naming a Unit. The class only stores values and never reads the tags itself.
 */
package com.renronor.model.pgm.sec;

import com.renronor.model.pgm.sec.annotation.TypeMarker;
import com.renronor.model.pgm.sec.annotation.UnitField;
import com.renronor.model.pgm.sec.type.Unit;

import java.io.Serializable;

@TypeMarker
public class Hz implements Serializable {
    private static final long serialVersionUID = 530512085603000984L;
    /**
     * All int and double fields start at 0 and all Strings at null until set.
     */
    private int id;

    private int dwid;
    private String qhbw;
    /**
     * A long with no unit tag, stored as given.
     */
    private long qhsj;
    private String qhyy;
    private String bjfsms;
    /**
     * Tagged Unit.METERSQ; the setter accepts any double, including negatives.
     */
    @UnitField(unit = Unit.METERSQ)
    private double ghmj;
    /**
     * Both ints share Unit.REN and, being ints, hold whole numbers only.
     */
    @UnitField(unit = Unit.REN)
    private int swrs;
    @UnitField(unit = Unit.REN)
    private int ssrs;
    /**
     * Tagged Unit.WANYUAN and held as a double.
     */
    @UnitField(unit = Unit.WANYUAN)
    private double ccss;
    private String hzpjgs;
    
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDwid() {
        return dwid;
    }

    public void setDwid(int dwid) {
        this.dwid = dwid;
    }

    public String getQhbw() {
        return qhbw;
    }

    public void setQhbw(String qhbw) {
        this.qhbw = qhbw;
    }

    public long getQhsj() {
        return qhsj;
    }

    public void setQhsj(long qhsj) {
        this.qhsj = qhsj;
    }

    public String getQhyy() {
        return qhyy;
    }

    public void setQhyy(String qhyy) {
        this.qhyy = qhyy;
    }

    public double getGhmj() {
        return ghmj;
    }

    public void setGhmj(double ghmj) {
        this.ghmj = ghmj;
    }

    public int getSwrs() {
        return swrs;
    }

    public void setSwrs(int swrs) {
        this.swrs = swrs;
    }

    public int getSsrs() {
        return ssrs;
    }

    public void setSsrs(int ssrs) {
        this.ssrs = ssrs;
    }

    public double getCcss() {
        return ccss;
    }

    public void setCcss(double ccss) {
        this.ccss = ccss;
    }

    public String getHzpjgs() {
        return hzpjgs;
    }

    public void setHzpjgs(String hzpjgs) {
        this.hzpjgs = hzpjgs;
    }

    /**
     * This getter and setter pair comes after the others but backs bjfsms, which is declared with
     * the other Strings near the top.
     */
    public String getBjfsms() {
        return bjfsms;
    }

    public void setBjfsms(String bjfsms) {
        this.bjfsms = bjfsms;
    }

}
