package com.renronor.sdk.core;

import com.renronor.model.map.Mall;
import com.renronor.sdk.android.codes.LocateCallbacks;
import com.renronor.sdk.android.codes.ResultHandler;

/**
 * Scan result handler of initByRssi: holds what MallInitTask needs to load the mall it finds, the
 * caller's callback, the PersistMgr and the requested data mask.
 */
abstract class MallInitOwner implements ResultHandler {
    final LocateCallbacks.DataCallback<Mall> callback;
    final PersistMgr persistMgr;
    final int mallMask;

    /**
     * References are stored as given; nothing here checks them for null.
     */
    MallInitOwner(LocateCallbacks.DataCallback<Mall> callback, PersistMgr persistMgr, int mallMask) {
        this.callback = callback;
        this.persistMgr = persistMgr;
        this.mallMask = mallMask;
    }
}
