package app.telemetry.core;

public abstract class AsyncHandler {

    /**
     * Handle Response asynchronously
     * @param data response data
     * @param code response code
     * @param success   enqueue result
     * @param qObj  corresponding entry
     * @param responder responder object
     */
    public abstract boolean handle(byte[] data, int code, boolean success, Object qObj, Responder responder);

    public static final class Responder {

        private TaskQueue queue;
        Responder(TaskQueue queue) {
            this.queue = queue;
        }

        public final void complete(boolean success, Object qObj) {
            // qObj must be the TaskEntry that was passed to handle, or the cast fails. The success
            // flag is set before the notifier dispatches it.
            TaskQueue.TaskEntry e = (TaskQueue.TaskEntry) qObj;
            e.success = success;
            queue.new Notifier(e).dispatch(true);
        }

    }

}
