package com.renronor.nati.locate.cache;

import com.renronor.model.map.Track;

/** 
 * single entity contains Track and more
 * 
 */
final class TrackState {

	Track track;
	long time;
	// 1 = valid, 0 = invalid
	int state;

	TrackState() {
		this.track = new Track();
		this.time = 0L;
		this.state = 0;
	}

	public final boolean isValid() {
		return this.state == 1;
	}

}
