/*
 * Receives the status, message and Serializable result that ApiRequest reports when a request
 * ends.
 */
package com.renronor.sdk.android.codes;

import java.io.Serializable;

public interface ResultCallback
{
	public void onResult(int status, String message, Serializable result);
}
