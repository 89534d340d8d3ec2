package com.renronor.sdk.android.codes;

import com.renronor.model.map.Point2D;
import com.renronor.model.map.Track;
import com.renronor.sdk.core.PersistMgr;

/**
 * 定位轨迹过滤器
 * <p>
 * While started (continuous locating), a fix on the same floor that lies farther from the last
 * accepted fix than a walker gets in the time between them (MAX_SPEED m/s plus MAX_ERROR m of
 * locate error) is held back; after MAX_REJECTS such fixes in a row the next one is accepted, so a
 * real move is followed. A fix on another floor is accepted at once. While stopped, fixes pass.
 */
public final class TrackFilter {

    private static final float MAX_SPEED = 3.0f;
    private static final float MAX_ERROR = 5.0f;
    private static final int MAX_REJECTS = 2;

    private static boolean started = false;
    private static Track last = null;
    private static long lastTime = 0;
    private static int rejects = 0;

    /**
     * Forgets the last accepted fix, e.g. for a new mall.
     */
    public static synchronized void initialize() {
        last = null;
        lastTime = 0;
        rejects = 0;
    }

    public static synchronized void start() {
        initialize();
        started = true;
    }

    public static synchronized void stop() {
        started = false;
        initialize();
    }

    /**
     * Returns the track, or null when it is held back; the last accepted track passes again.
     */
    public static synchronized Track filter(Track track) {
        // null passes, and so does the same object as the last accepted track, without renewing
        // its time.
        if (track == null || !started || track == last) {
            return track;
        }
        // The time of filtering, not of the fix, measures the gap.
        long now = System.currentTimeMillis();
        if (last != null && last.getFloorId() == track.getFloorId()) {
            // Dividing by the mall ratio turns map units into meters: ratio 10 and 100 units apart
            // give 10 m.
            double meters = Math.hypot(track.getX() - last.getX(), track.getY() - last.getY())
                    / PersistMgr.getInstance().getMallRatio();
            // 2 s after the last fix the limit is 5 + 3 * 2 = 11 m; a 12 m jump is held back
            // unless two were already held back in a row.
            if (meters > MAX_ERROR + MAX_SPEED * (now - lastTime) / 1000.0 && rejects < MAX_REJECTS) {
                rejects++;
                return null;
            }
        }
        // Held-back fixes leave last and lastTime alone, so the allowed distance keeps growing
        // while they are rejected.
        last = track;
        lastTime = now;
        rejects = 0;
        return track;
    }

    public static Point2D getPoint(Track track) {
        return track == null ? null : track.getPoint2D();
    }
}
