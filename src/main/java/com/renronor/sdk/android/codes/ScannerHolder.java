/*
 * Base for classes that own a ScanEngine and pass scan mode changes on to it.
 */
package com.renronor.sdk.android.codes;

public abstract class ScannerHolder {
	// 扫描引擎
	protected ScanEngine engine;

	
	protected final void setMode(int mode)
	{
		engine.setMode(mode);
	}
}
