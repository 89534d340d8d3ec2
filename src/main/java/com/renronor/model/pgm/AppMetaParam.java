/*
 * Plain serializable bean of eleven runtime settings, each behind a getter and setter pair with no
 * checks. No setting is derived from another, so any combination of values can be stored.
 */
package com.renronor.model.pgm;

import java.io.Serializable;

/**
 * App运行参数
 */
public class AppMetaParam implements Serializable {
    /**
     * Changing this id makes previously serialized instances fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = -5435205478543377899L;
    /**
     * Fields stay at 0, 0.0f or false until set, so a freshly built instance reports logging and
     * both smoothing flags as off.
     */
    private float retInt;
    private boolean turnOnLogging;
    private float smoothLimit;
    private boolean useSmooth;
    private float baseAccel;
    private float baseResist;
    private int numNearPath;
    private int numTrackHis;
    private float baseSpeed;
    private boolean useSmoothA;
    /**
     * Held as a long, unlike the other numeric settings, which are float or int.
     */
    private long durationLimit;
    
    public float getRetInt() {
        return retInt;
    }
    /**
     * Setters store the value unchanged, so negative numbers, NaN or infinity are kept as given.
     */
    public void setRetInt(float retInt) {
        this.retInt = retInt;
    }
    public boolean isTurnOnLogging() {
        return turnOnLogging;
    }
    public void setTurnOnLogging(boolean turnOnLogging) {
        this.turnOnLogging = turnOnLogging;
    }
    public float getSmoothLimit() {
        return smoothLimit;
    }
    public void setSmoothLimit(float smoothLimit) {
        this.smoothLimit = smoothLimit;
    }
    public boolean isUseSmooth() {
        return useSmooth;
    }
    public void setUseSmooth(boolean useSmooth) {
        this.useSmooth = useSmooth;
    }
    public float getBaseAccel() {
        return baseAccel;
    }
    public void setBaseAccel(float baseAccel) {
        this.baseAccel = baseAccel;
    }
    public float getBaseResist() {
        return baseResist;
    }
    public void setBaseResist(float baseResist) {
        this.baseResist = baseResist;
    }
    /**
     * The int settings have no lower bound, so a negative value is stored as is.
     */
    public int getNumNearPath() {
        return numNearPath;
    }
    public void setNumNearPath(int numNearPath) {
        this.numNearPath = numNearPath;
    }
    public int getNumTrackHis() {
        return numTrackHis;
    }
    public void setNumTrackHis(int numTrackHis) {
        this.numTrackHis = numTrackHis;
    }
    public float getBaseSpeed() {
        return baseSpeed;
    }
    public void setBaseSpeed(float baseSpeed) {
        this.baseSpeed = baseSpeed;
    }
    public boolean isUseSmoothA() {
        return useSmoothA;
    }
    public void setUseSmoothA(boolean useSmoothA) {
        this.useSmoothA = useSmoothA;
    }
    public long getDurationLimit() {
        return durationLimit;
    }
    public void setDurationLimit(long durationLimit) {
        this.durationLimit = durationLimit;
    }
    
}
