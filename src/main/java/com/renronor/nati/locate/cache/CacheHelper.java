/*
 * Serves both as the slot type used by AbstractRssiCache (state, timestamp, records, shop id and
 * shop records) and as a holder of static helpers. Debug logging goes to LocateMgr's log handler
 * when one is set, else to standard output. loadMall builds static indexes from POS id to POI id
 * to shop id that shopIdOfPos reads, so it must run before lookups can return a shop. The rest are
 * byte helpers: gzip, gunzip and text conversion with one charset.
 */
package com.renronor.nati.locate.cache;

import com.renronor.model.map.Floor;
import com.renronor.model.map.Mall;
import com.renronor.model.map.POI;
import com.renronor.model.map.POS;
import com.renronor.model.map.RSSIRecord;
import com.renronor.model.map.Shop;
import com.renronor.nati.locate.LocateMgr;
import com.renronor.sdk.android.codes.TextEncoding;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CacheHelper {

    int state = 0;// 0-空槽, 1-有内容，但未处理

    long timestamp; // 装载时间
    List<RSSIRecord> records; // RSSIs
    int shopId; // 在平均 RSSIs中，发现有进店RSSIs时，
    // 保存shop Id,
    // 否则为0;
    List<RSSIRecord> shopRecords;// 在平均 RSSIs中，发现有进店RSSIs时，保存进店RSSIs
    /**
     * Static indexes shared by every caller; null until the first loadMall with a non-null floor
     * map, and replaced wholesale by each later one.
     */
    private static HashMap<Long, POS> posById = null;
    private static HashMap<Integer, Integer> poiShopIds = null;
    private static HashMap<Integer, Shop> shopById = null;

    /**
     * Prints nothing unless LocateMgr.DEBUG is set.
     */
    public static void log(String sMsg) {
        if (LocateMgr.DEBUG) {
            if ((LocateMgr.getLogHandler()) != null) {
                LocateMgr.getLogHandler().prt(sMsg);
            } else {
                System.out.println(("[IDS-Locate]" + sMsg));
            }
        }
    }

    /**
     * The handler receives the pattern and arguments unformatted; only the standard output path
     * applies String.format itself.
     */
    public static void logFormatted(String sMsg, Object... args) {
        if (LocateMgr.DEBUG) {
            if ((LocateMgr.getLogHandler()) != null) {
                LocateMgr.getLogHandler().prt(sMsg, args);
            } else {
                System.out.println(("[IDS-Locate]" + String.format(sMsg, args)));
            }
        }
    }

    /**
     * A null mall or null floor map leaves the previous indexes untouched; across floors a
     * repeated id keeps the entry from the floor iterated last.
     */
    public static void loadMall(Mall mall) {
        if (mall != null) {
            if (mall.getL() != null) {
                posById = new HashMap<Long, POS>();
                poiShopIds = new HashMap<Integer, Integer>();
                shopById = new HashMap<Integer, Shop>();
                for (Floor floor : mall.getL().values()) {
                    posById.putAll(floor.getPoss());
                    if (floor.getPois() != null) {
                        for (POI poi : floor.getPois().values()) {
                            poiShopIds.put(poi.getId(), poi.getShopId());
                        }
                    }
                    if (floor.getG() != null) {
                        for (Shop shop : floor.getG().values()) {
                            shopById.put(shop.getId(), shop);
                        }
                    }
                }
            }
        }
    }

    public static boolean containsPos(long posId) {
        return posById != null && posById.containsKey(posId);
    }

    /**
     * Resolves in two steps, POS to POI id, then POI id to shop id; an unknown POS, a null POS or
     * an unmapped POI all yield 0.
     */
    public static int shopIdOfPos(long posId) {
        if (containsPos(posId)) {
            POS pos = posById.get(posId);
            if (pos != null) {
                if (poiShopIds.containsKey(pos.getPoiId())) {
                    return poiShopIds.get(pos.getPoiId());
                }
            }
        }
        return 0;
    }

    /* 以第一个路径创建文件 */
    public static File toFile(String... paths) {
        File file = null;
        for (int i = 0; i <= 0; i++) {
            file = new File(paths[0]);
        }
        return file;
    }

    /**
     * Returns null both for an empty file and when opening or reading fails, after printing the
     * stack trace.
     */
    public static String readFirstLine(String filePath) {
        try (BufferedReader br = new BufferedReader(new FileReader(filePath))) {
            return br.readLine();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 对字节数组进行Gzip压缩.
     *
     * @param clean 输入字节数组
     * @return 返回压缩后的字节数组, 失败时返回null
     */
    public static byte[] gzip(byte[] clean) {
        // Null input returns null without building streams; any exception later also leaves
        // compress null.
        if (clean == null)
            return null;
        byte[] compress = null;
        ByteArrayOutputStream bos = null;
        GZIPOutputStream gos = null;
        try {
            bos = new ByteArrayOutputStream();
            gos = new GZIPOutputStream(bos);

            gos.write(clean);

            // finish writes the gzip trailer so the buffer holds a complete stream; toByteArray
            // still works after close because ByteArrayOutputStream keeps its contents, and the
            // second close in finally has no further effect.
            gos.finish();
            closeStreams(bos, gos);
            compress = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeStreams(bos, gos);
        }
        return compress;
    }

    private static void closeStreams(ByteArrayOutputStream bos,
                             GZIPOutputStream gos) {
        if (gos != null) {
            try {
                gos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bos != null) {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 对Gzip压缩字节数组进行解压.
     *
     * @param compressByte 压缩后的字节数组
     * @return 返回解压后的字节数组, 失败时返回null
     */
    public static byte[] gunzip(byte[] compressByte) {

        if (compressByte == null)
            return null;
        byte[] decompress = null;
        ByteArrayOutputStream bos = null;
        GZIPInputStream gis = null;
        try {
            bos = new ByteArrayOutputStream();
            gis = new GZIPInputStream(new BufferedInputStream(
                    new ByteArrayInputStream(compressByte)));
            // Copies the decompressed stream in 512-byte chunks until read returns -1; input that
            // is not valid gzip raises an IOException and yields null.
            byte[] byteBuffer = new byte[512];
            int count;
            while ((count = gis.read(byteBuffer)) != -1) {
                bos.write(byteBuffer, 0, count);
            }
            decompress = bos.toByteArray();
        } catch (IOException e) {
            decompress = null;
        } finally {
            if (gis != null) {
                try {
                    gis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return decompress;
    }

    /**
     * StringToByte.
     */
    public static byte[] toBytes(String str) {
        // toBytes and fromBytes use the same TextEncoding.CHARSET, so a string survives a round
        // trip through them.
        return str == null ? null : str.getBytes(TextEncoding.CHARSET);
    }

    /**
     * ByteToString.
     */
    public static String fromBytes(byte[] data) {
        return data == null ? null : new String(data, TextEncoding.CHARSET);
    }
}
