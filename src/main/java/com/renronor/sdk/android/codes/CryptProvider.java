package com.renronor.sdk.android.codes;

/**
 * Encrypts (encrypt true) or decrypts a block of bytes.
 */
public interface CryptProvider {
    /**
     * Works on one whole block; there is no streaming form here.
     */
    byte[] crypt(byte[] data, boolean encrypt);
}
