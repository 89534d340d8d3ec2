/*
 * Lazily created singleton that loads or creates a random UUID string for this install: init reads
 * it from SharedPreferences and, when none is stored, generates one and writes it.
 */
package com.renronor.util.android;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Identity of this install: a random id made once and kept in the SharedPreferences
 * "com.renronor.sdk.android".
 */
public final class DeviceIdentity {
    private static DeviceIdentity instance = null;
    private final Context context;
    private String id = null;

    private DeviceIdentity(Context context) {
        // Keeps the application context when there is one, so the singleton does not hold on to an
        // Activity passed in by the caller.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DeviceIdentity getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is kept; contexts passed in later calls are ignored.
            instance = new DeviceIdentity(context);
        }
        return instance;
    }

    public synchronized void init() {
        if (id != null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("com.renronor.sdk.android", Context.MODE_PRIVATE);
        id = prefs.getString("device-id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // commit writes before returning, so the new id is stored by the time init completes.
            prefs.edit().putString("device-id", id).commit();
        }
    }
}
