/*
 * Fetches one response, hands it to the callback, then counts down the callback's latch, so a
 * thread awaiting that latch resumes only after delivery.
 */
package app.telemetry.core;

final class FetchAndDeliverTask implements Runnable {

    FetchAndDeliverTask(DataSource source, ResultCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ResponseData result = source.fetch();
        callback.deliver(result);
        callback.latch.countDown();
    }

    private DataSource source;
    private ResultCallback callback;

}
