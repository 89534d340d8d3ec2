/*
 * Holds the status, message, data, token and result of one API call, together with the status
 * codes, message prefixes and server URL constants that requests share. Request classes copy the
 * server's fields into it and read them back to notify callbacks.
 */
package com.renronor.sdk.android.codes;

import java.io.Serializable;

public class ApiResult implements Serializable
{
	private static final long serialVersionUID = 3751808607485837696L;
	
	/**
	 * STATUS_SUCCESS (0) is the only status that JsonRequest.doResponse treats as success; any
	 * other value skips doJson.
	 */
	public static final int STATUS_SUCCESS = 0;
	public static final int STATUS_FAILED = -1;
	public static final int STATUS_REQUIRE_LOGIN = -2;
	public static final int STATUS_FORBIDDEN = -3;
	public static final int STATUS_FDFS_SKIP = -4;
	
	/**
	 * The -100 group is set locally by JsonRequest.doException from the reason code that
	 * ApiRequest passes at each catch site.
	 */
	public static final int STATUS_NET_ERROR = -100;
	public static final int STATUS_IO_ERROR = -101;
	public static final int STATUS_ENCODE_ERROR = -102;
	public static final int STATUS_RESPONSE_FAILED = -103;
	
	/**
	 * doException appends the exception's localized message to these prefixes; the parse prefix,
	 * and the network prefix in doResponse, are used alone.
	 */
	protected static final String ERR_MSG_GENERAL_ERROR = "未识别异常: ";
	protected static final String ERR_MSG_NET_ERROR = "网络连接异常: ";
	protected static final String ERR_MSG_RESPONSE_ERROR = "服务响应异常: ";
	protected static final String ERR_MSG_PARSE_ERROR = "解析结果异常!";
	protected static final String ERR_MSG_IO_ERROR = "输入输出(IO)异常: ";
	protected static final String ERR_MSG_ENCODE_ERROR = "编码异常: ";

  public static final String URL_PGM = "http://dev.backend.example";
  public static final String URL_END = "http://dev.backend.example";
  public static final String URL_OPT = "http://dev.backend.example";
  public static final String URL_APP = "http://app.backend.example";
  public static final String URL_TEST = "http://10.0.1.128";

	private int status;
	private String message;
	private String data;
	/**
	 * When non-null, ApiRequest prefixes the token to the message with ';' before handing it to
	 * callbacks.
	 */
	private String token;
	/**
	 * Kept Serializable so ApiRequest can put it into a Bundle for the async callback.
	 */
	private Serializable result;

	public Serializable getResult()
	{
		return result;
	}

	public void setResult(Serializable result)
	{
		this.result = result;
	}

	public int getS()
	{
		return status;
	}

	public void setS(int status)
	{
		this.status = status;
	}

	public String getM()
	{
		return message;
	}

	public void setM(String message)
	{
		this.message = message;
	}

	public String getD()
	{
		return data;
	}

	public void setD(String data)
	{
		this.data = data;
	}

	public String getT()
	{
		return token;
	}

	public void setT(String token)
	{
		this.token = token;
	}
}
