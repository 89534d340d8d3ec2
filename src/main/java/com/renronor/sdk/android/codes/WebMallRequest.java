/*
 * Fetches web mall data by mall ID, sending a GL support flag and always asking for shops. A
 * successful reply is not parsed: the raw JSON text itself becomes the result.
 */
package com.renronor.sdk.android.codes;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 根据商场ID获得Web商场数据请求
 * 
 */
public final class WebMallRequest extends SystemApiRequest {

    /**
     * 商场ID
     */
    private int mallId;

    /**
     * GL支持标志
     */
    private int supportGL;

    /**
     * 是否包含店铺信息
     */
    private int hasShops;

    /**
     * 构造根据商场ID获得Web商场数据请求
     */
    public WebMallRequest(String appToken, int mallId, int supportGL) {
        super(appToken, "/getWebMallById.action");
        this.mallId = mallId;
        this.supportGL = supportGL;
        // hasShops has no constructor parameter and is fixed to 1, so the form always carries
        // hasShops=1.
        this.hasShops = 1;
    }

    @Override
    public final void doPost(List<NameValuePair> nameValuePairs) {
        super.doPost(nameValuePairs);
        nameValuePairs.add(new BasicNameValuePair("mallId", String.valueOf(mallId)));
        // supportGL is sent as the caller gave it, e.g. 0 as "0"; this class does not check its
        // range.
        nameValuePairs.add(new BasicNameValuePair("supportGL", String.valueOf(supportGL)));
        nameValuePairs.add(new BasicNameValuePair("hasShops", String.valueOf(hasShops)));
    }

    @Override
    public final void doJson(String json) throws IOException {
        if (getS() == ApiResult.STATUS_SUCCESS) {
            if (json != null) {
                setResult(json);
            } else {
                setS(ApiResult.STATUS_FAILED);
                setM("解析结果异常!");
            }
        }
    }
}
