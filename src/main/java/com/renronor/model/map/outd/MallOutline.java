package com.renronor.model.map.outd;

import java.io.Serializable;
import java.util.List;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

@MessagePackMessage
public class MallOutline implements Serializable {
    private static final long serialVersionUID = 8722424859382041831L;
    @Index(0)
    private int id;
    /**
     * Unlike Entrance, lng and lat here are primitive doubles, so a missing position reads as 0.0
     * rather than null.
     */
    @Index(1)
    private double lng;
    @Index(2)
    private double lat;
    @Index(3)
    private String outline;
    /**
     * The list of entrances is stored by reference; the getter and setter share the caller's list
     * without copying it.
     */
    @Index(4)
    private List<Entrance> entrans;
    @Index(5)
    private int mallId;
    @Index(6)
    private int floorId;

    /**
     * @return the floorId
     */
    public int getFloorId() {
        return floorId;
    }

    /**
     * @param floorId
     *            the floorId to set
     */
    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }

    /**
     * @return the mallId
     */
    public int getMallId() {
        return mallId;
    }

    /**
     * @param mallId
     *            the mallId to set
     */
    public void setMallId(int mallId) {
        this.mallId = mallId;
    }

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return the lng
     */
    public double getLng() {
        return lng;
    }

    /**
     * @param lng
     *            the lng to set
     */
    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * @return the lat
     */
    public double getLat() {
        return lat;
    }

    /**
     * @param lat
     *            the lat to set
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * @return the outline
     */
    public String getOutline() {
        return outline;
    }

    /**
     * @param outline
     *            the outline to set
     */
    public void setOutline(String outline) {
        this.outline = outline;
    }

    /**
     * @return the entrans
     */
    public List<Entrance> getEntrans() {
        return entrans;
    }

    /**
     * @param entrans
     *            the entrans to set
     */
    public void setEntrans(List<Entrance> entrans) {
        this.entrans = entrans;
    }
}
