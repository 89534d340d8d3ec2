/*
 * Generic asynchronous loader that keeps one entry per id in memory and fills it from a cache file
 * in the app cache directory, or else from a download. Subclasses supply the blocking read,
 * download, save and delete steps. setState moves each entry through its states, runs blocking
 * steps on new threads and calls itself again when each one finishes. Listeners wait on the entry
 * until it reaches LOADED or FAILED, are then called once and are removed. setContext must be
 * called first, since every state change fails while the static context is null.
 */
package com.renronor.sdk.android.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Each id gets one Entry that is never removed, so once loaded, later requests are answered from
 * memory, and once failed, a later request loads that entry again.
 */
public abstract class DataCache<IdType, DataType> {

    /**
     * Also serves as the lock for every entry's state and listener list.
     */
    private final HashMap<IdType, Entry<IdType, DataType>> entries = new HashMap<>();
    /**
     * Static, so one context serves every cache subclass.
     */
    protected static Context context;

    public static void setContext(Context c) {
        // A null argument is ignored, so once set the context stays non-null.
        if (null != c)
            context = c;
    }

    protected final String cacheFilePrefix;
    protected final String cacheFilePostfix;

    public DataCache(String cacheFilePrefix, String cacheFilePostfix) {
        this.cacheFilePrefix = cacheFilePrefix;
        this.cacheFilePostfix = cacheFilePostfix;
    }

    protected abstract DataType downloadSync(IdType mallId);

    protected abstract DataType readFileSync(IdType mallId, String fileName);

    protected abstract boolean saveFileSync(IdType mallId, DataType data, String fileName);

    protected abstract boolean deleteFileSync(IdType mallId, String fileName);

    public interface Listener<DataType>
    {
        public void onSucceed(DataType data);

        public void onFail();
    }

    public File getFile(String fileName){
        return new File(context.getCacheDir(), fileName);
    }

    /**
     * Returns null when the file cannot be opened instead of throwing.
     */
    public InputStream getFileInputStream(String fileName){
        try {
            return new FileInputStream(new File(context.getCacheDir(), fileName));
        } catch (FileNotFoundException e){
            return null;
        }

    }

    public OutputStream getFileOutputStream(String fileName){
        try {
            return new FileOutputStream(new File(context.getCacheDir(), fileName));
        } catch (FileNotFoundException e){
            return null;
        }

    }

    /**
     * A loaded entry answers the listener synchronously under the lock; otherwise the listener is
     * queued and only the first request for an id, or the first after a failure, starts loading.
     */
    public void loadData(IdType id, final Listener<DataType> listener) {
        synchronized (entries) {
            if (entries.containsKey(id)) {
                Entry<IdType, DataType> entry = entries.get(id);
                if (entry.state == State.LOADED) {
                    listener.onSucceed(entry.data);
                } else {
                    entry.listeners.add(listener);
                    // Only FAILED restarts loading. An entry that is still loading will notify the
                    // added listener when it finishes.
                    if (entry.state == State.FAILED)
                        setState(entry, State.INIT);
                }
            } else {
                Entry<IdType, DataType> entry = new Entry<>(id);
                entries.put(id, entry);
                entry.listeners.add(listener);
                setState(entry, State.INIT);
            }
        }
    }

