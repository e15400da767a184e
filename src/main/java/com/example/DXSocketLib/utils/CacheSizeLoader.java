package com.example.DXSocketLib.utils;

import java.io.File;

/**
 * 计算缓存大小的任务
 */
class CacheSizeLoader implements Runnable {

    CacheSizeLoader(FileCache.DiskCache diskCache) {
        this.diskCache = diskCache;
    }

    private final FileCache.DiskCache diskCache;

    @Override
    public void run() {
        // Totals start from zero on each run.
        int size = 0;
        int count = 0;
        File[] cachedFiles = diskCache.cacheDir.listFiles();
        // If listFiles returns null, the counters keep their current values.
        if (cachedFiles != null) {
            for (File cachedFile : cachedFiles) {
                size += diskCache.fileSize(cachedFile);
                count += 1;
                // Seeds eviction ages from the files' on-disk modification times.
                diskCache.fileTimes.put(cachedFile, cachedFile.lastModified());
            }
            // Overwrites the counters rather than adding to them.
            diskCache.totalSize.set(size);
            diskCache.fileCount.set(count);
        }
    }
}
