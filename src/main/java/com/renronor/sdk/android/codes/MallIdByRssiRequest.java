/*
 * Looks up a mall ID from RSSI readings: the caller's RSSI JSON text is posted unchanged as the
 * "json" field beside the app token, and a successful reply is parsed as one integer.
 */
package com.renronor.sdk.android.codes;

import com.renronor.util.JsonUtil;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 根据RSSI获得商场ID请求
 * 
 */
public final class MallIdByRssiRequest extends SystemApiRequest {

    /**
     * RSSI的JSON文本
     */
    private String json;

    /**
     * 构造根据RSSI获得商场ID请求
     */
    public MallIdByRssiRequest(String appToken, String json) {
        super(appToken, "/getMallIdByRssi.action");
        this.json = json;
    }

    @Override
    public final void doPost(List<NameValuePair> nameValuePairs) {
        super.doPost(nameValuePairs);
        // The stored text is sent as given; nothing here checks its content.
        nameValuePairs.add(new BasicNameValuePair("json", json));
    }

    @Override
    public final void doJson(String json) throws IOException {
        if (getS() == ApiResult.STATUS_SUCCESS) {
            if (json != null) {
                // The reply body is read as a bare number, e.g. "42" gives mallId 42, stored
                // unboxed as the result.
                Integer mallId = JsonUtil.fromJson(json, Integer.class);
                setResult(mallId.intValue());
            } else {
                setS(ApiResult.STATUS_FAILED);
                setM("解析结果异常!");
            }
        }
    }
}
