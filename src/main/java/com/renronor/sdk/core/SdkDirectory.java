package com.renronor.sdk.core;

import android.os.Environment;

import java.io.File;

public final class SdkDirectory {
    /**
     * Resolved once at class load as the path "com.renronor.sdk.android/" under the external storage
     * root, with a trailing separator.
     */
    public final static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "com.renronor.sdk.android" + File.separator;
}
