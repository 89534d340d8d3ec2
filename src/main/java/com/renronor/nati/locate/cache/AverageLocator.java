package com.renronor.nati.locate.cache;

import com.renronor.model.map.Mall;
import com.renronor.model.map.Path;
import com.renronor.model.map.Point2D;
import com.renronor.model.map.Track;
import com.renronor.nati.locate.LocateParam;
import com.renronor.nati.locate.format.LogTimeFormat;

import java.util.HashSet;
import java.util.Set;

/**
 * average locator
 * 
 */
public final class AverageLocator implements RssiCache {

	/**
	 * Read only for the locate mode, which decides whether a four-endpoint change counts as a
	 * neighbor or a path jump.
	 */
	private LocateParam locateParam;
	private int type = RssiMode.TRACK_AVG.getCode();
	private boolean paused = false;

	// track-state
	private TrackState last, previous, current;
	// mall
	private Mall mall;
	// jump count
	private int jumpCount = 0;

	public AverageLocator(LocateParam locateParam) {
		this.locateParam = locateParam;
		this.last = new TrackState();
		this.previous = new TrackState();
		this.current = new TrackState();
		this.jumpCount = 0;
	}

	@Override
	public final int getMode() {
		return type;
	}

	/**
	 * Coordinates are divided by the mall ratio so the log shows meters; with no usable ratio the
	 * raw values are printed.
	 */
	private void logTrack(String log_prefix, TrackState track_state) {
		if (track_state != null && track_state.track != null) {
			Track track = track_state.track;
			String log = String.format("%s track: x:%.1f, y:%.1f, floor:%d, path:%d", 
				log_prefix,
				track.getX() / getMallRatio(), track.getY() / getMallRatio(), 
				track.getFloorId(), track.getPathId());
			CacheHelper.log(log);
		}
	}

