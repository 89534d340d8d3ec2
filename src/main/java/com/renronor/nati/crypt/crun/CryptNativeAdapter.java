/*
 * Lets CryptProvider callers use the native DES routine by forwarding each call's data and mode
 * unchanged.
 */
package com.renronor.nati.crypt.crun;

import com.renronor.sdk.android.codes.CryptProvider;

/**
 * Delegates crypting to the native library.
 */
public final class CryptNativeAdapter implements CryptProvider {
    @Override
    public final byte[] crypt(byte[] data, boolean encrypt) {
        return CryptNative.crypt(data, encrypt);
    }
}
