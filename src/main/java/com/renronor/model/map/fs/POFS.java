/*
 * A Point2D with a name, status and poi id that also refers to a full shot, both by fullShotId and
 * by an embedded FullShot, adding MessagePack indexes 5 to 9. equals and hashCode come from
 * Point2D, so two instances with the same id, floor and coordinates are equal whatever their name,
 * status or shot.
 */
package com.renronor.model.map.fs;

import com.renronor.model.map.Point2D;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

@MessagePackMessage
public class POFS extends Point2D {

	private static final long serialVersionUID = -2344251700701488248L;

    /**
     * Set on its own; nothing keeps it equal to the id of fullShot.
     */
    @Index(5)
    private int fullShotId;

    @Index(6)
    private String name;

    @Index(7)
    private FullShot fullShot;

    @Index(8)
    private int status;

    @Index(9)
    private int poiId;

    public int getFullShotId() {
        return fullShotId;
    }

    public void setFullShotId(int fullShotId) {
        this.fullShotId = fullShotId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FullShot getFullShot() {
        return fullShot;
    }

    public void setFullShot(FullShot fullShot) {
        this.fullShot = fullShot;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * @return the poiId
     */
    public int getPoiId() {
        return poiId;
    }

    /**
     * @param poiId the poiId to set
     */
    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    /**
     * Shows the id, name and poi id only.
     */
    @Override
    public String toString() {
        return new StringBuilder("ID:")
                .append(this.getId())
                .append(" Name:")
                .append(this.name)
                .append(" POI:")
                .append(poiId).toString();
    }

}
