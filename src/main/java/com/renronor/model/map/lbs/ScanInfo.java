/*
 * Holds one scan setting: an id, a mall id, a list of UUID strings and a type code matching
 * ScanType values, serialized by MessagePack in @Index order. sync copies all four from another
 * instance.
 */
package com.renronor.model.map.lbs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

@MessagePackMessage
public class ScanInfo implements Serializable {

	private static final long serialVersionUID = 684658201679926021L;

    @Index(0)
    private int id;

    /**
     * 正在使用的MallId
     */
    @Index(1)
    private int mallId;

    @Index(2)
    private List<String> uuids;

    /**
     * 請參考ScanType中的列舉值
     */
    @Index(3)
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getUuids() {
        return uuids;
    }

    public void setUuids(List<String> uuids) {
        this.uuids = uuids;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * @return the mallId
     */
    public int getMallId() {
        return mallId;
    }

    /**
     * @param mallId the mallId to set
     */
    public void setMallId(int mallId) {
        this.mallId = mallId;
    }
    
    /**
     * Does nothing on null. The uuid list is copied into a new ArrayList, so later changes to the
     * source list do not reach this one. When the source list is null, the current list is kept
     * rather than cleared.
     */
    public void sync(ScanInfo info) {
        if(info != null) {
            this.id = info.getId();
            this.type = info.getType();
            this.mallId = info.getMallId();
            if(info.getUuids() != null) {
                this.uuids = new ArrayList<String>(info.getUuids());
            }
        }
    }

}
