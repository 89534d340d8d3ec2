/*
 * Base for the program actions. It hands LicenseUtil's user serial and license to AppRequest when
 * an action is built, and doPost adds the license as appToken. loadLicense must run before
 * construction for these values to be non-empty.
 */
package com.renronor.sdk.android.util.action;

import com.renronor.sdk.android.codes.AppRequest;
import com.renronor.sdk.android.util.LicenseUtil;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public abstract class SdkProgramAction extends AppRequest {

    public SdkProgramAction(String pathName){
        super(LicenseUtil.getUserSn(),LicenseUtil.getLicense(),pathName);
    }

    @Override
    public void doPost(List<NameValuePair> params) {
        params.add(new BasicNameValuePair("appToken", LicenseUtil.getLicense()));
    }
}
