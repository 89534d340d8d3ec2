/*
 * Requests a mall's data by mall id and mask and unpacks the reply into a City with
 * MessagePackUtil. doPost appends its own parameters after the base token, and doJson decodes the
 * body only when the status is 0.
 */
package com.renronor.sdk.android.util.action;

import com.renronor.model.map.City;
import com.renronor.sdk.android.codes.DataCodec;
import com.renronor.util.MessagePackUtil;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public final class MallMaskAction extends SdkProgramAction {
	
    private int mallId;
    private int mask;
    private long timestamp;
	
	public MallMaskAction(int mallId,int mask,long timestamp){
		super("/getMallMaskById.action");
		this.mallId=mallId;
		this.mask=mask;
		this.timestamp=0;
	}
	
    @Override
    public final void doPost(List<NameValuePair> params) {
        super.doPost(params);
        // The base class adds appToken first. mallId, mask and ts follow as decimal strings; for
        // example mallId 823 is sent as "823".
        params.add(new BasicNameValuePair("mallId", mallId+""));
        params.add(new BasicNameValuePair("mask", mask+""));
        params.add(new BasicNameValuePair("ts", timestamp+""));
    }

    @Override
    public final void doJson(String json) {
        // A null body, or an IOException while unpacking, sets status -1 with an error message. In
        // that case setResult is never called by this method.
        if (getS() == 0) {
            if (json != null) {
                byte[] bs = DataCodec.decodeData(json, false);
                try {
                    City data = MessagePackUtil.deserialize(bs, City.class);
                    this.setResult(data);
                } catch (IOException e) {
                    setS(-1);
                    setM("解析结果异常!");
                }
            } else {
                setS(-1);
                setM("解析结果异常!");
            }
        }
    }	
}
