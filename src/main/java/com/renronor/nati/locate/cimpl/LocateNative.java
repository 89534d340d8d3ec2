/*
 * Wraps a native library that computes positions and converts between rssi and distance. init must
 * run first, because it loads the library and only afterwards sets the init flag. Until a load has
 * succeeded, locate returns null; the other calls go straight to their native counterparts.
 */
package com.renronor.nati.locate.cimpl;

import com.renronor.model.map.Track;
import com.renronor.nati.locate.LocateParam;
import com.renronor.nati.locate.cache.CacheHelper;
import com.renronor.nati.locate.format.LogTimeFormat;

public class LocateNative {
	protected static String API_KEY = null;
	private static boolean bInitDone = false;

	private native void nreset();

	private native void nlocate(LocateParam param);
	
	private native double nr2d(int rssi, int factor);

	private native int nd2r(double d, int factor);

	public void init() {
		CacheHelper.logFormatted("LocateNative init start.(%s)",
				new Object[] { LogTimeFormat.formatStamp(System.currentTimeMillis()) });
		API_KEY = "YOUR_API_KEY";
		// loadLibrary throws UnsatisfiedLinkError when the library cannot be found, which leaves
		// bInitDone false.
		System.loadLibrary("idsnative_l");
		CacheHelper.logFormatted("LocateNative init done.(%s)",
				new Object[] { LogTimeFormat.formatStamp(System.currentTimeMillis()) });
		bInitDone = true;
	}

	public void reset() {
		nreset();
	}

	public Track locate(LocateParam param) {
		if (bInitDone && API_KEY !=null && param != null) {
			nlocate(param);
			// The native call reports its result through the parameter object, so the track is
			// read back from it.
			return param.getTargetTrack();
		}
		return null;
	}

	public double r2d(int rssi, int factor) {
		return nr2d(rssi, factor);
	}

	public int d2r(double d, int factor) {
		return nd2r(d, factor);
	}

	@Override
	public void finalize() {
		try {
			super.finalize();
			CacheHelper.logFormatted("LocateNative finalized.(%s)",
					new Object[] { LogTimeFormat.formatStamp(System.currentTimeMillis()) });
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
