/*
 * Collapses per-star RSSI readings into one record per star and forwards locate and rssi/distance
 * conversion calls to the shared LocateMount. mergeRssiRecords runs combineRecords on each star's
 * list and sorts the surviving records strongest first. The forwarding methods catch exceptions
 * and UnsatisfiedLinkError, print the trace and return a fallback of null, -1 or 0 instead.
 */
package com.renronor.nati.locate.helper;

import com.renronor.model.map.RSSIRecord;
import com.renronor.model.map.Track;
import com.renronor.nati.locate.LocateParam;
import com.renronor.nati.locate.cimpl.LocateMount;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

public class LocateHelper {

	/**
	 * merge records of same star, sorted by rssi descending
	 */
	public static List<RSSIRecord> mergeRssiRecords(
			Hashtable<Long, List<RSSIRecord>> recTable) {
		if (recTable != null) {
			List<RSSIRecord> linkedList = new LinkedList<RSSIRecord>();
			for (long starsn : recTable.keySet()) {
				List<RSSIRecord> items;
				RSSIRecord item;
				// A star whose readings all have a non-positive factor gets null from
				// combineRecords and is left out.
				if ((item=combineRecords(items=recTable.get(starsn))) != null) {
					if (items.size()>0 )
						item.setData(items.get(0).getData());
					item.setStarSn(starsn);
					item.setDate(new Date());
					linkedList.add(item);
				}
			}
			// Orders records by rssi descending, e.g. -50 before -70; ties keep their iteration
			// order because Collections.sort is stable.
			Collections.sort(linkedList, new Comparator<Object>() {

				@Override
				public int compare(Object item1, Object item2) {
					RSSIRecord rec1=(RSSIRecord)item1;
					RSSIRecord rec2=(RSSIRecord)item2;
					
					if (rec2.getRssi()>rec1.getRssi())
						return 1;
					else 
						if (rec2.getRssi()<rec1.getRssi())
							return -1;
						else
							return 0;
				}
			});
			return linkedList;
		}
		return null;
	}

	/**
	 * Averages only the readings with a positive factor and sets the factor to the max-min rssi
	 * spread. For example, -60, -70 and -65 give rssi -65 and factor 10; the integer division
	 * truncates toward zero.
	 */
	private static final RSSIRecord combineRecords(List<RSSIRecord> records) {
		int temp= 0;
		for (RSSIRecord rec : records) {
			temp += rec.getRssi();
		}
		if (records.size()>2) {
			int avg = temp/records.size();
			for (int j = 0; j < records.size(); j++) {
				Math.abs(avg-records.get(j).getRssi());
			}
		}
			
		temp = 0;
		int min=Integer.MAX_VALUE;
		int max=Integer.MIN_VALUE;
		int count = 0;
		for (int j = 0; j < records.size(); j++) {
			final RSSIRecord rssiRecord = records.get(j);
			if (rssiRecord.getFactor()>0) {
				temp += rssiRecord.getRssi();
				count ++;
				if (min > rssiRecord.getRssi())
					min = rssiRecord.getRssi();
				if (max < rssiRecord.getRssi())
					max = rssiRecord.getRssi();
			}
		}
		if (count > 0) {
			temp /= count;
			// factor is the rssi spread, at least 1
			count = max -min;
			if (count == 0) 
				count = 1;
			RSSIRecord item = new RSSIRecord();
			item.setRssi(temp);
			item.setFactor(count);
			return item;
		}
		else
			return null;
	}
	
	/**
	 * locate using the shared LocateMount
	 */
	public Track locate(LocateParam param) {
		try {
			// getInstance loads the native library on first use, so a missing library surfaces
			// here as UnsatisfiedLinkError.
			return LocateMount.getInstance().locate(param);
		} catch (Exception | UnsatisfiedLinkError e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * converts rssi to distance
	 */
	public static double r2d(int rssi, int factor) {
		try {
			return LocateMount.getInstance().r2d(rssi, factor);
		} catch (Exception | UnsatisfiedLinkError e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * converts distance to rssi
	 */
	public static int d2r(double d, int factor) {
		try {
			return LocateMount.getInstance().d2r(d, factor);
		} catch (Exception | UnsatisfiedLinkError e) {
			e.printStackTrace();
		}
		return 0;
	}
}
