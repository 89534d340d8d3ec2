/*
 * Base for system API calls: builds each full address by putting a fixed server base before the
 * subclass's path, and adds the app token to every form, first when subclasses call super.doPost
 * first.
 */
package com.renronor.sdk.android.codes;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 系统API调用模版
 * 
 */
public abstract class SystemApiRequest extends JsonRequest {

    /**
     * APP令牌
     */
    private String appToken;

    /**
     * 构造系统API调用类型
     */
    public SystemApiRequest(String appToken, String uri) {
        super("http://dev.api.example:6603/ids" + uri);
        this.appToken = appToken;
    }

    @Override
    public void doPost(List<NameValuePair> nameValuePairs) {
        nameValuePairs.add(new BasicNameValuePair("appToken", appToken));
    }
}
