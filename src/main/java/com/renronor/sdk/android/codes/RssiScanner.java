/*
 * Base class for the RSSI scanner, held as a single lazily created RssiScannerImpl. Callers get it
 * through getInstance, ask for one scan with a callback and an expiry, and may give it a
 * ScanInfoSource; running, initialized and scanInfoSource are protected so the subclass can use
 * them.
 */
package com.renronor.sdk.android.codes;

import android.content.Context;

import com.renronor.model.map.RSSIRecord;

import java.util.List;

/**
 * RSSI扫描封装类
 */
public abstract class RssiScanner {

	protected boolean running = false;
	protected boolean initialized = false;
	protected ScanInfoSource scanInfoSource = null;

	private static RssiScanner instance = null;
	private static Context appContext = null;

	/**
	 * 获得RSSI扫描实例
	 * 
	 * @return RSSI扫描实例
	 */
	public static RssiScanner getInstance(Context context) {
		// Only the first call builds the instance; later calls return that same one whatever
		// context they pass, until reset clears it.
		if (instance == null) {
			instance = new RssiScannerImpl(context);
			appContext = context;
		}
		return instance;
	}

	public final void setRunning(boolean running) {
		this.running = running;
	}

	public abstract void stop();

	/**
	 * 请求扫描一次
	 * 
	 * @param callback
	 *            扫描结果回调句柄
	 * @param expire
	 *            有效过期时间
	 * @return 是否设置成功
	 */
	public abstract boolean requestScan(
			LocateCallback<List<RSSIRecord>> callback, long expire);

	/**
	 * 请求扫描器是否正常运作
	 * 
	 * @return 是否正常运作
	 */
	public abstract boolean isActive();

	/**
	 * 重置RSSI扫描实例
	 */
	public void reset() {
		instance = null;
		appContext = null;
	}

	/**
	 * 设置扫描信息提供者
	 * @param scanInfoSource 扫描信息提供者
	 */
	public final void setScanInfoSource(ScanInfoSource scanInfoSource)
	{
		this.scanInfoSource = scanInfoSource;
	}
}