	/**
	 * check if the val jump within limit 
	 * 
	 * @param jmp_type jump type
	 */
	private static boolean isJumpWithin(TrackState trackState1, TrackState trackState2, JumpInfo.JumpType jmp_type) {
		// An invalid state on either side always yields false, so the caller accepts the jump at
		// once.
		if (trackState1.isValid() && trackState2.isValid()) {
			// elapsed time 
			long elapsed = Math.abs(trackState2.time - trackState1.time);
			// Floor jumps are held for up to 10000 ms from the anchor, path jumps for up to 4000
			// ms; other types are never within.
			if (jmp_type == JumpInfo.JumpType.JMP_FLOOR) {
				if (elapsed < 10000L) {
					return true;
				}
			}
			else if (jmp_type == JumpInfo.JumpType.JMP_PATH) {
				if (elapsed < 4000L) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * check if same floor 
	 */
	private static boolean sameFloor(TrackState trackState1, TrackState trackState2) {
		// Also false when either state is null or invalid, so an empty state never counts as the
		// same floor.
		return (
			trackState1 != null && trackState2 != null &&
			trackState1.isValid() && trackState2.isValid() &&
			trackState1.track != null && trackState2.track != null &&
			trackState1.track.getFloorId() == trackState2.track.getFloorId()
		);
	}

	/**
	 * get jump count limit for all kinds of jump 
	 */
	private static int jumpThreshold(JumpInfo.JumpType jmp_type) {
		// Consecutive readings needed before a jump is accepted; 0 for other types means any count
		// reaches it.
		if (jmp_type == JumpInfo.JumpType.JMP_FLOOR) {
			return 4;
		}
		else if (jmp_type == JumpInfo.JumpType.JMP_PATH) {
			return 2;
		}
		return 0;
	}

	/**
	 * check if same path 
	 */
	private static boolean samePath(TrackState trackState1, TrackState trackState2) {
		// No null check here: callers must pass non-null states.
		if (trackState1.isValid() && trackState2.isValid()) {
			if (trackState1.track.getPathId() == trackState2.track.getPathId()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * copy val of <trackStateSrc> to <trackStateDest>
	 */
	private static void copyState(TrackState trackStateDest, TrackState trackStateSrc) {
		// An invalid source leaves the destination untouched, including its state flag.
		if (trackStateSrc != null && trackStateSrc.isValid()) {
			trackStateDest.track.sync(trackStateSrc.track);
			trackStateDest.time = trackStateSrc.time;
			trackStateDest.state = 1;
		}
	}

	/**
	 * set mall
	 */
	public final void setMall(Mall mall) {
		this.mall = mall;
	}

	/**
	 * get mall ratio: pixel/meter 
	 */
	private float getMallRatio() {
		// Falls back to 1 so a missing mall or a zero or negative ratio never divides by zero.
		float result = 1;
		if (this.mall != null && this.mall.getRatio() > 0) {
			result = this.mall.getRatio();
		}
		return result;
	}

	/**
	 * judge jump type 
	 */
	private JumpInfo checkJumpType(TrackState ts1, TrackState ts2) {
		// Null means the jump could not be classified; the caller then keeps current as it is.
		JumpInfo result = null;
		if (ts1.isValid() && ts2.isValid()) {
			if (this.mall != null && this.mall.getPs() != null) {
				// path -> neighbor path
				int path_id1 = ts1.track.getPathId();
				int path_id2 = ts2.track.getPathId();

				if (path_id1 > 0 && path_id2 > 0 && 
						this.mall.getPs().containsKey(path_id1) && this.mall.getPs().containsKey(path_id2)) {

					Path path1 = this.mall.getPs().get(path_id1);
					Path path2 = this.mall.getPs().get(path_id2);

					// endpoints of both paths, a shared endpoint leaves 3 of them
					Set<Object> pointSet = new HashSet<Object>();
					// If path2 shares one endpoint with path1, the set ends with 3 entries and
					// near_p is the shared point; identical paths leave 2 and fall to the bad-type
					// log.
					pointSet.add(path1.getP1());
					pointSet.add(path1.getP2());
					Point2D near_p = null;

					if (pointSet.contains(path2.getP1())) {
						near_p = path2.getPoint1();
					}
					pointSet.add(path2.getP1());

					if (pointSet.contains(path2.getP2())) {
						near_p = path2.getPoint2();
					}
					pointSet.add(path2.getP2());

					// jump info
					result = new JumpInfo();

					// check jump type 
					if (! sameFloor(ts1, ts2)) {
						result.jumpType = JumpInfo.JumpType.JMP_FLOOR;
					}
					// neighbor POP
					else if (pointSet.size() == 3) {
						result.jumpType = JumpInfo.JumpType.NBR;
						if (near_p != null) {
							result.jumpPoint.setId(near_p.getId());
							result.jumpPoint.sync(near_p);
						}
					}
					else if (pointSet.size() == 4) {
						// In area mode paths without a shared endpoint are still treated as
						// neighbors, so no jump filtering applies.
						if (this.locateParam.getActualLocateMode() == LocateParam.LocateMode.AREA) {
							result.jumpType = JumpInfo.JumpType.NBR;
						}
						else {
							result.jumpType = JumpInfo.JumpType.JMP_PATH;
						}
					}
					else {
						CacheHelper.log("jump check: bad type: " + result.jumpType);
					}
				}
				else if (path_id1 > 0 && path_id2 > 0) {
					CacheHelper.log("jump check: bad path: " + path_id1 + "->" + path_id2);
				}
				// no path, judge by floor only
				else if (ts1.track.getFloorId() != ts2.track.getFloorId()) {
					result = new JumpInfo();
					result.jumpType = JumpInfo.JumpType.JMP_FLOOR;
				}
				else {
					result = new JumpInfo();
					result.jumpType = JumpInfo.JumpType.JMP_PATH;
				}
			}
			else {
				CacheHelper.log("jump check: bad mall");
			}
		}
		else {
			CacheHelper.log("jump check: bad validity: " + ts1.isValid() + "->" + ts2.isValid());
		}
		return result;
	}

	//////////////////////////// Cache state machine 	//////////////////////////// 

	/**
	 * reset 
	 */
	private void reset() {
		this.last = new TrackState();
		this.previous = new TrackState();
		this.current = new TrackState();
		this.jumpCount = 0;
	}

	/**
	 * pause:----+----+----> 
	 *  		   v
	 * 		  reset here 
	 */
	@Override
	public final void pause() {
		// pause clears the states and sets paused, and resume clears them and unsets it.
		if (! this.paused) {
			this.reset();
			this.paused = true;
		}
	}

	/**
	 * resume:----+----+----> 
	 *  	    	v
	 * 		  reset here 
	 */
	@Override
	public final void resume() {
		if (this.paused) {
			this.reset();
			this.paused = false;
		}
	}

	/**
	 * is paused? 
	 */
	@Override
	public final boolean isPaused() {
		return this.paused;
	}

	/**
	 * fetch average location
	 */
	@Override
	public final Object fetch(long timestamp) {

		//// show val 
		this.logTrack("last", this.last);

		//// judge jump type
		JumpInfo jumpInfo = null;
		// Both states still empty compare as not same path and fall through to checkJumpType,
		// which logs and returns null.
		if (samePath(this.last, this.current) && sameFloor(this.last, this.current)) {
			CacheHelper.log("jump type: " + JumpInfo.JumpType.SAME_PATH);
		}
		else {
			jumpInfo = this.checkJumpType(this.last, this.current);
			CacheHelper.log("jump type: " + (jumpInfo == null ? "invalid" : jumpInfo.jumpType + ", " + this.jumpCount));

			//// handle jump
			if (jumpInfo != null) {
				if (jumpInfo.jumpType == JumpInfo.JumpType.NBR) {
					// neighbor
					if (jumpInfo.jumpPoint.getFloorId() != 0) {
						this.current.track.setId(jumpInfo.jumpPoint.getId());
						this.current.track.sync(jumpInfo.jumpPoint);
					}

					// reset jump count
					this.previous.state = 0;
					this.jumpCount = 0;
				}
				else if (jumpInfo.jumpType == JumpInfo.JumpType.JMP_FLOOR) {
					// FLOOR jump 

					// count as jump
					if (sameFloor(this.previous, this.current)) {
						this.jumpCount++;
					}
					// reset for new floor
					else {
						copyState(this.previous, this.current);
						this.jumpCount = 1;
					}

					// accept the jump only when loc jumped enough times
					// or the time limit is exceeded
					if (this.jumpCount >= jumpThreshold(jumpInfo.jumpType) || ! isJumpWithin(this.previous, this.current, jumpInfo.jumpType)) {
						CacheHelper.log("jumped-floor " + LogTimeFormat.formatTime(this.current.time));
						this.previous.state = 0;
						this.jumpCount = 0;
					}
					// use previous pos when jump
					else {
						// A rejected jump reports the last returned position instead of the new
						// one.
						this.current.track.sync(this.last.track);
					}
				}
				else if (jumpInfo.jumpType == JumpInfo.JumpType.JMP_PATH) {
					// PATH jump 

					// count as jump
					if (this.samePath(this.previous, this.current)) {
						this.jumpCount++;
					}
					// reset for new path
					else {
						copyState(this.previous, this.current);
						this.jumpCount = 1;
					}

					// accept the jump only when loc jumped enough times
					// or the time limit is exceeded
					if (this.jumpCount >= jumpThreshold(jumpInfo.jumpType) || ! isJumpWithin(this.previous, this.current, jumpInfo.jumpType)) {
						CacheHelper.log("jumped-path " + LogTimeFormat.formatTime(this.current.time));
						this.previous.state = 0;
						this.jumpCount = 0;
					}
					// use previous pos when jump
					else {
						this.current.track.sync(this.last.track);
					}
				}
				// bad jump type, show log for attention
				else {
					CacheHelper.log(String.format(
						"path conn type unknown %d vs %d",
						this.last.track.getPathId(), this.current.track.getPathId()));
				}
			}
		}

		//// show val 
		this.logTrack("curr", this.current);

		//// sync last val 
		this.copyState(this.last, this.current);

		// return a track of its own, so that a caller keeping it still holds this fix later
		Track track = new Track();
		track.sync(this.current.track);
		return track;
	}

	/** 
	 * set regular track
	 */
	@Override
	public final void store(Object obj, long timestamp) {
		Track track = (Track) obj;
		if (track != null) {
			this.current.track.sync(track);
			this.current.time = timestamp;
			this.current.state = 1;
		}
	}

}
