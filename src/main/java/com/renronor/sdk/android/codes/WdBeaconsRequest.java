/*
 * Lists WdBeacons: the form holds only the app token, and a successful JSON reply is read through
 * JsonUtil into a map from integer key to WdBeacon.
 */
package com.renronor.sdk.android.codes;

import com.renronor.model.pgm.ext.WdBeacon;
import com.renronor.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 获得WdBeacon数据请求
 * 
 */
public final class WdBeaconsRequest extends SystemApiRequest {

    public WdBeaconsRequest(String appToken) {
        super(appToken, "/listWdBeacons.action");
    }

    @Override
    public final void doPost(List<NameValuePair> nameValuePairs) {
        // Adds nothing beyond the appToken from the base class.
        super.doPost(nameValuePairs);
    }

    @Override
    public final void doJson(String json) throws IOException {
        if (getS() == ApiResult.STATUS_SUCCESS) {
            if (json != null) {
            	 // WdBeaconMapTypeReference, a Jackson TypeReference, carries the map's key and
            	 // value types; the result is assigned to the generic map unchecked, hence the
            	 // suppression.
            	 @SuppressWarnings("unchecked")
                 HashMap<Integer, WdBeacon> wdBeacons = JsonUtil.fromJson(json, new WdBeaconMapTypeReference());
                setResult(wdBeacons);
            } else {
                setS(ApiResult.STATUS_FAILED);
                setM("解析结果异常!");
            }
        }
    }
}
