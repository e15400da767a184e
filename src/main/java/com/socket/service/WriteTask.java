package com.socket.service;

import com.calrolix.ffb.lib_common_utils.LogUtils;

import java.util.concurrent.TimeUnit;

class WriteTask implements Runnable {
    final ConnectionManager manager;

    WriteTask(ConnectionManager mgr) {
        manager = mgr;
    }

    @Override
    public void run() {
        LogUtils.e("test", "write...");
        // Ends once disconnect or an error clears a flag; the one-second poll bounds how long that
        // takes to notice.
        while (!ConnectionManager.stopped && ConnectionManager.connected) {
            try {
                Packet packet = ConnectionManager.pendingPackets.poll(1, TimeUnit.SECONDS);
                if (packet != null) {
                    manager.output.write(packet.rawBytes);
                    // Flushed per packet, so each one leaves at once.
                    manager.output.flush();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any write error ends the task; connected is cleared below.
                break;
            }
        }

        // Counted down on every exit, after an error as well.
        ConnectionManager.latch.countDown();
        synchronized (ConnectionManager.lock) {
            // Cleared under lock with notifyAll, so threads waiting on lock wake and see it.
            ConnectionManager.connected = false;
            LogUtils.e("test", Thread.currentThread().getName() + " write close mStatus:" + String.valueOf(ConnectionManager.connected));
            ConnectionManager.lock.notifyAll();
        }
    }
}
