/*
 * Final, mutable serializable box for one int, starting at 0, that a callee can write into so the
 * caller reads the new value through the same instance.
 */
package com.renronor.model.pgm.sdk;

import java.io.Serializable;

/**
 * holder number
 */
public final class IntHolder implements Serializable {
    /**
     * 序列化标记
     */
    private static final long serialVersionUID = 3253204117430460494L;
    
    /**
     * 保存的值
     */
    private int value;

    /**
     * @return value
     */
    public final int getValue() {
        return value;
    }

    /**
     * @param value value
     */
    public final void setValue(int value) {
        this.value = value;
    }

}
