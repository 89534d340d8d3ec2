package com.renronor.sdk.android.codes;

import com.renronor.model.pgm.AppMetaParam;
import com.renronor.sdk.core.PersistMgr;
import com.renronor.util.android.TaskRunner;

/**
 * 定位参数: 商场App运行参数(AppMetaParam)中的位置平滑设置
 * <p>
 * useSmooth turns pace smoothing on, retInt is its period in seconds, smoothLimit the longest move
 * (m) and durationLimit the longest time (ms) that are smoothed, baseSpeed the walking speed (m/s).
 */
public final class LocateConfig {

    /**
     * Replaced whole by load and copied to a local by each getter, so one call never mixes two
     * downloads.
     */
    private static AppMetaParam param = null;

    /**
     * Downloads the parameters of the mall; until they arrive smoothing stays off.
     */
    public static void load(final int mallId) {
        // Cleared first so the last mall's settings stop applying: isEnabled is false and the
        // getters give their defaults until the new mall's arrive.
        param = null;
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                PersistMgr.getInstance().downloadAppMetaParam(true, mallId, new LocateCallbacks.DataCallback<AppMetaParam>() {
                    @Override
                    public void onResult(AppMetaParam result) {
                        param = result;
                    }

                    @Override
                    public void onDone() {
                    }
                });
            }
        });
    }

    public static boolean isEnabled() {
        AppMetaParam p = param;
        return p != null && p.isUseSmooth() && p.getRetInt() > 0;
    }

    /**
     * Period of the pace steps in ms, at least 1.
     */
    public static long getPeriod() {
        AppMetaParam p = param;
        // Nothing loaded gives 1000 ms; a retInt of 0 or less gives 1 ms, never 0 or a negative
        // period; retInt 2 gives 2000.
        return p == null ? 1000L : Math.max(1L, (long) (p.getRetInt() * 1000));
    }

    /**
     * Applies the walking speed to the pace interpolation.
     */
    public static void commit() {
        AppMetaParam p = param;
        // A speed of 0 or less leaves PaceManager's current speed as it is.
        if (p != null && p.getBaseSpeed() > 0) {
            PaceManager.setWalkingSpeed(p.getBaseSpeed());
        }
    }

    public static float getMaxDistance() {
        AppMetaParam p = param;
        // 0 while nothing is loaded.
        return p == null ? 0 : p.getSmoothLimit();
    }

    public static long getMaxDuration() {
        AppMetaParam p = param;
        return p == null ? 0 : p.getDurationLimit();
    }
}
