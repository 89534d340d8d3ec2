/*
 * Keeps the last two non-empty RSSI batches in a two-slot ring buffer. fetch gathers the slots
 * stored within 10 seconds of the given time. A single fresh batch comes back as is, and two are
 * merged, grouped by star serial and passed to LocateMgr.filtRSSIs. pause and resume clear both
 * slots.
 */
package com.renronor.nati.locate.cache;

import com.renronor.model.map.RSSIRecord;
import com.renronor.nati.locate.LocateMgr;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public final class RssiAverageCache implements RssiCache<List<RSSIRecord>> {

	private int mode;
	private boolean paused;
	private List<CacheSlot> slots;
	private int head; // 环形缓冲的当前写指针

	public RssiAverageCache() {
		mode = RssiMode.RSSI_AVG.getCode();
		paused = false;
		slots = new ArrayList<CacheSlot>(2);
		head = -1;
		
		for (int i = 0; i < 2; i++) {
			slots.add(new CacheSlot());
		}
	}

	@Override
	public final int getMode() {
		return mode;
	}

	/**
	 * Groups records by getStarSn into per-star lists, keeping input order within each list, for
	 * LocateMgr.filtRSSIs; an empty list returns null.
	 */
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
		for (int i = 0; i < 2; i++) {
			// With head 1 this visits 1 then 0, and with head 0 it visits 0 then 1; head -1 maps
			// to 1 and 0, both empty.
			position = (head - i + 2) % 2;
			slot = (position >= 0 && position < 2) ? slots.get(position)
					: null;
			if (slot == null || !slot.isReady()) {
				continue;
			}
			// 最近10秒内有效的RSSIs参与平滑
			if (slot.timestamp + 10 * 1000 > timestamp) {
				++slotCounter;
				result.addAll(slot.records);
			} else {
				// Stale slots are emptied so they stop counting toward later fetches.
				slot.records = null;
				slot.state = 0;
			}
		}
		CacheHelper.log(
						String.format(
								"using rssi history: %d #rssi: %d", slotCounter, result.size()));
		if (result.size() > 0) {
			// store rejects empty batches, so a non-empty result here means one or two fresh
			// slots; only two go through star filtering.
			if (slotCounter == 1) {
				return result;
			} else if (slotCounter > 1) {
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

		// head alternates 0, 1, 0, so each store overwrites the older of the two batches.
		head = (head + 1) % 2;
		CacheSlot slot = slots.get(head);
		if (slot != null) {
			slot.timestamp = timestamp;
			// The caller's list is stored by reference, so later changes to it show up in fetch.
			slot.records = records;
			slot.state = 1;
		}
	}

}
