package com.renronor.sdk.android.codes;

import com.renronor.model.biz.ad.AdPlan;
import com.renronor.sdk.core.PersistMgr;
import com.renronor.sdk.model.IDSAdContent;
import com.renronor.util.android.TaskRunner;

import java.util.HashMap;

/**
 * 广告内容: 商场的广告方案
 * <p>
 * The plans of a mall are keyed by the POS id of the beacon that shows them; a beacon is named by
 * the address the SDK gives it (BeaconMapper.buildMacFromPos).
 */
public final class AdContentStore {

    /**
     * Takes the plans from the cache file at once, then downloads the current ones.
     */
    public static void load(final int mallId) {
        // The local read runs on the calling thread and ends before the download task is queued.
        PersistMgr.getInstance().getAdPlanListLocally(mallId);
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                PersistMgr.getInstance().downloadAdPlanList(true, null, mallId);
            }
        });
    }

    /**
     * The ad of the beacon's plan, or null when the beacon is unknown or its plan does not hold
     * exactly one ad.
     */
    public static IDSAdContent findByBeaconId(String beaconId) {
        HashMap<Integer, AdPlan> plans = PersistMgr.getInstance().getCurrAdPlanList();
        int posId = BeaconMapper.parsePosIdFromMac(beaconId);
        // A posId of 0 or below means no beacon; an unknown posId reaches toAdContent as a null
        // plan.
        if (plans == null || posId <= 0) {
            return null;
        }
        return ModelConverter.toAdContent(plans.get(posId));
    }
}
