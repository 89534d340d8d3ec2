/*
 * Lets other packages create a Building, whose constructor is package-private.
 */
package com.renronor.sdk.android.model;

import com.renronor.model.map.Mall;

public final class BuildingFactory {

    public static Building create(Mall mall) {
        return new Building(mall);
    }
}
