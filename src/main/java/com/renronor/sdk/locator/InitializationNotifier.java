/*
 * Runnable that initializes the track filter and then, if a plaza info listener is set, passes it
 * the id and name of the given mall.
 */
package com.renronor.sdk.locator;

import com.renronor.model.map.Mall;
import com.renronor.sdk.android.codes.TrackFilter;

final class InitializationNotifier implements Runnable {

    private Mall mall = null;

    InitializationNotifier(Mall mall) {
        this.mall = mall;
    }

    @Override
    public final void run() {
        TrackFilter.initialize();
        if (IDSBeaconManager.plazaInfoListener != null) {
            // mall is dereferenced only when a listener is set, so a null mall fails only in that
            // case.
            IDSBeaconManager.plazaInfoListener.onInitializationDone(mall.getId(), mall.getNm());
        }
    }
}
