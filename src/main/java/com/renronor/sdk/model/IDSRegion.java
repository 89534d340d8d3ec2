/*
 * Serializable region value holding a region's id and name and its iBeacon identity (proximity
 * UUID, major, minor), plus a nested State enum for where the holder is relative to the region; a
 * new instance starts OUTSIDE.
 */
package com.renronor.sdk.model;

import java.io.Serializable;

/**
 * 宿主区域信息: 区域(店铺)ID与名称, 及其iBeacon标识(UUID, major为商场ID, minor为楼层)
 */
public class IDSRegion implements Serializable {

    private static final long serialVersionUID = -1416407255260393627L;

    /**
     * 区域状态
     */
    public enum State {
        OUTSIDE("outside"),
        ENTERING("entering"),
        INSIDE("inside"),
        EXITING("exiting");

        /**
         * Lowercase label of each constant, returned by getName; Enum.name() still returns the
         * uppercase constant name.
         */
        private final String name;

        State(String name) {
            this.name = name;
        }

        public final String getName() {
            return name;
        }
    }

    private String regionId;
    private String regionName;
    private String proximityUuid;
    private int major;
    private int minor;
    /**
     * Defaults to OUTSIDE, so a region that was never given a state still has one.
     */
    private State state = State.OUTSIDE;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setProximityUuid(String proximityUuid) {
        this.proximityUuid = proximityUuid;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public void setState(State state) {
        this.state = state;
    }
}
