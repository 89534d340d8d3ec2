/*
 * Turns pedometer-checked location fixes into the track to report, holding the last accepted
 * position when the step count does not back up the move. store writes each new fix into the
 * current state, and fetch compares it with the previous accepted state. The comparison classifies
 * the move by the mall's paths, then measures the fix distance in metres against the walked
 * distance that LocateMgr's walk handler reports. Only an accepted move advances the previous
 * state and the step baseline. pause and resume discard both states, so the next fetch starts
 * over.
 */
package com.renronor.nati.locate.cache;

import com.renronor.model.map.Mall;
import com.renronor.model.map.POP;
import com.renronor.model.map.Path;
import com.renronor.model.map.Point2D;
import com.renronor.model.map.Track;
import com.renronor.nati.locate.LocateMgr;
import com.renronor.nati.locate.jref.GeometryLibJref;

import java.util.HashSet;
import java.util.Set;

/**
 * PedometerLocator locator 
 * 
 */
public final class PedometerLocator implements RssiCache {

	private int trackMode = RssiMode.TRACK_PEDOMETER.getCode();
	/**
	 * The flag reported by isPaused; pause sets it and resume clears it.
	 */
	private boolean paused = false;

	// track-state
	private TrackState previous, current;

	// mall
	private Mall mall;
	// distance for step-distance
	private float stepDistance = 0f;

	/**
	 * Both states start invalid, so the first fetch only seeds previous from current.
	 */
	public PedometerLocator() {
		this.previous = new TrackState();
		this.current = new TrackState();
	}

	@Override
	public final int getMode() {
		return this.trackMode;
	}

