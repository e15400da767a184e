/*
 * Runs one pass over a task queue: flushes when entries are waiting, otherwise counts the idle
 * pass and reschedules the next.
 */
package app.telemetry.core;

final class QueueFlushTask implements Runnable {

    QueueFlushTask(TaskQueue q) {
        queue = q;
    }

    @Override
    public final void run() {
        if (queue.entries.size() > 0) {
            queue.flush(true, true);
        } else {
            queue.flushCounter.incrementAndGet();
            queue.reschedule(false, true);
        }
    }

    private TaskQueue queue;

}
