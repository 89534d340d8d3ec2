package com.renronor.model.pgm.sdk;

/**
 * IDSPoi: the point of a city or building
 */
public class IDSPoi extends IDSPoint {
    /**
     * 序列化标记
     */
    private static final long serialVersionUID = 5473920150658319271L;
}
