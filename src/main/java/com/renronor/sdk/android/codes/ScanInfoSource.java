package com.renronor.sdk.android.codes;

import com.renronor.model.map.lbs.ScanInfo;

/**
 * 扫描信息提供者
 */
public interface ScanInfoSource {
	
	/**
	 * 提供定位所需的扫描信息
	 * @return 扫描信息
	 */
	public ScanInfo getScanInfo();
}
