package com.renronor.sdk.android.codes;

/**
 * 扫描器控制器
 */
public interface ScanController {
	/**
	 * 开始扫描RSSI
	 */
	public void start();
	
	/**
	 * 停止扫描
	 */
	public void stop();
	
	/**
	 * 扫描器是否启动
	 * @return 扫描器是否启动
	 */
	public boolean isEnabled();
	
	/**
	 * 扫描器是否就绪，扫描器启动并正常运作
	 * @return 扫描器是否就绪
	 */
	public boolean isReady();
}
