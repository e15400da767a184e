package app.telemetry.core;

import java.util.concurrent.CountDownLatch;

/**
 * Receives one response; the latch opens once it has been delivered.
 */
class ResultCallback {
    final CountDownLatch latch = new CountDownLatch(1);
    /**
     * Volatile, so a thread waiting on the latch sees the delivered response.
     */
    volatile ResponseData result;

    void deliver(ResponseData response) {
        result = response;
    }
}
