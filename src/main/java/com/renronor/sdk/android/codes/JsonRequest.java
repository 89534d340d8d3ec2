/*
 * Adds JSON handling to ApiRequest. The response body is read as UTF-8 text and parsed into an
 * ApiResult envelope, whose status, message, data and token are copied onto this request. On
 * success the decoded data string goes to the subclass's doJson. doException maps each failure to
 * a status code and a message built from a prefix plus the exception's localized message.
 */
package com.renronor.sdk.android.codes;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.Gson;
import com.renronor.util.JsonUtil;
import com.renronor.util.TextUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;

public abstract class JsonRequest extends ApiRequest
{
    private static final Gson gson = TextUtil.getGson();

    public static final Gson getGson()
    {
        return JsonRequest.gson;
    }

    /**
     * Reads the entity line by line as UTF-8 and ends every line with the platform separator, so a
     * body "a\nb" comes back as a, separator, b, separator.
     */
    static final String readResponse(HttpResponse httpResponse) throws Exception
    {
        StringBuffer s = new StringBuffer("");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent(), "UTF-8")))
        {
            String line = "";
            String NL = System.getProperty("line.separator");
            while ((line = reader.readLine()) != null)
                s.append(line + NL);
        }
        return s.toString();
    }

    public JsonRequest(String sUrl)
    {
        super(sUrl);
    }

    // override if json have results
    public abstract void doJson(String json) throws IOException;

    /**
     * Called with the reason chosen at the catch site in ApiRequest, or with ENCODE_ERROR from
     * setEntity.
     */
    @Override
    public void doException(Exception e, int reason)
    {
        // A null exception has no message to append, so the general prefix is used alone whatever
        // the reason.
        if (e == null)
        {
            setS(ApiResult.STATUS_FAILED);
            setM(ApiResult.ERR_MSG_GENERAL_ERROR);
        }
        else
            switch (reason)
            {
                case ApiResult.STATUS_NET_ERROR:
                    setS(ApiResult.STATUS_NET_ERROR);
                    setM(ApiResult.ERR_MSG_NET_ERROR + e.getLocalizedMessage());
                    break;
                // Example: reason STATUS_IO_ERROR with exception message "closed" gives status
                // -101 and the IO prefix followed by "closed".
                case ApiResult.STATUS_IO_ERROR:
                    setS(ApiResult.STATUS_IO_ERROR);
                    setM(ApiResult.ERR_MSG_IO_ERROR + e.getLocalizedMessage());
                    break;
                case ApiResult.STATUS_ENCODE_ERROR:
                    setS(ApiResult.STATUS_ENCODE_ERROR);
                    setM(ApiResult.ERR_MSG_ENCODE_ERROR + e.getLocalizedMessage());
                    break;
                case ApiResult.STATUS_RESPONSE_FAILED:
                    setS(ApiResult.STATUS_RESPONSE_FAILED);
                    setM(ApiResult.ERR_MSG_RESPONSE_ERROR + e.getLocalizedMessage());
                    break;
                // Reasons not listed, such as STATUS_FAILED from the generic catch, end up as
                // status -1.
                default:
                    setS(ApiResult.STATUS_FAILED);
                    setM(ApiResult.ERR_MSG_GENERAL_ERROR + e.getLocalizedMessage());
                    break;
            }
    }

    /**
     * Parses the server response and hands the decoded data to doJson.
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
        // A null result from parsing takes the else branch below; an exception thrown here is
        // caught in ApiRequest as STATUS_RESPONSE_FAILED.
        ApiResult result = JsonUtil.<ApiResult>fromJson(sResponse, typeRef);

        if (result != null)
        {
            //get state and message from request object
            setS(result.getS());
            setM(result.getM());
            setD(result.getD());
            setT(result.getT());

            // A failure keeps the server's message, or gets a general one, and hands nothing on.
            if (getS() != ApiResult.STATUS_SUCCESS)
            {
                // A message of only whitespace counts as blank.
                if (getM() == null || getM().trim().length() == 0)
                    setM(ApiResult.ERR_MSG_NET_ERROR);
                return;
            }

            // Only successful responses reach this point; the data field passes through
            // DataCodec.decodeString before doJson, while ParsedJsonRequest hands it on unchanged.
            String j = DataCodec.decodeString(result.getD());
            doJson(j);
        }
        else
        {
            // Keeps any message already set on this request; otherwise it reports a parse error.
            setS(ApiResult.STATUS_FAILED);
            if (getM() == null || getM().trim().length() == 0)
                setM(ApiResult.ERR_MSG_PARSE_ERROR);
        }
    }
}
