/*
 * Serializable record, marked with TypeMarker, of six Strings and four ints with plain getters and
 * setters; nothing is validated or derived.
 */
package com.renronor.model.pgm.sec;

import com.renronor.model.pgm.sec.annotation.TypeMarker;

import java.io.Serializable;

@TypeMarker
public class Jkzx implements Serializable {

    /**
     * Changing this id makes stored instances fail to deserialize.
     */
    private static final long serialVersionUID = -7618549097458537254L;
    private int id;
    private String zxmc;
    private String ssqy;
    private String zxxz;
    private String lxdh;
    private String zxfzrxm;
    private String zxfzrdh;
    /**
     * Held as an int, so an unset value reads as 0.
     */
    private int zxjb;
    /**
     * Both ids are primitive ints that default to 0. Nothing stops either one from equalling id or
     * the other, so a self-reference is stored as given.
     */
    private int sjzxId;
    private int rybfzxId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getZxmc() {
        return zxmc;
    }

    public void setZxmc(String zxmc) {
        this.zxmc = zxmc;
    }

    public String getSsqy() {
        return ssqy;
    }

    public void setSsqy(String ssqy) {
        this.ssqy = ssqy;
    }

    public String getZxxz() {
        return zxxz;
    }

    public void setZxxz(String zxxz) {
        this.zxxz = zxxz;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getZxfzrxm() {
        return zxfzrxm;
    }

    public void setZxfzrxm(String zxfzrxm) {
        this.zxfzrxm = zxfzrxm;
    }

    public String getZxfzrdh() {
        return zxfzrdh;
    }

    public void setZxfzrdh(String zxfzrdh) {
        this.zxfzrdh = zxfzrdh;
    }

    public int getZxjb() {
        return zxjb;
    }

    public void setZxjb(int zxjb) {
        this.zxjb = zxjb;
    }

    public int getSjzxId() {
        return sjzxId;
    }

    public void setSjzxId(int sjzxId) {
        this.sjzxId = sjzxId;
    }

    public int getRybfzxId() {
        return rybfzxId;
    }

    /**
     * Like every setter here, this assigns directly, with no check that the id exists.
     */
    public void setRybfzxId(int rybfzxId) {
        this.rybfzxId = rybfzxId;
    }

}
