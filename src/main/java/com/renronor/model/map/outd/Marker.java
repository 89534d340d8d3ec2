/*
 * Carries one map marker between layers: a nullable latitude and longitude, a city id, a logo, a
 * type, the nm, keyWords, abbr and addr texts, and a link to some other object held both as the
 * int objId and as the untyped objRef. The class has no logic; callers fill it through the setters
 * and read it back through the getters. Each @Index gives the field's slot when MessagePack packs
 * it, so renumbering the indices changes the packed layout.
 */
package com.renronor.model.map.outd;

import java.io.Serializable;

import org.msgpack.annotation.Index;

public class Marker implements Serializable {

    private static final long serialVersionUID = -8554653408351486859L;

    @Index(0)
    private int id;
    @Index(1)
    private Integer cityId;
    @Index(2)
    private Double lat;
    @Index(3)
    private Double lng;
    @Index(4)
    private String logo;
    @Index(5)
    private Integer type;
    @Index(6)
    private String nm;
    @Index(7)
    private String keyWords;
    @Index(8)
    private String abbr;
    @Index(9)
    private String addr;
    @Index(10)
    private int objId;
    /**
     * objRef is typed Object, so any value can be stored and callers must cast what they read
     * back; nothing here keeps it in step with objId.
     */
    @Index(11)
    private Object objRef;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getNm() {
        return nm;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public Object getObjRef() {
        return objRef;
    }

    public void setObjRef(Object objRef) {
        this.objRef = objRef;
    }

}
