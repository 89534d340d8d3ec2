package com.renronor.util.android;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Cache files of the SDK and the data versions that PersistMgr keeps beside them in the
 * SharedPreferences "com.renronor.sdk.android".
 */
public final class LocalCache {
    private static final LocalCache instance = new LocalCache();

    private LocalCache() {
    }

    public static LocalCache getInstance() {
        return instance;
    }

    /**
     * Writes text as the whole content of the file, making its folder first; returns false when it
     * cannot be written.
     */
    public boolean saveFile(String path, String text) {
        if (path == null || text == null) {
            return false;
        }
        File file = new File(path);
        File folder = file.getParentFile();
        // A failed mkdirs is not checked here; the write then fails and false is returned.
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        try {
            // Replaces any earlier content; the file is not appended to.
            Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            try {
                writer.write(text);
            } finally {
                // Closed even when the write throws; a failing close also returns false.
                writer.close();
            }
            return true;
        } catch (Exception e) {
            LogHelper.w("[LocalCache]", "cannot write " + path + ": " + e);
            return false;
        }
    }

    /**
     * Data version of the mall file with this id and mask, 0 when none is known.
     */
    public synchronized long getMallVersion(Context ctx, int mallId, int mask) {
        if (ctx == null) {
            return 0L;
        }
        // The key joins id and mask: mall 823 with mask 3 reads "mall-823-3".
        return ctx.getSharedPreferences("com.renronor.sdk.android", Context.MODE_PRIVATE)
                .getLong(String.format("mall-%d-%d", mallId, mask), 0L);
    }
}
