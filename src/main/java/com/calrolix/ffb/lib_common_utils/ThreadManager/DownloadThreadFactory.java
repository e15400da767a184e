/*
 * Names each thread download# plus a per-factory counter that starts at 1 and increments
 * atomically, so concurrent creation still yields distinct numbers.
 */
package com.calrolix.ffb.lib_common_utils.ThreadManager;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class DownloadThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "download#" + threadCounter.getAndIncrement());
    }
}
