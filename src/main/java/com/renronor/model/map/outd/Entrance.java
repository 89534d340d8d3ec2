package com.renronor.model.map.outd;

import java.io.Serializable;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

@MessagePackMessage
public class Entrance implements Serializable {

    private static final long serialVersionUID = 8054769037524343968L;

    /**
     * Latitude and longitude are boxed Double, so either can be null when an entrance has no
     * position.
     */
    @Index(0)
    private Double lat;
    @Index(1)
    private Double lng;
    @Index(2)
    private String name;
    /**
     * Primitive ints here default to zero when never set, so zero cannot be told apart from an
     * unset value.
     */
    @Index(3)
    private int objId;
    @Index(4)
    private int type;
    @Index(5)
    private int subType;
    @Index(6)
    private String description;

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the objId
     */
    public int getObjId() {
        return objId;
    }

    /**
     * @param objId
     *            the objId to set
     */
    public void setObjId(int objId) {
        this.objId = objId;
    }

    /**
     * @return the lat
     */
    public Double getLat() {
        return lat;
    }

    /**
     * @param lat
     *            the lat to set
     */
    public void setLat(Double lat) {
        this.lat = lat;
    }

    /**
     * @return the lng
     */
    public Double getLng() {
        return lng;
    }

    /**
     * @param lng
     *            the lng to set
     */
    public void setLng(Double lng) {
        this.lng = lng;
    }

    /**
     * @return the subType
     */
    public int getSubType() {
        return subType;
    }

    /**
     * @param subType
     *            the subType to set
     */
    public void setSubType(int subType) {
        this.subType = subType;
    }

    /**
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * @param type
     *            the type to set
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description
     *            the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

}
