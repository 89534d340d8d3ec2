/*
 * Extends WdBeacon with four more String fields, all null until set. Because the parent is
 * Serializable, these fields serialize alongside the inherited ones.
 */
package com.renronor.model.pgm.ext;

public class RtBeacon extends WdBeacon {
    /**
     * This subclass has its own version id, separate from WdBeacon's, and it is checked when
     * instances of this subclass are deserialized.
     */
    private static final long serialVersionUID = 2384141472577890006L;
    /**
     * PN 现场对应外设的ID
     */
    private String pid;
    /**
     * PN 现场对应外设的backID
     */
    private String bunkid;
    /**
     * PN 现场对应外设的空间ID
     */
    private String sid;
    /**
     * PN 现场对应外设是否动态POI
     */
    private String poi_dy;
    public String getPid() {
        return pid;
    }
    public void setPid(String pid) {
        this.pid = pid;
    }
    public String getBunkid() {
        return bunkid;
    }
    public void setBunkid(String bunkid) {
        this.bunkid = bunkid;
    }
    public String getSid() {
        return sid;
    }
    public void setSid(String sid) {
        this.sid = sid;
    }
    public String getPoi_dy() {
        return poi_dy;
    }
    public void setPoi_dy(String poi_dy) {
        this.poi_dy = poi_dy;
    }
}
