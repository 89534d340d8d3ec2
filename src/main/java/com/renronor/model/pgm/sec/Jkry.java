/*
 * Serializable record, marked with TypeMarker, holding an int id, two Strings and an int ryssdwId,
 * each with a plain getter and setter.
 */
package com.renronor.model.pgm.sec;

import com.renronor.model.pgm.sec.annotation.TypeMarker;

import java.io.Serializable;

@TypeMarker
public class Jkry implements Serializable {

    private static final long serialVersionUID = 6152769647743271806L;
    private int id;
    private String ryxm;
    private String rydh;
    /**
     * A primitive int, so an unset value reads as 0, the same as a real 0.
     */
    private int ryssdwId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRyxm() {
        return ryxm;
    }

    public void setRyxm(String ryxm) {
        this.ryxm = ryxm;
    }

    public String getRydh() {
        return rydh;
    }

    public void setRydh(String rydh) {
        this.rydh = rydh;
    }

    public int getRyssdwId() {
        return ryssdwId;
    }

    public void setRyssdwId(int ryssdwId) {
        this.ryssdwId = ryssdwId;
    }

}
