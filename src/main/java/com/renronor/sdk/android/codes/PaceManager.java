/*
 * Static smoothing of located positions: onLocation starts a segment from the current interpolated
 * point to each new fix, timed by distance over walking speed, and interpolate, run every 100 ms
 * by LocateService, moves currentLocation linearly along it, snapping to the target once time is
 * up. Far, long or cross-floor moves get zero duration and jump. refreshLocation publishes
 * currentLocation as lastResult. Nothing changes until enable; disable clears every stored
 * location.
 */
package com.renronor.sdk.android.codes;

import com.renronor.nati.locate.jref.GeometryLibJref;
import com.renronor.sdk.locator.EventBroker;
import com.renronor.sdk.locator.LocationLogger;
import com.renronor.sdk.model.IDSLocation;
import com.renronor.util.android.LogHelper;

/**
 * Interpolates the user location between located positions.
 */
public final class PaceManager {

    private static boolean enabled = false;
    private static IDSLocation fromLocation,
                               toLocation,
                               currentLocation;
    private static IDSLocation lastResult = null;
    private static long lastUpdateMs = 0, durationMs = 0;
    private static float walkingSpeed = 1.5f;

    public static void setWalkingSpeed(float speed) {
        walkingSpeed = speed;
    }

    public static void interpolate() {
        if (! enabled) {
            return;
        }
        long curTime = System.currentTimeMillis();
        // Interpolates only while the segment is unfinished; a zero or elapsed duration snaps to
        // toLocation. With duration 2000 and 500 ms elapsed, ratio is 0.25, so x = from.x + 0.25 *
        // (to.x - from.x).
        if (curTime < lastUpdateMs + durationMs && durationMs > 0) {
            if (curTime > lastUpdateMs) {
                long deltaMs = curTime - lastUpdateMs;
                IDSLocation newLocation = new IDSLocation();
                IDSLocation lastLocation = currentLocation;
                float ratio = (float)deltaMs / (float)durationMs;
                newLocation.sync(lastLocation);
                newLocation.setX(fromLocation.getX() + ratio * (toLocation.getX() - fromLocation.getX()));
                newLocation.setY(fromLocation.getY() + ratio * (toLocation.getY() - fromLocation.getY()));
                currentLocation = newLocation;
                currentLocation.setTimeStamp(curTime);
            }
        } else {
            currentLocation = toLocation;
        }
    }

    public static void paceStep() {
        if (! enabled) {
            return;
        }
        LogHelper.d("[SportMan]", "Calling - pace one step");
        // Only dispatches an event; LocateService schedules this at LocateConfig's period while
        // flag 1 is set.
        EventBroker.dispatchDefault(6);
    }

    public static void onLocation(IDSLocation newLocation) {
        if (! enabled) {
            return;
        }
        if (newLocation == null) {
            return;
        }
        // First fix: all three points coincide and no movement is interpolated.
        if (fromLocation == null) {
            fromLocation = newLocation;
            toLocation = newLocation;
            currentLocation = newLocation;
            durationMs = 0;
        } else {
            // Move
            fromLocation = currentLocation;
            // fromLocation was just set to the interpolated point, not the previous target, so a
            // fix arriving mid-move continues from where the user is currently shown.
            toLocation = newLocation;
            double length = GeometryLibJref.distance(
                    fromLocation.getX(), fromLocation.getY(),
                    toLocation.getX(), toLocation.getY());
            // Duration assumes walkingSpeed metres per second. For example, 3 m at 1.5 gives 2000
            // ms.
            long duration = (long)(length * 1000 / walkingSpeed);
            // Jump directly when the move is too far, too long or across floors
            if (length > LocateConfig.getMaxDistance()
                    || duration > LocateConfig.getMaxDuration()
                    || fromLocation.getFloorId() != toLocation.getFloorId()) {
                // Zero duration makes the next interpolate snap straight to toLocation.
                duration = 0;
            }
            LocationLogger.logLocation(fromLocation);
            LocationLogger.logLocation(toLocation);
            LogHelper.d("[SportMan]",
                    String.format("dist:%.2f, duration:%.2fs", length, (float)duration / 1000));
            durationMs = duration;
        }
        // Each accepted fix restarts the segment clock that interpolate measures from.
        lastUpdateMs = System.currentTimeMillis();
    }

    public static IDSLocation refreshLocation(boolean isNavigating) {
        // While navigating, the segment is finished at once so the returned location is the latest
        // fix.
        if (isNavigating) {
            durationMs = 0;
            interpolate();
        }
        // Null until the first fix after enable.
        return lastResult = currentLocation;
    }

    public static void enable() {
        enabled = true;
    }

    /**
     * Turns smoothing off and forgets the moves, so a later start without smoothing locates again.
     */
    public static void disable() {
        enabled = false;
        fromLocation = toLocation = currentLocation = lastResult = null;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static IDSLocation getLastResult() {
        return lastResult;
    }
}