    public void clearCacheFiles() {
        // Deletes only files that match the name pattern built by cacheFileName; entries already
        // in memory keep their data.
        File cacheDir = context.getCacheDir();
        String[] fileNames = cacheDir.list( new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                if (filename.startsWith(cacheFilePrefix + "_cache_") && filename.endsWith(cacheFilePostfix))
                    return true;
                else
                    return false;
            }});

        for (String fileName : fileNames) {
            FileUtil.deleteCacheFile(context, fileName);
        }

    }


    // 状态机：INIT -> READ/DOWNLOAD -> SAVE -> LOADED，失败时进入 FAILED
    private void setState(final Entry<IdType, DataType> entry, int newState) {
        synchronized (entries) {
            // A missing context forces FAILED whatever state was asked for, and 0 is taken as
            // INIT.
            entry.state = (context == null) ? State.FAILED : (newState == 0 ? State.INIT : newState);
            switch (entry.state) {
                case State.INIT:
                    // INIT picks the first source available: data already in memory, then the
                    // cache file, then a download. After a failure data is null, so a retry goes
                    // to the file or the network.
                    if (null != entry.data)
                        setState(entry, State.LOADED);
                    else if (fileExists(entry.id))
                        setState(entry, State.READ);
                    else
                        setState(entry, State.DOWNLOAD);
                    break;
                case State.DOWNLOAD:
                    // Blocking steps run on their own thread and re-enter setState, which takes
                    // the lock again. Listeners waiting on an asynchronous result are therefore
                    // called on that worker thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            entry.data = downloadSync(entry.id);
                            // A null result means the download failed, and every queued listener
                            // gets onFail.
                            if (entry.data != null)
                                setState(entry, State.SAVE);
                            else
                                setState(entry, State.FAILED);
                        }
                    }).start();
                    break;
                case State.SAVE:
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            boolean succeed = saveFileSync(entry.id, entry.data, cacheFileName(entry.id));
                            // A failed save removes the cache file, but the entry still becomes
                            // LOADED, since the data is already in memory.
                            if (!succeed)
                                deleteFileSync(entry.id, cacheFileName(entry.id));
                            setState(entry, State.LOADED);
                        }
                    }).start();
                    break;
                case State.READ:
                    final String fileName = cacheFileName(entry.id);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            entry.data = readFileSync(entry.id, fileName);
                            if (entry.data != null)
                                setState(entry, State.LOADED);
                            else {
                                // An unreadable file is deleted, and the entry falls back to a
                                // download instead of failing.
                                deleteFileSync(entry.id, fileName);
                                setState(entry, State.DOWNLOAD);
                            }
                        }
                    }).start();
                    break;
                case State.LOADED:
                    // Listeners run with the entries lock held, so other loadData calls wait until
                    // they return.
                    notifySucceed(entry);
                    break;
                case State.FAILED:
                    notifyFail(entry);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * States are plain ints. None of them is 0, which setState maps to INIT.
     */
    private static final class State {
        public static final int INIT = 1;
        public static final int DOWNLOAD = 2;
        public static final int SAVE = 3;
        public static final int READ = 4;
        public static final int LOADED = 5;
        public static final int FAILED = 6;

        private final static int[] values = {INIT, DOWNLOAD, SAVE, READ, LOADED, FAILED};

        public static int[] all() {
            return values.clone();
        }
    }

    private String cacheFileName(IdType id) {
        // For example, prefix mall, id 42 and postfix .msg give mall_cache_42.msg.
        return cacheFilePrefix + "_cache_" + id + cacheFilePostfix;
    }

    protected boolean fileExists(IdType id) {
        String fileName = cacheFileName(id);
        File file = FileUtil.getCacheFile(context, fileName);
        return file.exists();
    }

    /**
     * Called under the entries lock. The list is cleared afterwards, so each listener hears the
     * outcome of a load only once.
     */
    private static void notifySucceed(Entry entry) {
        for (Object listener : entry.listeners) {
            ((Listener) listener).onSucceed(entry.data);
        }
        entry.listeners.clear();
    }

    private static void notifyFail(Entry entry) {
        for (Object listener : entry.listeners) {
            ((Listener) listener).onFail();
        }
        entry.listeners.clear();
    }

    /**
     * Mutable record for one id. Its state and listeners change only inside loadData and setState,
     * while data is also assigned by the worker threads.
     */
    private static final class Entry<IdType, DataType> {
        public IdType id;
        public DataType data;
        public int state;
        public final Collection<Listener<DataType>> listeners;

        public Entry(IdType id) {
            this.id = id;
            this.data = null;
            this.state = State.INIT;
            this.listeners = new ArrayList<Listener<DataType>>();
        }
    }
}