	/**
	 * copy val of <trackStateSrc> to <trackStateDest>
	 */
	private static void copyState(TrackState trackStateDest, TrackState trackStateSrc) {
		// An invalid source leaves the destination untouched, so previous keeps its last accepted
		// fix.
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

	//////////////////////////// Cache state machine 	//////////////////////////// 

	/**
	 * reset 
	 */
	private void reset() {
		// stepDistance is not cleared here, so after a reset the step baseline is still the
		// reading from the last accepted move.
		this.previous = new TrackState();
		this.current = new TrackState();
	}

	/**
	 * pause
	 */
	@Override
	public final void pause() {
		if (! this.paused) {
			this.reset();
			this.paused = true;
		}
	}

	/**
	 * resume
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
	 * judge jump type 
	 */
	private JumpInfo checkJumpType(TrackState ts1, TrackState ts2) {
		JumpInfo result = null;
		if (ts1.isValid() && ts2.isValid()) {
			if (mall != null && mall.getPs() != null) {
				// path -> neighbor path
				int path_id1 = ts1.track.getPathId();
				int path_id2 = ts2.track.getPathId();

				// Both path ids must be positive and known to the mall; otherwise the result stays
				// null, and fetch then skips the walk check and simply accepts the fix.
				if (path_id1 > 0 && path_id2 > 0 && 
						mall.getPs().containsKey(path_id1) && mall.getPs().containsKey(path_id2)) {

					// paths of both states
					Path path1 = mall.getPs().get(path_id1);
					Path path2 = mall.getPs().get(path_id2);

					// endpoints of both paths, a shared endpoint leaves 3 of them
					Set<Object> pointSet = new HashSet<Object>();
					Point2D near_p = null;
					pointSet.add(path1.getP1());
					pointSet.add(path1.getP2());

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
					POP pop11 = path1.getPoint1();
					POP pop12 = path1.getPoint2();
					POP pop21 = path2.getPoint1();
					POP pop22 = path2.getPoint2();
					// If any endpoint is missing, sameFloor stays false and the move counts as a
					// floor jump.
					boolean isMallReady = (path1 != null && path2 != null);
					boolean isPathReady = (pop11 != null && pop12 != null && pop21 != null && pop22 != null);
					boolean sameFloor = false;
					if (isMallReady && isPathReady) {
						int floor_id = pop11.getFloorId();
						sameFloor =  
							(floor_id == pop12.getFloorId()) &&
							(floor_id == pop21.getFloorId()) &&
							(floor_id == pop22.getFloorId());
					}
					if (! sameFloor) {
						result.jumpType = JumpInfo.JumpType.JMP_FLOOR;
					}
					// neighbor POP
					else {
						if (pointSet.size() == 3) {
							result.jumpType = JumpInfo.JumpType.NBR;
							if (near_p != null) {
								result.jumpPoint.setId(near_p.getId());
								result.jumpPoint.sync(near_p);
							}
						}
						else if (pointSet.size() == 4) {
							result.jumpType = JumpInfo.JumpType.JMP_PATH;
						}
						else {
							CacheHelper.log("jump check: bad type: " + result.jumpType);
						}
					}
				}
				else {
					CacheHelper.log("jump check: bad path: " + path_id1 + "->" + path_id2);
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

	/**
	 * fetch PedometerLocator location
	 */
	@Override
	public final Object fetch(long timestamp) {
		// The reported track is current unless a walk rule below swaps in the previous one.
		Track track = this.current.track;

		//// try to offset 
		if (this.previous.isValid() && this.current.isValid()) {

			//// check jump 
			JumpInfo jumpInfo = checkJumpType(this.previous, this.current);

			//// prevent walking slowly
			if (LocateMgr.getWalkHandler() != null && jumpInfo != null) {
				final LocateMgr.WalkHandler walkHandler = LocateMgr.getWalkHandler();
				// locate distance 
				Track prevTrack = this.previous.track;
				Track currTrack = this.current.track;
				// The distance comes out in map units, and the mall ratio converts it to metres,
				// falling back to 1 when the ratio is missing or not positive.
				double locDist = GeometryLibJref.distance(
					prevTrack.getX(), prevTrack.getY(), currTrack.getX(), currTrack.getY());

				// loc distance to meter
				float ratio = 1;
				if (this.mall != null && this.mall.getRatio() > 0) {
					ratio = this.mall.getRatio();
				}
				locDist /= ratio;

				// cross floor 
				double cross_floor_dist = (prevTrack.getFloorId()==currTrack.getFloorId())?0:10.0;
				// A floor change adds a flat 10 to the distance, so cross-floor moves always need
				// real steps.
				locDist += cross_floor_dist;

				// time consuming
				long locTime = 0;
				if (currTrack.getTrackTime() != null && 
						prevTrack.getTrackTime() != null) {
					// If either track time is missing, locTime stays 0, which passes the 10-second
					// limit below.
					locTime = currTrack.getTrackTime().getTime() - prevTrack.getTrackTime().getTime();
				}

				// step distance to prevent slow walking
				float current_distance = walkHandler.dist();
				// The walked distance since the last accepted move, taken from the handler's
				// running total.
				double stepDist = current_distance - this.stepDistance;

				// log 
				CacheHelper.log(String.format(
					"[WalkCheck]locTime:%d, locDist:%.1f, stepDist:%.1f",
					locTime,locDist,stepDist));

				// check
				if (stepDist < locDist * 0.2f && 
					locDist > 0.5 &&
					locTime < 10000L ) {
					track = prevTrack;
					CacheHelper.log("[WalkCheck]KEEP-walking-slowly");
				}
				else if ((locDist == 0 && stepDist < 10.0 && 
					jumpInfo.jumpType != JumpInfo.JumpType.NBR) || stepDist == 0) {
					track = prevTrack;
					CacheHelper.log("[WalkCheck]KEEP-stopping here");
				}
				else {
					// Previous and the baseline advance together, so held fixes are measured from
					// the last accepted spot.
					this.stepDistance = current_distance;
					copyState(this.previous, this.current);
					CacheHelper.log("[WalkCheck]MOVE");
				}
			}
			else {
				copyState(this.previous, this.current);
			}
		}
		// no previous-val, restore current-val
		else {
			copyState(this.previous, this.current);
		}

		//// return
		Track result = new Track();
		// A new Track is returned, so callers never share the internal state objects.
		result.sync(track);
		return result;
	}

	/** 
	 * set regular track
	 */
	@Override
	public final void store(Object obj, long timestamp) {
		Track track = (Track) obj;
		if (track != null) {
			// Each store overwrites current, so only the latest fix before a fetch counts.
			this.current.track.sync(track);
			this.current.time = timestamp;
			this.current.state = 1;
		}
	}

}
