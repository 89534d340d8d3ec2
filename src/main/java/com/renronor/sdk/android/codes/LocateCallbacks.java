/*
 * Namespace for a generic callback receiving results, then completion.
 */
package com.renronor.sdk.android.codes;

public final class LocateCallbacks {

    public interface DataCallback<DataType> {

        void onResult(DataType result);
        void onDone();
    }
}
