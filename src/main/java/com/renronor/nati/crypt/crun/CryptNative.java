/*
 * Loads the native library when the class initializes and routes each crypt call through one
 * shared instance to its native DES routine.
 */
package com.renronor.nati.crypt.crun;

public class CryptNative {
    private static final CryptNative instance = new CryptNative();

    private CryptNative() {
        System.loadLibrary("idsnative_c");
    }

    private native byte[] ncryptDES(byte[] data, boolean encrypt);

    public static byte[] crypt(byte[] data, boolean encrypt) {
        return instance.ncryptDES(data, encrypt);
    }
}
