/*
 * Defines the polling contract: check() runs one evaluation pass, and reset() is the companion
 * hook.
 */
package com.renronor.sdk.android.codes;

public interface Monitor {
	
	void check();
	
	void reset();
}
