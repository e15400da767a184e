package com.example.DXSocketLib.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * String cache with one file per key under cacheDir. When the size or count limit is exceeded, the
 * least recently written or read file is evicted.
 */
public class FileCache {

    /**
     * The key is the absolute path plus "_" and the process id, so each process gets its own
     * instance for the same directory. The map is not synchronized.
     */
    private static Map<String, FileCache> instances = new HashMap<>();

    private DiskCache diskCache;

    private FileCache(File cacheDir, long max_zise, int max_count) {
        // Throws if the directory is missing and cannot be created.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
        }
        diskCache = new DiskCache(cacheDir, max_zise, max_count);
    }


    /**
     * @param ctx
     * @return
     */
    public static FileCache getInstance(Context ctx) {
        // Uses "ACache" under the app cache dir, with a 50,000,000-byte limit and
        // Integer.MAX_VALUE files.
        return getNamedInstance(ctx, "ACache");
    }


    public boolean remove(String key) {
        return diskCache.deleteEntry(key);
    }

    /**
     * @param ctx
     * @param cacheName
     * @return
     */
    public static FileCache getNamedInstance(Context ctx, String cacheName) {
        return openCache(new File(ctx.getCacheDir(), cacheName), DiskCache.DEFAULT_DISK_USAGE_BYTES, DiskCache.DEFAULT_DISK_USAGE_COUNT);
    }

    public static FileCache openCache(File cacheDir, long max_zise, int max_count) {
        // Example key: "<cacheDir>/ACache_1234" for process id 1234.
        FileCache fileCache = instances.get(cacheDir.getAbsoluteFile() + getProcessSuffix());
        if (fileCache == null) {
            fileCache = new FileCache(cacheDir, max_zise, max_count);
            instances.put(cacheDir.getAbsolutePath() + getProcessSuffix(), fileCache);
        }
        return fileCache;
    }

    /**
     * 获取进程后缀
     *
     * @return
     */
    private static String getProcessSuffix() {
        return "_" + android.os.Process.myPid();
    }


    public void put(String key, String value) {
        // The file is named by key.hashCode(), so keys with equal hashes share one file. For
        // example, "Aa" and "BB" both hash to 2112.
        File file = diskCache.keyToFile(key);
        BufferedWriter out = null;
        try {
            // FileWriter truncates any existing file and uses the platform default charset.
            out = new BufferedWriter(new FileWriter(file), 1024);
            // No expiry header is written, so get returns the value unchanged unless the value
            // itself begins with a header-shaped prefix.
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs in finally, so the file is tracked even when the write failed.
            diskCache.trackFile(file);
        }
    }

    public String get(String key) {
        // Looking up a key also marks it as recently used for eviction.
        File file = diskCache.getFileForKey(key);
        if (!file.exists())
            return null;
        boolean removeFile = false;
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(file));
            String readString = "";
            String currentLine;
            // readLine drops the line breaks, so a multi-line value comes back joined without
            // them.
            while ((currentLine = in.readLine()) != null) {
                readString += currentLine;
            }
            if (ExpiryCodec.isExpiredString(readString)) {
                // The expired file is deleted in finally, after null has been chosen as the
                // result.
                removeFile = true;
                return null;
            } else {
                return ExpiryCodec.stripHeader(readString);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (removeFile)
                remove(key);
        }
        // Reached only after an IOException.
        return null;
    }

    /**
     * Header layout: a 13-digit save time in milliseconds, '-', a period in seconds, a space, then
     * the value. Example: "0000000001000-60 abc" expires once the current time passes 1000 + 60 *
     * 1000 = 61000 ms, and until then get returns "abc".
     */
    private static class ExpiryCodec {

        /**
         * 判断是否过期
         *
         * @param data
         * @return 是否过期，true已过期，false未过期
         */
        private static boolean isExpired(byte[] data) {
            // Returns null when there is no header, and such data never expires.
            String[] times = parseEntry(data);
            if (times != null && times.length == 2) {
                String timeStr = times[0];
                //去掉前导0
                for (; timeStr.startsWith("0"); timeStr = timeStr.substring(1, timeStr.length())) {
                }
                long saveTimeMills = Long.valueOf(timeStr);
                long checkPeriodMills = Long.valueOf(times[1]);
                // The period is in seconds, hence the * 1000.
                if (System.currentTimeMillis() > saveTimeMills + checkPeriodMills * 1000)
                    return true;
            }
            return false;
        }

        private static boolean isExpiredString(String data) {
            // Indexes are byte positions in the default charset. They line up with the char
            // positions that stripHeader uses only while the header bytes are single-byte
            // characters.
            return isExpired(data.getBytes());
        }



        private static String[] parseEntry(byte[] fileData) {
            if (hasHeader(fileData)) {
                // Bytes 0 to 12 hold the save time, byte 13 is '-', and bytes from 14 up to the
                // first space hold the period.
                return new String[]{new String(copyRange(fileData, 0, 13)),
                        new String(copyRange(fileData, 14, indexOfChar(fileData, ' ')))};
            } else {
                return null;
            }
        }

        private static boolean hasHeader(byte[] data) {
            // Needs more than 15 bytes, '-' at index 13, and the first space after index 14, so
            // the period has at least one digit.
            return data != null && data.length > 15 && data[13] == '-' && indexOfChar(data, ' ') > 14;
        }

        private static int indexOfChar(byte[] data, char c) {
            for (int i = 0; i < data.length; i++) {
                if (data[i] == c)
                    return i;
            }
            return -1;
        }



        private static String stripHeader(String fileData) {
            if (fileData == null || !hasHeader(fileData.getBytes()))
                return fileData;
            // Everything after the first space is the value, and it may contain further spaces.
            int firstSpace = fileData.indexOf(' ');
            return fileData.substring(firstSpace + 1, fileData.length());
        }

        /**
         * 复制字节数组中的指定区间。
         *
         * @param original 源字节数组
         * @param from     The initial index of the element to be copied,
         *                 inclusive.
         * @param to       The final index of the element to be copied,
         *                 exclusive.
         */
        private static byte[] copyRange(byte[] original, int from, int to) {
            // to is exclusive. If it runs past the end of the array, the missing tail stays zero
            // bytes.
            int newLength = to - from;
            if (newLength < 0)
                throw new IllegalArgumentException(from + " > " + to);
            byte[] copy = new byte[newLength];
            System.arraycopy(original, from, copy, 0,
                    Math.min(original.length - from, newLength));
            return copy;
        }
    }

    public class DiskCache {


        /**
         * 50,000,000 bytes. The count limit of Integer.MAX_VALUE means files are never evicted by
         * count.
         */
        static final int DEFAULT_DISK_USAGE_BYTES = 50000000;
        static final int DEFAULT_DISK_USAGE_COUNT = Integer.MAX_VALUE;

        /**
         * Iterating this map still needs a lock on the map itself, as evictOldest does.
         */
        final Map<File, Long> fileTimes = Collections.synchronizedMap(
                new HashMap<File, Long>());

        /**
         * Directory to put cache files in
         */
        protected File cacheDir;

        /**
         * Max cache size in bytes.
         */
        private final long maxSize;
        /**
         * Max cache file count.
         */
        private final int maxCount;

        /**
         * Current cache size in bytes.
         */
        final AtomicLong totalSize;

        /**
         * Current cache file count.
         */
        final AtomicInteger fileCount;

        private DiskCache(File cacheDir, long max_zise, int max_count) {
            this.cacheDir = cacheDir;
            this.maxSize = max_zise;
            this.maxCount = max_count;
            this.totalSize = new AtomicLong();
            this.fileCount = new AtomicInteger();
            // Sizing runs on its own thread, so totals start at 0 and the limits are checked
            // against partial totals until it finishes.
            startSizeCalculation();
        }

        private boolean deleteEntry(String key) {
            File file = getFileForKey(key);
            // Only the file is deleted, and totalSize and fileCount are not reduced.
            return file.delete();
        }

        private void startSizeCalculation() {
            new Thread(new CacheSizeLoader(this)).start();
        }

        /**
         * 记录文件信息并为新增文件腾出空间
         *
         * @param newFile 要追踪的文件
         */
        private void trackFile(File newFile) {
            int currentFileCount = fileCount.get();
            // First evicts until one more file fits under maxCount.
            while (currentFileCount + 1 > maxCount) {
                long freedSize = evictOldest();
                totalSize.addAndGet(-freedSize);
                currentFileCount = fileCount.addAndGet(-1);
            }
            fileCount.addAndGet(1);

            // Measured after the write, so the limit applies to the stored size. Example: with
            // maxSize 100, total 90 and a new file of 30, it evicts until total + 30 <= 100.
            long newFileSize = fileSize(newFile);
            long currentCacheSize = totalSize.get();
            while (currentCacheSize + newFileSize > maxSize) {
                long freedSize = evictOldest();
                currentCacheSize = totalSize.addAndGet(-freedSize);
            }
            totalSize.addAndGet(newFileSize);
            Long createTime = System.currentTimeMillis();
            // The file time and fileTimes get the same value, so eviction order follows the last
            // write or read.
            newFile.setLastModified(createTime);
            fileTimes.put(newFile, createTime);
        }

        private File getFileForKey(String key) {
            File newFile = keyToFile(key);
            Long createTime = System.currentTimeMillis();
            newFile.setLastModified(createTime);
            fileTimes.put(newFile, createTime);
            return newFile;
        }

        /**
         * 返回指定文件的大小
         *
         * @param file
         * @return
         */
        long fileSize(File file) {
            return file.length();
        }


        private File keyToFile(String key) {
            // A negative hash gives a name with a leading '-'.
            return new File(cacheDir, "" + key.hashCode());
        }

        /**
         * 删除最老的缓存文件，并返回删除的字节数
         *
         * @return
         */
        private long evictOldest() {
            // Returns 0 when nothing is tracked.
            if (fileTimes.isEmpty())
                return 0;
            File oldestFile = null;
            Long oldestTime = null;
            Set<Map.Entry<File, Long>> entries = fileTimes.entrySet();
            // 避免并发操作影响遍历
            synchronized (fileTimes) {
                for (Map.Entry<File, Long> entry : entries) {
                    if (oldestFile == null) {
                        oldestFile = entry.getKey();
                        oldestTime = entry.getValue();
                    } else {
                        Long storedTime = entry.getValue();
                        if (storedTime < oldestTime) {
                            oldestFile = entry.getKey();
                            oldestTime = storedTime;
                        }
                    }
                }
            }
            // The size is read before deleting, since a missing file reports length 0.
            long fileSize = fileSize(oldestFile);
            if (oldestFile.delete())
                fileTimes.remove(oldestFile);
            return fileSize;
        }
    }
}
