/*
 * Serializable record, marked with TypeMarker, made of plain fields with getters and setters.
 * Every double carries a UnitField naming its Unit, and no int does. The class does no conversion
 * or validation and only stores what the setters receive, so range or unit checks fall to whoever
 * fills it. Fields come in runs, several of them an untagged int followed by a tagged double or
 * Strings, and the record ends with jzwssdwId, an int.
 */
package com.renronor.model.pgm.sec;

import com.renronor.model.pgm.sec.annotation.TypeMarker;
import com.renronor.model.pgm.sec.annotation.UnitField;
import com.renronor.model.pgm.sec.type.Unit;

import java.io.Serializable;

@TypeMarker
public class Jgzw implements Serializable {
    /**
     * Keep this id fixed, because changing it makes stored instances of this class fail to
     * deserialize.
     */
    private static final long serialVersionUID = -4565712846495356873L;
    /**
     * Every int starts at 0, every double at 0.0 and every String at null, so an unset value looks
     * the same as a real zero.
     */
    private int id;
    private String jgzwmc;
    private int jgzwlb;
    /**
     * The only long field; it has no unit tag and no range check.
     */
    private long jzri;
    private int syxz;
    private int hzwxx;
    private int nhdj;
    private int jglx;

    /**
     * Tagged Unit.METER, as are sdgd and sdcd below; the three fields after it use Unit.METERSQ.
     */
    @UnitField(unit = Unit.METER)
    private double jzgd;
    @UnitField(unit = Unit.METERSQ)
    private double jzmj;
    @UnitField(unit = Unit.METERSQ)
    private double zdmj;
    @UnitField(unit = Unit.METERSQ)
    private double bzcmj;

    /**
     * A plain int with no tag, followed by a METERSQ double; dxcs and dxcmj below repeat the same
     * pattern.
     */
    private int dscs;
    @UnitField(unit = Unit.METERSQ)
    private double dscmj;
    private int dxcs;
    @UnitField(unit = Unit.METERSQ)
    private double dxcmj;

    /**
     * Both doubles here are tagged Unit.METER.
     */
    @UnitField(unit = Unit.METER)
    private double sdgd;
    @UnitField(unit = Unit.METER)
    private double sdcd;

    private String xfkzswz;

    /**
     * Again an int, a METERSQ double and a String, in that order; aqcksl below is followed by two
     * Strings.
     */
    private int bncsl;
    @UnitField(unit = Unit.METERSQ)
    private double bnczmj;
    private String bncwz;

    private int aqcksl;
    private String aqckwz;
    private String aqckxs;

    private int xfdtsl;
    /**
     * The only field tagged Unit.KILOGRAM.
     */
    @UnitField(unit = Unit.KILOGRAM)
    private double xfdtrnzzl;

    /**
     * Two untagged ints hold whole numbers only, so fractional input has to be rounded before it
     * is set.
     */
    private int rcgzsj;
    private int zdrnrs;

    private String ccwmc;
    private int ccwsl;
    private String ccwxz;
    private String ccwxt;
    /**
     * The only field tagged Unit.METERCUBIC, closing the run of five fields that begin with ccw.
     */
    @UnitField(unit = Unit.METERCUBIC)
    private double ccwrj;

    /**
     * Six Strings with no unit tags, each null until set.
     */
    private String zyyl;
    private String zycp;
    private String pljzwqk;
    private String jzlmt;
    private String xfsspmbzt;
    private String jzpmt;

    /**
     * Ends in Id but is a primitive int, so an unset value reads as 0 rather than null.
     */
    private int jzwssdwId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJgzwmc() {
        return jgzwmc;
    }

    public void setJgzwmc(String jgzwmc) {
        this.jgzwmc = jgzwmc;
    }

    public int getJgzwlb() {
        return jgzwlb;
    }

    public void setJgzwlb(int jgzwlb) {
        this.jgzwlb = jgzwlb;
    }

    public long getJzri() {
        return jzri;
    }

    /**
     * Takes any long, including negatives.
     */
    public void setJzri(long jzri) {
        this.jzri = jzri;
    }

    public int getSyxz() {
        return syxz;
    }

    public void setSyxz(int syxz) {
        this.syxz = syxz;
    }

    public int getHzwxx() {
        return hzwxx;
    }

    public void setHzwxx(int hzwxx) {
        this.hzwxx = hzwxx;
    }

    public int getNhdj() {
        return nhdj;
    }

    public void setNhdj(int nhdj) {
        this.nhdj = nhdj;
    }

    public int getJglx() {
        return jglx;
    }

    public void setJglx(int jglx) {
        this.jglx = jglx;
    }

    public double getJzgd() {
        return jzgd;
    }

    /**
     * Setters for tagged doubles take any value, NaN and negatives included, and never consult the
     * tag.
     */
    public void setJzgd(double jzgd) {
        this.jzgd = jzgd;
    }

    public double getJzmj() {
        return jzmj;
    }

    public void setJzmj(double jzmj) {
        this.jzmj = jzmj;
    }

    public double getZdmj() {
        return zdmj;
    }

