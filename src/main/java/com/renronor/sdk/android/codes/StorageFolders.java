/*
 * Defines a fixed folder tree under the external storage root and creates it once, when the class
 * is first loaded. The root holds the c, i, d and v subfolders, and dataFile and markDir are paths
 * inside them.
 */
package com.renronor.sdk.android.codes;

import android.os.Environment;

import com.renronor.util.android.LogHelper;

import java.io.File;

public final class StorageFolders {
    private static String rootDir = (Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "www.mapsdk.example" + File.separator);
    private static String cacheDir = (rootDir + "c" + File.separator);
    public static final String imageDir = (rootDir + "i" + File.separator);
    private static String dataDir = (rootDir + "d" + File.separator);
    private static String videoDir = (rootDir + "v" + File.separator);
    public static final String dataFile = (dataDir + "ids.data");
    public static final String markDir = (imageDir + "mark" + File.separator);

    static {
        // The root must be created first, because mkdir creates only the last path element and
        // fails when the parent is missing; markDir is not created here.
        ensureFolder(rootDir);
        ensureFolder(cacheDir);
        ensureFolder(dataDir);
        ensureFolder(imageDir);
        ensureFolder(videoDir);
    }

    private static void ensureFolder(String pathName) {
        File targetFile = new File(pathName);
        if (!targetFile.exists()) {
            if (targetFile.mkdir()) {
                LogHelper.i("[Storage]", String.format("Created folder -%s-.", new Object[]{pathName == null ? "" : pathName}));
            } else {
                LogHelper.i("[Storage]", String.format("Create folder -%s- failed!", new Object[]{pathName == null ? "" : pathName}));
            }
        }
    }
}
