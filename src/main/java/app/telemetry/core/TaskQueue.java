package app.telemetry.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Entries waiting to be sent. A flush hands them to the AsyncHandler; its Responder settles each
 * entry through a Notifier, which drops the sent ones. A timer flushes the queue again and again.
 */
final class TaskQueue {
    /**
     * Copy-on-write, so a Notifier can remove entries while a flush iterates over its snapshot
     * without a ConcurrentModificationException.
     */
    final List<TaskEntry> entries = new CopyOnWriteArrayList<>();
    final AtomicInteger flushCounter = new AtomicInteger();
    private final AsyncHandler handler;
    private final long intervalMs;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();

    TaskQueue(AsyncHandler handler, long intervalMs) {
        this.handler = handler;
        this.intervalMs = intervalMs;
    }

    /**
     * Sends every entry, or only the first one, and with reschedule the timer is set again.
     */
    void flush(boolean all, boolean reschedule) {
        // An empty queue sends nothing. Rescheduling below still follows its flag.
        for (TaskEntry entry : entries) {
            handler.handle(entry.data, 0, true, entry, new AsyncHandler.Responder(this));
            if (!all) {
                break;
            }
        }
        if (reschedule) {
            // Each flush with reschedule queues one more timed flush, which keeps the timer going.
            reschedule(false, true);
        }
    }

    /**
     * The next flush runs at once when now is set, else after the interval.
     */
    void reschedule(boolean now, boolean enabled) {
        if (enabled) {
            // The single-thread timer runs the queued flushes one at a time.
            timer.schedule(new QueueFlushTask(this), now ? 0 : intervalMs, TimeUnit.MILLISECONDS);
        }
    }

    static final class TaskEntry {
        final byte[] data;
        volatile boolean success;

        TaskEntry(byte[] data) {
            this.data = data;
        }
    }

    final class Notifier {
        private final TaskEntry entry;

        Notifier(TaskEntry entry) {
            this.entry = entry;
        }

        /**
         * A sent entry leaves the queue; a failed one stays for the next flush.
         */
        void dispatch(boolean remove) {
            // An entry stays until a dispatch with remove finds success set; otherwise the next
            // flush sends it again.
            if (remove && entry.success) {
                entries.remove(entry);
            }
        }
    }
}
