/*
 * Android service that starts the locate service each time a start command arrives and stops all
 * of it when destroyed; it offers no binding.
 */
package com.renronor.sdk.locator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.renronor.sdk.android.codes.LocateService;

/**
 * Background service that starts locating on each start command and calls stopAll when
 * destroyed.
 */
public class BackService extends Service {

    private final static String TAG = "[BackService]";

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so only start commands drive this service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.v(TAG, "Service Starts");
        // Runs on every start command, so repeated startService calls call start again each time.
        LocateService.getInstance().start(this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocateService.getInstance().stopAll();
        Log.v(TAG, "Service Stops");
    }
}
