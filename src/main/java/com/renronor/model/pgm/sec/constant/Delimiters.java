/*
 * Final serializable class whose static initializer runs once at load, building two local two-byte
 * arrays.
 */
package com.renronor.model.pgm.sec.constant;

import java.io.Serializable;

public final class Delimiters implements Serializable  {

    private static final long serialVersionUID = -3065505900423194760L;

    static {
        byte start[] = { (byte) 0x40, (byte) 0x40 };

        byte end[] = { (byte) 0x23, (byte) 0x23 };
    }

}
