/*
 * Runs Runnables on a lazily built, pausable thread pool whose queue orders PriorityTask entries
 * by priority and then by submission sequence. ManagedExecutor owns the pool: it builds a
 * PriorityThreadPool on the first enqueue, or after the pool has been shut down, and forwards
 * pause, resume, clear and remove calls to it. PriorityThreadPool stamps each PriorityTask with a
 * global sequence in execute and blocks worker threads while the paused flag is set, until resume
 * signals the shared condition. enqueue pauses the pool before each submission, so resume has to
 * be called for workers to move past the task they just ran.
 */
package com.calrolix.ffb.lib_common_utils.ThreadManager;

import com.calrolix.ffb.lib_common_utils.LogUtils;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class ThreadPools {
    /*
     * 任务带优先级的队列线程池
     * 原理 用PriorityBlocingQueue队列来实现优先级，当任务队列中的任务暂停后其它的任务会挨个执行，当执行前判断任务的优先级
     * 如果为高优先级就取出执行
     * */


    private static Object executorLock = new Object();
    /**
     * Created on the first getDefaultExecutor call under executorLock; every later call returns
     * the same instance.
     */
    private static ManagedExecutor executor = null;

    public static ManagedExecutor getDefaultExecutor() {
        synchronized (executorLock) {
            if (executor == null) {
                // Start with a single thread.
                executor = new ManagedExecutor(1, 10, 5);
            }
        }
        return executor;
    }


    /**
     * Pairs a task with a priority, using NORMAL when none is given; sequence is set only by
     * PriorityThreadPool.execute, so it stays 0 if the task is run some other way.
     */
    public static class PriorityTask implements Runnable {
        public final Priorities priority;
        private final Runnable task;

        // Used internally for priority ordering (FIFO for equal priorities)
        long sequence;

        public PriorityTask(Priorities priority, Runnable task) {
            this.priority = priority == null ? Priorities.NORMAL : priority;
            this.task = task;
        }

        @Override
        public final void run() {
            task.run();
        }
    }

    /**
     * A ThreadPoolExecutor with a pause gate: pause sets a flag, and each worker checks it after a
     * task, or before one when pauseOnExecute is set, blocking on resumeCondition until resume
     * clears the flag.
     */
    static class PriorityThreadPool extends ThreadPoolExecutor {
        /**
         * Static, so sequence numbers keep rising across all pool instances; the comparators only
         * use their relative order.
         */
        private static final AtomicLong sequenceCounter = new AtomicLong(
                0);

        private static final Comparator<Runnable> ascendingComparator = new AscendingTaskComparator();
        private static final Comparator<Runnable> descendingComparator = new DescendingTaskComparator();

        private boolean paused;
        private ReentrantLock pauseLock = new ReentrantLock();
        /**
         * Chooses where workers wait: false waits in afterExecute once a task completes, true
         * waits in beforeExecute only while tasks remain queued; nothing in this class changes it
         * from false.
         */
        private boolean pauseOnExecute = false;//控制线程池执行任务或用完再暂停
        private Condition resumeCondition = pauseLock.newCondition();

        /**
         * The maximum of 256 threads and the 1-second keep-alive have no effect in practice,
         * because the PriorityBlockingQueue is unbounded and ThreadPoolExecutor only adds threads
         * beyond the core size when the queue refuses a task; with the default executor's core
         * size of 1, tasks run one at a time.
         */
        public PriorityThreadPool(int poolSize, boolean ascending) {
            this(poolSize, 256, 1, TimeUnit.SECONDS,
                    new PriorityBlockingQueue<Runnable>(256,
                            ascending ? ascendingComparator
                                    : descendingComparator),
                    threadFactory);
        }

        /*
         *
         *  corePoolSize
         该线程池中核心线程数最大值

         maximumPoolSize
         该线程池中线程总数最大值
         该值等于核心线程数量 + 非核心线程数量。
         keepAliveTime

         该线程池中非核心线程闲置超时时长

         一个非核心线程，如果不干活(执行任务)的时长超过这个参数所设定的时长，就会被销毁掉。
         如果设置allowCoreThreadTimeOut(true)，则会也作用于核心线程。
         unit

         用于指定keepAliveTime参数的时间单位

         TIMEUNIT.DAYS;             //天

         TIMEUNIT.HOURS;             //小时

         TIMEUNIT.MINUTES;           //分

         TIMEUNIT.SECONDS;           //秒

         TIMEUNIT.MILLISECONDS;      //毫秒

         TIMEUNIT.MICROSECONDS;      //微妙

         TIMEUNIT.NANOSECONDS;       //纳秒

         workQueue

         任务队列
         threadFactory

         线程工厂
         handler

         拒绝处理策略

         RejectedExecutionHandler
         当线程池中的资源已经全部使用，添加新线程被拒绝时，会调用RejectedExecutionHandler的rejectedExecution方法。
         AbortPolicy()：直接丢弃任务，并抛出RejectedExecutionException异常。(默认)
         DiscardPolicy()：直接丢弃任务，什么都不做。
         DiscardOldestPolicy()：丢弃任务队列中最旧的一个任务，并执行当前任务。
         CallerRunsPolicy()：用调用者所在的线程处理任务。


         */
        public void pause() {
            // Only sets the flag under the lock; tasks already running continue, and workers block
            // at their next check point.
            pauseLock.lock();
            try {
                paused = true;
            } finally {
                pauseLock.unlock();
            }
        }

        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            super.afterExecute(r, t);
            // When pauseOnExecute is set, the wait happens in beforeExecute instead, so returning
            // here avoids waiting at both points.
            if (pauseOnExecute) return;

            pauseLock.lock();
            try {
                // The loop rechecks the flag after spurious wakeups; an interrupt ends the wait,
                // and the worker goes on to its next task even if the pool is still paused.
                while (paused) {
                    resumeCondition.await();
                }
            } catch (InterruptedException ie) {
                //Next runnable
            } finally {
                pauseLock.unlock();
            }
        }

        public void resume() {
            pauseLock.lock();
            try {
                paused = false;
                // signalAll wakes every worker waiting on the condition, whether in afterExecute
                // or beforeExecute, not just one.
                resumeCondition.signalAll();
            } finally {
                pauseLock.unlock();
            }
        }

        @Override
        protected void beforeExecute(Thread t, Runnable r) {
            try {
                // 执行任务前短暂休眠
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (pauseOnExecute) {
                //暂停且队列中仍有任务时等待恢复
                pauseLock.lock();
                try {
                    // Example: paused with two tasks queued, the worker waits; paused with an
                    // empty queue, it runs the task it already holds.
                    while (paused && getQueue().size() > 0) {
                        resumeCondition.await();
                    }
                } catch (InterruptedException ie) {
                    // Restores the interrupt on the worker thread, so the pool can still see it
                    // after the wait is abandoned.
                    t.interrupt();
                } finally {
                    pauseLock.unlock();
                }

            } else super.beforeExecute(t, r);
        }

        @Override
        public void execute(Runnable command) {
            // Stamping happens before the task is queued so the comparators can order equal
            // priorities; other Runnables get no sequence and compare equal to everything.
            if (command instanceof PriorityTask) {
                ((PriorityTask) command).sequence = sequenceCounter
                        .getAndIncrement();
            }
            super.execute(command);
        }

        public PriorityThreadPool(int corePoolSize, int maximumPoolSize,
                                  long keepAliveTime, TimeUnit unit,
                                  BlockingQueue<Runnable> workQueue,
                                  ThreadFactory factory
        ) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit,
                    workQueue, factory);
        }


    }

    /**
     * Holds the pool settings and replaces the pool lazily; enqueue, clearQueue, remove2 and
     * setAscendingOrder synchronize on this object, while pause, resume, stop and queueSize do
     * not.
     */
    public static class ManagedExecutor {
        private PriorityThreadPool pool;//线程池
        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveSeconds;
        private boolean ascendingOrder;

        private ManagedExecutor(int corePoolSize, int maxPoolSize,
                                long keepAliveSeconds) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveSeconds = keepAliveSeconds;

        }

        public synchronized void clearQueue() {
            // Skips when no pool exists or the pool has already terminated; clearing drops waiting
            // tasks without running them and leaves running tasks alone.
            if (pool == null || (pool.isShutdown() && !pool.isTerminating())) {

            } else {
                /*清空任务队列*/
                BlockingQueue<Runnable> blockingQueue = pool.getQueue();
                blockingQueue.clear();
            }
        }

        /*
         * 从任务队列中删除任务
         */
        public synchronized void remove2(Runnable o) {
            if (pool == null || (pool.isShutdown() && !pool.isTerminating())) {
            } else {
                BlockingQueue<Runnable> queue = pool.getQueue();
                // Only a task still waiting in the queue can be removed; PriorityTask does not
                // override equals, so the exact instance passed to enqueue must be given.
                queue.remove(o);
                //remove 方法已经重载了Object对象的方法了，会判断equeal再删除元素对象
            }
        }


        public synchronized void setAscendingOrder(boolean ascendingOrder) {
            this.ascendingOrder = ascendingOrder;
        }

        /*添加执行任务*/
        public synchronized void enqueue(Runnable runnable) {
            if (runnable == null) return;
            // A pool stopped with stop is replaced on the next enqueue, so stopping does not
            // permanently disable the executor.
            boolean shouldSet = pool == null || pool.isShutdown();
            if (shouldSet) {
                pool = new PriorityThreadPool(corePoolSize, true);
            }
            // With pauseOnExecute false, this means a worker that finishes any task blocks in
            // afterExecute until resume is called.
            pause();//执行时暂停
            pool.execute(runnable);
        }

        /*线程池暂停*/
        public void pause() {
            if (pool != null) {
                LogUtils.log("getActiveCount", "ActiveCount=" + pool.getActiveCount());
            }
            if (pool == null || (pool.isShutdown() && !pool.isTerminating())) {
            } else {
                pool.pause();
            }
        }

        /*线程池继续*/
        public void resume() {
            if (pool == null || (pool.isShutdown() && !pool.isTerminating())) {
            } else {
                pool.resume();
            }
        }

        public void stop() {
            if (pool == null || (pool.isShutdown() && !pool.isTerminating())) {

            } else {
                // shutdownNow interrupts the workers and drains the queue, so a worker waiting in
                // afterExecute also wakes and then exits.
                pool.shutdownNow();
            }
        }

        /**
         * Counts only waiting tasks; tasks that are running or held by a paused worker are not
         * included.
         */
        public int queueSize() {
            if (pool == null || (pool.isShutdown() && !pool.isTerminating())) {
                return 0;
            } else {
                return pool.getQueue().size();
            }
        }
    }

    private static Object cacheLock = new Object();
    private static ManagedExecutor cachedExecutor = null;

    private static Object secondaryLock = new Object();
    private static ManagedExecutor otherExecutor = null;

    private static Map<String, ManagedExecutor> executorsByName = new HashMap<>();

    private static Object mapLock = new Object();

    /**
     * Shared by every PriorityThreadPool built through the two-argument constructor, so thread
     * numbers keep rising across recreated pools.
     */
    private static final ThreadFactory threadFactory = new DownloadThreadFactory();
}
