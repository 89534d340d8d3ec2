/*
 * Supplies scan info to locate code by reading it from the PersistMgr singleton on every call,
 * keeping no state of its own.
 */
package com.renronor.sdk.locator;

import com.renronor.model.map.lbs.ScanInfo;
import com.renronor.sdk.android.codes.ScanInfoSource;
import com.renronor.sdk.core.PersistMgr;

/*package*/
final class ScanInfoProvider implements ScanInfoSource {

    @Override
    public final ScanInfo getScanInfo() {
        return PersistMgr.getInstance().getScanInfo();
    }
}
