/*
 * Holds a path record with its own id, two int values p1 and p2, and a mall id, serialized by
 * MessagePack in @Index order 0 to 3.
 */
package com.renronor.model.map.fs;

import java.io.Serializable;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

@MessagePackMessage
public class FSPath implements Serializable {

	private static final long serialVersionUID = 2980116384321693860L;

    @Index(0)
    private int id;

    /**
     * p1 and p2 are plain ints; nothing here checks them against any other record.
     */
    @Index(1)
    private int p1;

    @Index(2)
    private int p2;

    @Index(3)
    private int mallId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getP1() {
        return p1;
    }

    public void setP1(int p1) {
        this.p1 = p1;
    }

    public int getP2() {
        return p2;
    }

    public void setP2(int p2) {
        this.p2 = p2;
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

}
