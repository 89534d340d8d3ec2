/*
 * Checked exception that keeps the integer code passed to its constructor; it has no message or
 * cause.
 */
package com.renronor.sdk.android.codes;

public final class ApiException extends Exception
{
	private int code;
	public ApiException(int code) { super(); this.code = code; }
}
