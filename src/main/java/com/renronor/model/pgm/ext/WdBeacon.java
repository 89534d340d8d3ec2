/*
 * Serializable bean for one beacon record: two int fields, id and posId, and eight String fields.
 * Each has a getter and setter with no validation or cross-field logic.
 */
package com.renronor.model.pgm.ext;

import java.io.Serializable;

public class WdBeacon implements Serializable {
    /**
     * A change here breaks reading stored instances of this class and of subclasses such as
     * RtBeacon, even though they keep their own version ids.
     */
    private static final long serialVersionUID = -5259714627398847584L;
    /**
     * The int fields default to 0, so an unset id or posId cannot be told apart from a real 0.
     */
    private int id;
    /**
     * String fields default to null, so their getters return null until a setter has run.
     */
    private String mac;
    private String beaconid;
    private String beacon_type;
    private String wd_build_id;
    private String pname;
    private String wd_floor_id;
    private String wd_store_id;
    private String sname;
    private int posId;
    
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getMac() {
        return mac;
    }
    public void setMac(String mac) {
        this.mac = mac;
    }
    public String getBeaconid() {
        return beaconid;
    }
    public void setBeaconid(String beaconid) {
        this.beaconid = beaconid;
    }
    public String getBeacon_type() {
        return beacon_type;
    }
    public void setBeacon_type(String beacon_type) {
        this.beacon_type = beacon_type;
    }
    public String getWd_build_id() {
        return wd_build_id;
    }
    public void setWd_build_id(String wd_build_id) {
        this.wd_build_id = wd_build_id;
    }
    public String getPname() {
        return pname;
    }
    public void setPname(String pname) {
        this.pname = pname;
    }
    public String getWd_floor_id() {
        return wd_floor_id;
    }
    public void setWd_floor_id(String wd_floor_id) {
        this.wd_floor_id = wd_floor_id;
    }
    public String getWd_store_id() {
        return wd_store_id;
    }
    public void setWd_store_id(String wd_store_id) {
        this.wd_store_id = wd_store_id;
    }
    public String getSname() {
        return sname;
    }
    public void setSname(String sname) {
        this.sname = sname;
    }
    public int getPosId() {
        return posId;
    }
    public void setPosId(int posId) {
        this.posId = posId;
    }
    
}
