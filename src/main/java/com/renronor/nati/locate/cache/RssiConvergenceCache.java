/*
 * Keeps up to 100 RSSI batches in a ring buffer whose behavior follows LocateMgr.getState(). In
 * the MOVE state store empties all history before writing. In the STOP state fetch merges every
 * ready slot under ten minutes old, while in other states it uses only the newest slot. Results
 * from more than one slot are grouped by star serial and passed to LocateMgr.filtRSSIs. pause and
 * resume clear all slots.
 */
package com.renronor.nati.locate.cache;

import com.renronor.model.map.RSSIRecord;
import com.renronor.nati.locate.LocateMgr;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public final class RssiConvergenceCache implements RssiCache<List<RSSIRecord>> {

	private int mode;
	private boolean paused;
	private List<CacheSlot> slots;
	private int head; // 环形缓冲的当前写指针

	public RssiConvergenceCache() {
		mode = RssiMode.RSSI_CONVERGENCE.getCode();
		paused = false;
		slots = new ArrayList<CacheSlot>(100);
		head = -1;

		for (int i = 0; i < 100; i++) {
			slots.add(new CacheSlot());
		}
	}

	@Override
	public final int getMode() {
		return mode;
	}

	/**
	 * Fresh means strictly under 600000 ms old: a slot stored at 0 is stale when now is 600000.
	 */
	private static boolean isFresh(long now, long timestamp) {
		boolean result = false;

		if (timestamp + 10 * 60 * 1000 > now) {
			result = true;
		}

		return result;
	}

	private static List<RSSIRecord> filterByStar(List<RSSIRecord> records) {
		if (records.size() > 0) {
			Hashtable<Long, List<RSSIRecord>> hmRSSIs = new Hashtable<Long, List<RSSIRecord>>();
			RSSIRecord rssi = null;
			Long starSn = 0l;
			List<RSSIRecord> rssis = null;
			Iterator<RSSIRecord> it = records.iterator();
			while (it.hasNext()) {
				rssi = it.next();
				starSn = rssi.getStarSn();
				if (hmRSSIs.containsKey(starSn)) {
					rssis = hmRSSIs.get(starSn);
					rssis.add(rssi);
				} else {
					rssis = new ArrayList<RSSIRecord>();
					rssis.add(rssi);
					hmRSSIs.put(starSn, rssis);
				}
			}

			return LocateMgr.filtRSSIs(hmRSSIs);
		} else {
			return null;
		}
	}

	private void clear() {
		Iterator<CacheSlot> it = slots.iterator();
		CacheSlot slot = null;
		while (it.hasNext()) {
			slot = it.next();
			slot.records = null;
			slot.state = 0;
		}
		head = -1;
	}

	@Override
	public final void pause() {
		if (paused == false) {
			clear();
			paused = true;
		}
	}

	@Override
	public final void resume() {
		if (paused) {
			clear();
			paused = false;
		}
	}

	@Override
	public final boolean isPaused() {
		return paused;
	}

	@Override
	public final List<RSSIRecord> fetch(long timestamp) {
		CacheSlot slot = null;
		int position = -1;
		int slotCounter = 0;
		List<RSSIRecord> result = new ArrayList<RSSIRecord>();
		switch (LocateMgr.getState()) {
			case STOP:
				// 静止模式下，载入所有可用rssis
				for (int i = 0; i < 100; i++) {
					slot = slots.get(i);
					if (slot.isReady() && isFresh(timestamp, slot.timestamp)) {
						++slotCounter;
						result.addAll(slot.records);
					}
				}
				break;
			default:
				// 其他状态下，以最新的rssis为输入入参
				if (0 <= head) {
					slot = slots.get(head);
					if (slot.isReady() && isFresh(timestamp, slot.timestamp)) {
						++slotCounter;
						result.addAll(slot.records);
					}
				}
				break;
		}

		if (result.size() > 0) {
			if (slotCounter == 1) {
				return result;
			} else {
				return filterByStar(result);
			}
		}

		return null;
	}

	@Override
	public final void store(List<RSSIRecord> records, long timestamp) {
		if (records == null) {
			return;
		}
		if (records.size() <= 0) {
			return;
		}

		// 运动状态下清空历史
		switch (LocateMgr.getState()) {
			// Falls through to default's break; after the clear head is -1, so the new batch lands
			// in slot 0 and is the only one held.
			case MOVE:
				clear();
			default:
				break;
		}

		// After 100 stores writing wraps to slot 0 and overwrites the oldest batch.
		head = (head + 1) % 100;
		CacheSlot slot = slots.get(head);
		if (slot != null) {
			slot.timestamp = timestamp;
			slot.records = records;
			slot.state = 1;
		}
	}

}
