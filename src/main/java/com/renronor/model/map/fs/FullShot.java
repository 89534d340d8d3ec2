/*
 * Describes one full shot: its id, three float values named interAngle, roll and pitch, an image
 * name, a shot time, the edit parts on it keyed by integer, and an FSImgSrc with its image
 * sources. It is a plain MessagePack data holder; POFS refers to it both by id and by object.
 */
package com.renronor.model.map.fs;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

@MessagePackMessage
public class FullShot implements Serializable {

	private static final long serialVersionUID = -7531540525973858735L;

    @Index(0)
    private int id;

    @Index(1)
    private float interAngle;

    @Index(2)
    private float roll;

    @Index(3)
    private float pitch;

    @Index(4)
    private String image;

    @Index(5)
    private Date shotTime;

    /**
     * Held by reference; nothing here ties the keys to each EditPart's id or its fullShotId.
     */
    @Index(6)
    private Map<Integer, EditPart> editParts;

    @Index(7)
    private FSImgSrc fsImgSrc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getInterAngle() {
        return interAngle;
    }

    public void setInterAngle(float interAngle) {
        this.interAngle = interAngle;
    }

    public float getRoll() {
        return roll;
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Date getShotTime() {
        return shotTime;
    }

    /**
     * Stores the given Date object itself, so changing that object afterwards changes this shot's
     * time.
     */
    public void setShotTime(Date shotTime) {
        this.shotTime = shotTime;
    }

    public Map<Integer, EditPart> getEditParts() {
        return editParts;
    }

    public void setEditParts(Map<Integer, EditPart> editParts) {
        this.editParts = editParts;
    }

    public FSImgSrc getFsImgSrc() {
        return fsImgSrc;
    }

    public void setFsImgSrc(FSImgSrc fsImgSrc) {
        this.fsImgSrc = fsImgSrc;
    }

}
