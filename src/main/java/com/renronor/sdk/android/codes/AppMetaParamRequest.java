/*
 * Fetches the APP meta parameters of one mall: the form carries the app token and mall ID, and a
 * successful JSON reply is parsed into a single AppMetaParam stored as the result.
 */
package com.renronor.sdk.android.codes;

import com.renronor.model.pgm.AppMetaParam;
import com.renronor.util.JsonUtil;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获得APP元数据参数请求
 * 
 */
public final class AppMetaParamRequest extends SystemApiRequest {

    /**
     * 商场ID
     */
    private int mallId;

    /**
     * 构造APP元数据参数请求
     */
    public AppMetaParamRequest(String appToken, int mallId) {
        super(appToken, "/getAppMetaParam.action");
        this.mallId = mallId;
    }

    @Override
    public final void doPost(List<NameValuePair> nameValuePairs) {
        super.doPost(nameValuePairs);
        nameValuePairs.add(new BasicNameValuePair("mallId", String.valueOf(mallId)));
    }

    @Override
    public final void doJson(String json) throws IOException {
        // Parsing runs only when the status is already STATUS_SUCCESS; otherwise status and
        // message stay as they are.
        if (getS() == ApiResult.STATUS_SUCCESS) {
            if (json != null) {
                AppMetaParam appMetaParam = JsonUtil.fromJson(json, AppMetaParam.class);
                setResult(appMetaParam);
            } else {
                setS(ApiResult.STATUS_FAILED);
                setM("解析结果异常!");
            }
        }
    }
}
