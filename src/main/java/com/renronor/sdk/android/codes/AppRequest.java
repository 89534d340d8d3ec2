/*
 * Base for requests whose URL is a fixed server prefix plus sPath, and which send either an
 * operator key or an app token with an end-user serial as form fields.
 */
package com.renronor.sdk.android.codes;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public abstract class AppRequest extends ParsedJsonRequest
{
	private String appToken;
	private String endUserSn;
	private String operatorKey;
	
	public AppRequest(String endUserSn, String appToken, String sPath)
	{
		super("http://dev.backend.example:6603/ids" + sPath);
		this.appToken = appToken;
		this.endUserSn = endUserSn;
	}

	public AppRequest(String operatorKey, String sPath)
	{
		super("http://dev.backend.example:6603/ids" + sPath);
		this.operatorKey = operatorKey;
	}
	
	@Override
	public void doPost(List<NameValuePair> nameValuePairs)
	{
		// The operator key wins whenever it is non-null; otherwise both token and serial are
		// added. A subclass overriding doPost must call super to keep these fields.
		if (this.operatorKey != null)
			nameValuePairs.add(new BasicNameValuePair("operatorKey", this.operatorKey));
		else
		{
			nameValuePairs.add(new BasicNameValuePair("appToken", this.appToken));
			nameValuePairs.add(new BasicNameValuePair("endUserSn", this.endUserSn));
		}
	}
}
