package com.renronor.sdk.android.codes;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import com.renronor.model.map.RSSIRecord;
import com.renronor.nati.locate.LocateMgr;
import com.renronor.util.BeaconConverter;
import com.renronor.util.TextUtil;
import com.renronor.util.android.LogHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * RSSI扫描实现, 基于系统的低功耗蓝牙扫描(BluetoothLeScanner)
 * <p>
 * A request collects the adverts heard during its expire seconds, one RSSIRecord each, keyed by
 * star serial: the device address read as a 48-bit number, or for iBeacon malls the serial that
 * BeaconConverter computes from the advert and the mall's ScanInfo. When it expires the records are
 * merged by LocateMgr.filtRSSIs and handed to onFound, then onFinish, on the scanner's timer thread.
 * The radio scan stops after each request unless running is set; stop() stops it and drops a
 * pending request.
 */
final class RssiScannerImpl extends RssiScanner {

	private static final String TAG = "[RssiScanner]";

	private final BluetoothAdapter adapter;
	/**
	 * One daemon timer serves every instance; finish and so onFound and onFinish run on its
	 * thread, and a slow callback delays every other expiry.
	 */
	private static final Timer timer = new Timer("IDS-RssiScanner", true);
	private BluetoothLeScanner leScanner = null;
	private LocateCallback<List<RSSIRecord>> callback = null;
	private Hashtable<Long, List<RSSIRecord>> found = null;
	private TimerTask expiry = null;

	private final ScanCallback scanCallback = new ScanCallback() {
		@Override
		public void onScanResult(int callbackType, ScanResult result) {
			record(result);
		}

		@Override
		public void onBatchScanResults(List<ScanResult> results) {
			for (ScanResult result : results) {
				record(result);
			}
		}

		@Override
		public void onScanFailed(int errorCode) {
			LogHelper.e(TAG, "scan failed: " + errorCode);
			LocateCallback<List<RSSIRecord>> target;
			synchronized (RssiScannerImpl.this) {
				// Cleared so that the next request calls startScan again.
				leScanner = null;
				target = callback;
			}
			if (target != null) {
				target.onError();
			}
		}
	};

	RssiScannerImpl(Context context) {
		BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
		this.adapter = manager != null ? manager.getAdapter() : null;
		// Without a Bluetooth adapter this stays false, isActive is false and every request is
		// refused.
		this.initialized = this.adapter != null;
	}

	@Override
	public synchronized void stop() {
		if (expiry != null) {
			expiry.cancel();
		}
		expiry = null;
		callback = null;
		found = null;
		stopRadio();
	}

	@Override
	public synchronized boolean requestScan(LocateCallback<List<RSSIRecord>> callback, long expire) {
		// One request at a time: callback stays set until finish has delivered, so a request made
		// during delivery is refused.
		if (callback == null || this.callback != null || !isActive()) {
			return false;
		}
		this.callback = callback;
		this.found = new Hashtable<Long, List<RSSIRecord>>();
		// When running kept the radio on after the last request, the scan still runs and is not
		// started twice.
		if (leScanner == null) {
			BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
			try {
				// results may arrive while this call runs, so the request is set up before it
				scanner.startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback);
			} catch (RuntimeException e) {
				// SecurityException without the scan permission, IllegalStateException when off
				LogHelper.e(TAG, TextUtil.stackTraceToString(e));
				this.callback = null;
				this.found = null;
				return false;
			}
			leScanner = scanner;
		}
		this.expiry = new TimerTask() {
			@Override
			public void run() {
				// Passing the task lets finish ignore an expiry that stop() cancelled or that a
				// newer request replaced.
				finish(this);
			}
		};
		// expire is in seconds; 2 gives 2000 ms.
		timer.schedule(expiry, expire * 1000L);
		return true;
	}

	@Override
	public boolean isActive() {
		return initialized && adapter.isEnabled() && adapter.getBluetoothLeScanner() != null;
	}

	private synchronized void record(ScanResult result) {
		if (found == null || result == null || result.getDevice() == null) {
			return;
		}
		RSSIRecord record = new RSSIRecord();
		// The address read as hex, e.g. "C4:BE:84:00:05:01" gives 0xC4BE84000501.
		record.setStarSn(Long.parseLong(result.getDevice().getAddress().replace(":", ""), 16));
		record.setRssi(result.getRssi());
		record.setDate(new Date());
		record.setFactor(1.0);
		if (result.getScanRecord() != null) {
			record.setData(result.getScanRecord().getBytes());
		}
		// With a ScanInfo source the computed serial replaces the address serial, and records are
		// grouped by it.
		if (scanInfoSource != null) {
			record.setStarSn(BeaconConverter.computeStarSn(record, scanInfoSource.getScanInfo()));
		}
		List<RSSIRecord> records = found.get(record.getStarSn());
		if (records == null) {
			records = new ArrayList<RSSIRecord>();
			found.put(record.getStarSn(), records);
		}
		records.add(record);
	}

	private void finish(TimerTask task) {
		LocateCallback<List<RSSIRecord>> target;
		Hashtable<Long, List<RSSIRecord>> heard;
		synchronized (this) {
			// A replaced or cancelled expiry finds nothing to deliver.
			if (task != expiry) {
				return;
			}
			target = callback;
			heard = found;
			found = null;
			expiry = null;
			// running keeps the radio on between requests; otherwise it stops as soon as the
			// results are taken.
			if (!running) {
				stopRadio();
			}
		}
		try {
			// An empty map gives an empty list without calling filtRSSIs.
			List<RSSIRecord> records = heard.isEmpty() ? new ArrayList<RSSIRecord>() : LocateMgr.filtRSSIs(heard);
			target.onFound(records);
			target.onFinish();
		} catch (Exception e) {
			LogHelper.e(TAG, TextUtil.stackTraceToString(e));
		}
		// pending until called back, so that no next scan starts while the callback waits
		synchronized (this) {
			// A request made after stop() during delivery has its own expiry, so its callback is
			// kept.
			if (expiry == null) {
				callback = null;
			}
		}
	}

	/**
	 * Called only with the lock held, from stop and finish.
	 */
	private void stopRadio() {
		if (leScanner != null) {
			try {
				leScanner.stopScan(scanCallback);
			} catch (RuntimeException e) {
				LogHelper.w(TAG, TextUtil.stackTraceToString(e));
			}
			leScanner = null;
		}
	}
}
