/*
 * Contract for the RSSI caches: store timestamped readings, fetch a result for a given time, and
 * pause or resume buffering.
 */
package com.renronor.nati.locate.cache;

public interface RssiCache<T> {

	public int getMode();

	public void store(T rssis, long timestamp);

	public T fetch(long timestamp);

	public void pause();

	public void resume();

	public boolean isPaused();

}
