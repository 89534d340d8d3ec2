package com.renronor.sdk.android.codes;

import com.fasterxml.jackson.core.type.TypeReference;
import com.renronor.util.JsonUtil;

import java.io.IOException;

import org.apache.http.HttpResponse;

public abstract class ParsedJsonRequest extends JsonRequest
{
	
	public ParsedJsonRequest(String sUrl)
	{
		super(sUrl);
	}
	
	@Override
	public abstract void doJson(String json) throws IOException;
	
	
	/**
	 * Parses the server response and hands its data to doJson unchanged.
	 */
	@Override
	public void doResponse(HttpResponse httpResponse) throws Exception
	{
		//get return string from server
		String sResponse = readResponse(httpResponse);

		//parse out to object
		TypeReference<ApiResult> typeRef = new TypeReference<ApiResult>()
		{
		};
		ApiResult result = JsonUtil.<ApiResult> fromJson(sResponse, typeRef);
		
		if (result != null)
		{
			//get state and message from request object
			setS(result.getS());
			setM(result.getM());
			setD(result.getD());
			setT(result.getT());
			
			// A failure status with a non-blank message still reaches doJson. Only a failure
			// without a message stops here, and it gets the network error text.
			if (getS() != ApiResult.STATUS_SUCCESS && (getM() == null || getM().trim().length() == 0))
			{
				setM(ApiResult.ERR_MSG_NET_ERROR);
				return;
			}

			// The data goes to doJson as received, possibly null.
			doJson(result.getD());
		}
		else
		{
			setS(ApiResult.STATUS_FAILED);
			if (getM() == null || getM().trim().length() == 0)
				setM(ApiResult.ERR_MSG_PARSE_ERROR);
		}
	}
}