    public void setZdmj(double zdmj) {
        this.zdmj = zdmj;
    }

    public double getBzcmj() {
        return bzcmj;
    }

    public void setBzcmj(double bzcmj) {
        this.bzcmj = bzcmj;
    }

    public int getDscs() {
        return dscs;
    }

    public void setDscs(int dscs) {
        this.dscs = dscs;
    }

    public double getDscmj() {
        return dscmj;
    }

    public void setDscmj(double dscmj) {
        this.dscmj = dscmj;
    }

    public int getDxcs() {
        return dxcs;
    }

    public void setDxcs(int dxcs) {
        this.dxcs = dxcs;
    }

    public double getDxcmj() {
        return dxcmj;
    }

    public void setDxcmj(double dxcmj) {
        this.dxcmj = dxcmj;
    }

    public double getSdgd() {
        return sdgd;
    }

    public void setSdgd(double sdgd) {
        this.sdgd = sdgd;
    }

    public double getSdcd() {
        return sdcd;
    }

    public void setSdcd(double sdcd) {
        this.sdcd = sdcd;
    }

    public String getXfkzswz() {
        return xfkzswz;
    }

    public void setXfkzswz(String xfkzswz) {
        this.xfkzswz = xfkzswz;
    }

    public int getBncsl() {
        return bncsl;
    }

    /**
     * Int setters like this one accept negative values, and nothing compares this value with the
     * double or String after it.
     */
    public void setBncsl(int bncsl) {
        this.bncsl = bncsl;
    }

    public double getBnczmj() {
        return bnczmj;
    }

    public void setBnczmj(double bnczmj) {
        this.bnczmj = bnczmj;
    }

    public String getBncwz() {
        return bncwz;
    }

    public void setBncwz(String bncwz) {
        this.bncwz = bncwz;
    }

    public int getAqcksl() {
        return aqcksl;
    }

    public void setAqcksl(int aqcksl) {
        this.aqcksl = aqcksl;
    }

    public String getAqckwz() {
        return aqckwz;
    }

    public void setAqckwz(String aqckwz) {
        this.aqckwz = aqckwz;
    }

    public String getAqckxs() {
        return aqckxs;
    }

    public void setAqckxs(String aqckxs) {
        this.aqckxs = aqckxs;
    }

    /**
     * No link is enforced between this int and the KILOGRAM-tagged double after it.
     */
    public int getXfdtsl() {
        return xfdtsl;
    }

    public void setXfdtsl(int xfdtsl) {
        this.xfdtsl = xfdtsl;
    }

    public double getXfdtrnzzl() {
        return xfdtrnzzl;
    }

    public void setXfdtrnzzl(double xfdtrnzzl) {
        this.xfdtrnzzl = xfdtrnzzl;
    }

    public int getRcgzsj() {
        return rcgzsj;
    }

    public void setRcgzsj(int rcgzsj) {
        this.rcgzsj = rcgzsj;
    }

    public int getZdrnrs() {
        return zdrnrs;
    }

    public void setZdrnrs(int zdrnrs) {
        this.zdrnrs = zdrnrs;
    }

    public String getCcwmc() {
        return ccwmc;
    }

    public void setCcwmc(String ccwmc) {
        this.ccwmc = ccwmc;
    }

    public int getCcwsl() {
        return ccwsl;
    }

    public void setCcwsl(int ccwsl) {
        this.ccwsl = ccwsl;
    }

    public String getCcwxz() {
        return ccwxz;
    }

    public void setCcwxz(String ccwxz) {
        this.ccwxz = ccwxz;
    }

    public String getCcwxt() {
        return ccwxt;
    }

    public void setCcwxt(String ccwxt) {
        this.ccwxt = ccwxt;
    }

    public double getCcwrj() {
        return ccwrj;
    }

    public void setCcwrj(double ccwrj) {
        this.ccwrj = ccwrj;
    }

    public String getZyyl() {
        return zyyl;
    }

    public void setZyyl(String zyyl) {
        this.zyyl = zyyl;
    }

    public String getZycp() {
        return zycp;
    }

    public void setZycp(String zycp) {
        this.zycp = zycp;
    }

    public String getPljzwqk() {
        return pljzwqk;
    }

    public void setPljzwqk(String pljzwqk) {
        this.pljzwqk = pljzwqk;
    }

    public String getJzlmt() {
        return jzlmt;
    }

    public void setJzlmt(String jzlmt) {
        this.jzlmt = jzlmt;
    }

    public String getXfsspmbzt() {
        return xfsspmbzt;
    }

    public void setXfsspmbzt(String xfsspmbzt) {
        this.xfsspmbzt = xfsspmbzt;
    }

    public String getJzpmt() {
        return jzpmt;
    }

    public void setJzpmt(String jzpmt) {
        this.jzpmt = jzpmt;
    }

    public int getJzwssdwId() {
        return jzwssdwId;
    }

    /**
     * The last setter, which like all the others assigns the field directly with no side effects.
     */
    public void setJzwssdwId(int jzwssdwId) {
        this.jzwssdwId = jzwssdwId;
    }

}
