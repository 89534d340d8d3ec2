/*
 * Requests a mall's ad plans by posting the app token and mall ID, then turns a successful JSON
 * reply into a map from integer key to AdPlan using Gson.
 */
package com.renronor.sdk.android.codes;

import com.google.gson.Gson;
import com.renronor.model.biz.ad.AdPlan;
import com.renronor.util.GsonFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获得广告方案请求
 * 
 */
public final class AdPlansRequest extends SystemApiRequest {

    /**
     * 商场ID
     */
    private int mallId;

    /**
     * 构造广告方案请求
     */
    public AdPlansRequest(String appToken, int mallId) {
        super(appToken, "/listAdPlansOfMall.action");
        this.mallId = mallId;
    }

    @Override
    public final void doPost(List<NameValuePair> nameValuePairs) {
        super.doPost(nameValuePairs);
        // Added after super.doPost, so mallId follows appToken in the form.
        nameValuePairs.add(new BasicNameValuePair("mallId", String.valueOf(mallId)));
    }

	@Override
    public final void doJson(String json) throws IOException {
        if (getS() == ApiResult.STATUS_SUCCESS) {
            if (json != null) {
                Gson gson = GsonFactory.getGson();
                // The AdPlanMapTypeToken subclass keeps the full generic type, so Gson builds
                // Integer keys and AdPlan values rather than untyped maps.
                HashMap<Integer, AdPlan> adPlans = gson.fromJson(json, new AdPlanMapTypeToken().getType());
                setResult(adPlans);
            } else {
                setS(ApiResult.STATUS_FAILED);
                setM("解析结果异常!");
            }
        }
    }
}
