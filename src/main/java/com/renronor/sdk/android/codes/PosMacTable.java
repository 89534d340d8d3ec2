/*
 * Adds five fixed address keys, in the dashed form MacMapper builds, to the inherited codeNames
 * table with codes 901 to 905.
 */
package com.renronor.sdk.android.codes;

public final class PosMacTable extends ResultCodes {
    public static void registerDevices() {
        codeNames.put("581F-284C-988E", 901);
        codeNames.put("60E7-010A-236A", 902);
        codeNames.put("6C70-9FE3-7578", 903);
        codeNames.put("6C70-9FE3-7579", 904);
        codeNames.put("0C82-683A-5FAE", 905);
    }
}
