/*
 * One ring-buffer entry for RssiAverageCache and RssiConvergenceCache: a timestamped RSSI list,
 * counted as ready only while state is 1.
 */
package com.renronor.nati.locate.cache;

import com.renronor.model.map.RSSIRecord;

import java.util.List;

public final class CacheSlot {
	int state = 0; // 0-空槽, 1-有内容，未处理
	long timestamp; // 装载时间
	List<RSSIRecord> records; // RSSIs

	public final boolean isReady() {
		if (state == 1) {
			return true;
		} else {
			return false;
		}
	}
}
