/*
 * Process-wide on/off flag, false until setEnabled changes it; no other state.
 */
package com.renronor.sdk.android.codes;

/**
 * Feature switch handler.
 */
public final class FeatureSwitch {

    private static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        FeatureSwitch.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
