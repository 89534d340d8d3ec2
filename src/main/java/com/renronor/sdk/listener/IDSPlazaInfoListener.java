/*
 * IDSBeaconManager calls onInitializationFail when mall data cannot be loaded.
 */
package com.renronor.sdk.listener;

public interface IDSPlazaInfoListener {
    public void onInitializationDone(int mallId, String mallName);
    public void onInitializationFail();
}
