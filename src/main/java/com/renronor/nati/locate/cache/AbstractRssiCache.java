/*
 * Keeps the last 30 non-empty RSSI batches in a ring buffer, tagging each with a shop id that a
 * subclass resolves. fetch then votes over the slots stored within 60 seconds of the given time.
 * It returns the saved shop records of the shop seen most often when that shop's share of the
 * fresh slots is above rateThreshold, and null otherwise. pause and resume each empty every slot
 * and reset the write position, so history never carries across a pause.
 */
package com.renronor.nati.locate.cache;

import com.renronor.model.map.RSSIRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractRssiCache implements RssiCache<List<RSSIRecord>> {
	
	private int mode;
	private boolean paused;
	private int head;
	/**
	 * Share of fresh slots the leading shop must exceed; defaults to 0.5 and is compared with a
	 * strict greater-than.
	 */
	private float rateThreshold;
	
	private List<CacheHelper> slots;
	
	public AbstractRssiCache() {
		mode = RssiMode.RSSI_INSHOP.getCode();
		paused = false;
		slots = new ArrayList<CacheHelper>(30);
		// Starting at -1 makes the first store advance to slot 0.
		head = -1;
		rateThreshold = 0.5f;
		
		for (int i = 0; i < 30; i++) {
			slots.add(new CacheHelper());
		}
	}
	
	@Override
	public final int getMode() {
		return mode;
	}
	
	/**
	 * A positive result is taken as the shop the record falls in; zero or a negative value means
	 * no shop.
	 */
	public abstract int resolveShopId(RSSIRecord rssi);
	
	public final void setRateThreshold(float value) {
		rateThreshold = value;
	}
	
	private void clear() {
		Iterator<CacheHelper> it = slots.iterator();
		CacheHelper slot = null;
		while(it.hasNext()) {
			slot = it.next();
			slot.records = null;
			slot.state = 0;
			slot.shopId = 0;
			slot.shopRecords = null;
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
		
		CacheHelper slot = null;
		int position = -1;
		int slotCounter = 0;
		HashMap<Integer, Integer> hmCount = new HashMap<Integer, Integer>();
		HashMap<Integer, List<RSSIRecord>> hmRSSIs = new HashMap<Integer, List<RSSIRecord>>();
		for (int i = 0; i < 30; i++) {
			// Walks backwards from the newest slot, e.g. head 2 gives 2, 1, 0, 29, ... 3; the +30
			// keeps the index non-negative, and an empty cache with head -1 still yields 29..0 of
			// empty slots.
			position = (head - i + 30) % 30;
			slot = (position >= 0 && position < 30) ? slots.get(position) : null;
			if (slot == null || slot.state != 1) {
				continue;
			}
			
			// Slots 60000 ms or older are emptied in place, so later fetches skip them.
			if (slot.timestamp + 60 * 1000 > timestamp) {
				// 50%进店判断法
				++ slotCounter;
				if (slot.shopId > 0) {
					if (hmCount.containsKey(slot.shopId)) {
						hmCount.put(slot.shopId, hmCount.get(slot.shopId) + 1);
					} else {
						hmCount.put(slot.shopId, 1);
						// Iteration runs newest to oldest, so the records kept for each shop are
						// those from its most recent slot.
						hmRSSIs.put(slot.shopId, slot.shopRecords);
					}
				}
			} else {
				slot.records = null;
				slot.state = 0;
				slot.shopId = 0;
				slot.shopRecords = null;
			}
		}
		
		// 计算进店占比
		if (hmCount.size() > 0) {
			CacheHelper.log(String.format("history:%d, #inshop:%d", slotCounter, hmCount.size()));
		}
		
		int targetShopId = 0;
		if (hmCount.size() > 0) {
			int shopRSSINum = 0;
			int shopId = 0;
			Iterator<Integer> it = hmCount.keySet().iterator();
			while(it.hasNext()) {
				shopId = it.next();
				if (hmCount.get(shopId) > shopRSSINum) {
					shopRSSINum = hmCount.get(shopId);
					targetShopId = shopId;
				}
			}
			
			// slotCounter also counts fresh slots with no shop: with 10 fresh slots and shop 5 in
			// 6 of them the rate is 0.6 and shop 5's records return, while 5 of 10 gives 0.5 and
			// null. On a tie the first shop met in HashMap order wins.
			float inShopRate = ((float)shopRSSINum) / slotCounter;
			CacheHelper.log(String.format("target shop:%d, inShopRate:%.2f", targetShopId, inShopRate));
			if (hmRSSIs.containsKey(targetShopId) && (inShopRate > rateThreshold)) {
				System.out.println("************************************");
				return hmRSSIs.get(targetShopId);
			} else {
				return null;
			}
		} else {
			return null;
		}
		
	}
	
	@Override
	public final void store(List<RSSIRecord> records, long timestamp) {
		if (records == null) {
			return;
		}
		if (records.size() <= 0) {
			return;
		}
		
		// Empty or null batches return earlier and never move head; after slot 29 writing wraps to
		// slot 0, overwriting the oldest.
		head = (head + 1) % 30;
		CacheHelper slot = slots.get(head);
		if (slot != null) {
			slot.timestamp = timestamp;
			slot.records = new ArrayList<RSSIRecord>();
			slot.shopRecords = new ArrayList<RSSIRecord>();
			slot.shopId = 0;
			RSSIRecord rssi = null;
			for (int i = 0; i < records.size(); i++) {
				// The loop stops after index 0, so only the first record of each batch is stored
				// and resolved.
				if (i > 0) {
					break;
				}
				rssi = records.get(i);
				slot.records.add(rssi);
				int shopId = resolveShopId(rssi);
				if (shopId > 0) {
					slot.shopId = shopId;
				}
				// A record enters shopRecords only when it resolves to a positive shop id;
				// otherwise the slot keeps shop id 0 and an empty shopRecords list.
				if (shopId > 0 && slot.shopId == shopId) {
					slot.shopRecords.add(rssi);
				}
			}
			slot.state = 1;
		}
		
	}
	
}
