/*
 * Fetches mall data selected by a mask, going through AppRequest so the end-user SN is sent as
 * well as the app token. The form adds mall ID, mask and a timestamp under "ts"; a successful
 * reply is text that DataCodec turns into bytes, which MessagePack then deserializes into a City.
 */
package com.renronor.sdk.android.codes;

import com.renronor.model.map.City;
import com.renronor.util.MessagePackUtil;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 根据商场ID和掩码获得商场数据请求
 * 
 */
public final class MallMaskRequest extends AppRequest {

    /**
     * 商场ID
     */
    private int mallId;

    /**
     * 掩码
     */
    private int mask;

    /**
     * 时间戳
     */
    private long timestamp;

    /**
     * 构造根据终端SN号、商场ID和掩码获得商场数据请求
     */
    public MallMaskRequest(String appToken, String endUserSn, int mallId, int mask, long timestamp) {
        super(appToken, endUserSn, "/getMallMaskById.action");
        this.mallId = mallId;
        this.mask = mask;
        this.timestamp = timestamp;
    }

    @Override
    public final void doPost(List<NameValuePair> nameValuePairs) {
        super.doPost(nameValuePairs);
        nameValuePairs.add(new BasicNameValuePair("mallId", String.valueOf(mallId)));
        nameValuePairs.add(new BasicNameValuePair("mask", String.valueOf(mask)));
        // All three values are sent as decimal strings, e.g. mask 6 as "6".
        nameValuePairs.add(new BasicNameValuePair("ts", String.valueOf(timestamp)));
    }

    @Override
    public final void doJson(String json) throws IOException {
        if (getS() == ApiResult.STATUS_SUCCESS) {
            if (json != null) {
                // The reply text is decoded to a byte array first, because MessagePackUtil reads
                // binary data rather than text.
                byte[] data = DataCodec.decodeData(json, false);
                City mall = MessagePackUtil.deserialize(data, City.class);
                setResult(mall);
            } else {
                setS(ApiResult.STATUS_FAILED);
                setM("解析结果异常!");
            }
        }
    }
}
