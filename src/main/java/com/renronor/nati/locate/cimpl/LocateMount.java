package com.renronor.nati.locate.cimpl;

import com.renronor.model.map.Track;
import com.renronor.nati.locate.LocateParam;
import com.renronor.nati.locate.cache.CacheHelper;

import java.lang.reflect.Method;

public class LocateMount {
	/**
	 * Eagerly created singleton; all native state lives in static fields shared by every caller.
	 */
	private static final LocateMount instance = new LocateMount();

	private LocateMount() {

	}

	public static LocateMount getInstance() {
		// Every access loads the native library lazily; the check is unsynchronized, so concurrent
		// first calls may each initialize.
		ensureNativeReady();
		return instance;
	}

	private static long callCount = 0;
	private static LocateNative nativeLocator = null;
	private static ResourceClassLoader loader = null;
	private static Class<?> classRef = null;
	private static Object objectRef = null;

	private static Method r2dMethod = null;
	private static Method d2rMethod = null;
	private static Method locateMethod = null;
	private static Method resetMethod = null;
	private static Method initMethod = null;

	public Track locate(LocateParam param) {
		// The counter is static and unsynchronized; it only feeds the log line.
		callCount++;
		CacheHelper.log("LocateMount, callcnt:" + callCount);

		if (nativeLocator == null) {
			LocateNative locator = new LocateNative();
			locator.init();
			nativeLocator = locator;
		}
		ensureNativeReady();
		Track track = nativeLocator.locate(param);
		if (track != null && track instanceof Track)
			return track;
		else
			return null;
	}

	private static boolean ensureNativeReady() {
		if (nativeLocator == null) {
			LocateNative locator = new LocateNative();
			locator.init();
			// A throwaway conversion right after init exercises the native entry point once, so a
			// broken binding surfaces here rather than on the first real call. The locator is kept
			// only once both have worked, so a failed load is tried again on the next call.
			locator.d2r(1.0, 0);
			nativeLocator = locator;
		}
		return true;
	}

	public void reset() {
		ensureNativeReady();
		nativeLocator.reset();
	}
	
	public double r2d(int rssi, int factor) {

		ensureNativeReady();
		// The primitive result is boxed, so the null branch can never be taken.
		Double result = nativeLocator.r2d(rssi, factor);
		if (result != null)
			return (double) result;
		else
			return 0;
	}

	public int d2r(double d, int factor) {

		ensureNativeReady();
		Integer result = nativeLocator.d2r(d, factor);
		if (result != null)
			return (int) result;
		else
			return 0;

	}
}
