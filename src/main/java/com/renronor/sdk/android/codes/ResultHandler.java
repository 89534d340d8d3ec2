/*
 * Callback that receives a single result of the given type, used by scanners to hand over their
 * output.
 */
package com.renronor.sdk.android.codes;

public interface ResultHandler<DataType> {
    void onResult(DataType datatype);
}
