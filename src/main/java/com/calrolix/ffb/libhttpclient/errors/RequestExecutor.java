package com.calrolix.ffb.libhttpclient.errors;

import com.calrolix.ffb.libhttpclient.enums.Priorities;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Three request queues (default, high priority, download), each running its tasks in priority
 * order on its own worker threads.
 */
public class RequestExecutor {
    private static LoadingIndicator defaultQueue;
    private static LoadingIndicator highPriorityQueue;
    private static LoadingIndicator downloadQueue;

    /**
     * Each queue is built on first use under the class lock and reused after that.
     */
    public static synchronized LoadingIndicator getDefaultQueue() {
        if (defaultQueue == null) {
            defaultQueue = new LoadingIndicator(2);
        }
        return defaultQueue;
    }

    public static synchronized LoadingIndicator getHighPriorityQueue() {
        if (highPriorityQueue == null) {
            highPriorityQueue = new LoadingIndicator(2);
        }
        return highPriorityQueue;
    }

    public static synchronized LoadingIndicator getDownloadQueue() {
        if (downloadQueue == null) {
            // One thread, so downloads run one at a time.
            downloadQueue = new LoadingIndicator(1);
        }
        return downloadQueue;
    }

    /**
     * A task with its priority; HIGH runs before NORMAL, NORMAL before LOW, and equal priorities
     * run in the order they were added.
     */
    public static class PriorityRequest implements Runnable, Comparable<PriorityRequest> {
        private static long counter;
        final Priorities priority;
        final Runnable task;
        final long order;

        public PriorityRequest(Priorities priority, Runnable task) {
            this.priority = priority == null ? Priorities.NORMAL : priority;
            this.task = task;
            // The class lock ensures two requests built on different threads never share an order
            // number.
            synchronized (PriorityRequest.class) {
                this.order = counter++;
            }
        }

        @Override
        public void run() {
            task.run();
        }

        @Override
        public int compareTo(PriorityRequest other) {
            // Enum compareTo follows declaration order, so this ordering depends on how Priorities
            // is declared.
            int byPriority = priority.compareTo(other.priority);
            // Ties go to the earlier request: two NORMAL tasks numbered 5 and 7 run 5 first.
            return byPriority != 0 ? byPriority : Long.compare(order, other.order);
        }
    }

    /**
     * A queue whose worker threads wait while it is paused; its count is the number of tasks
     * queued or running.
     */
    public static class LoadingIndicator extends ThreadPoolExecutor {
        private boolean paused;

        LoadingIndicator(int threads) {
            // The core and maximum sizes are equal and the queue is unbounded, so the pool never
            // grows past this size. Queued tasks must be Comparable, which add ensures. While
            // fewer than the core number of threads exist, a new task starts on a fresh thread
            // without passing through the queue.
            super(threads, threads, 30, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());
        }

        /**
         * A plain task runs at NORMAL priority.
         */
        public void add(Runnable request) {
            execute(request instanceof PriorityRequest ? request : new PriorityRequest(Priorities.NORMAL, request));
        }

        @Override
        protected void beforeExecute(Thread thread, Runnable runnable) {
            super.beforeExecute(thread, runnable);
            synchronized (this) {
                // The loop rechecks after each wake-up. Pausing holds only tasks not yet started;
                // running ones go on.
                while (paused) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        thread.interrupt();
                        return;
                    }
                }
            }
        }

        public synchronized void pause() {
            paused = true;
        }

        public synchronized void resume() {
            paused = false;
            notifyAll();
        }

        /**
         * Only waiting tasks are dropped; running ones finish.
         */
        public void clear() {
            getQueue().clear();
        }

        public int getCount() {
            // The two sizes are read separately, so the count is a snapshot that can be off while
            // tasks move between them.
            return getQueue().size() + getActiveCount();
        }

        public void refresh() {
            purge();
        }
    }
}
