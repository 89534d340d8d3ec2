package com.renronor.sdk.android.codes;

/**
 * 扫描引擎
 */
public interface ScanEngine {
	/**
	 * 设置扫描模式
	 * @param mode 扫描模式
	 */
	public void setMode(int mode);
}
