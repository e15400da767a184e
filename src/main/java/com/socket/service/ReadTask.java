package com.socket.service;

import com.calrolix.ffb.lib_common_utils.LogUtils;

import java.net.SocketTimeoutException;

/**
 * Reads until stopped, disconnected, end of stream, timeout or error. Any of these ends the
 * session.
 */
class ReadTask implements Runnable {
    final ConnectionManager manager;

    ReadTask(ConnectionManager mgr) {
        manager = mgr;
    }

    @Override
    public void run() {
        byte[] buf = new byte[65536];
        LogUtils.e("test", "read...");
        while (!ConnectionManager.stopped && ConnectionManager.connected) {

            try {
                LogUtils.e("test", "read begin");
                // A chunk may hold part of a frame or several frames; the codec buffers across
                // calls.
                int read = manager.input.read(buf);
                if (read <= 0) {
                    LogUtils.e("test", "read error");
                    break;
                } else {
                    XNService.getInstance().codec.onReceive(buf, 0, read);
                    LogUtils.e("test", "read end");
                }
            } catch (SocketTimeoutException e) {
                break;
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }

        LogUtils.e("test", "read..");
        // One of the two counts ConnectTask waits on before tearing the socket down.
        ConnectionManager.latch.countDown();
        LogUtils.e("test", "read.");
        synchronized (ConnectionManager.lock) {
            ConnectionManager.connected = false;
            LogUtils.e("test", Thread.currentThread().getName() + " read close mStatus:" + String.valueOf(ConnectionManager.connected));
            // Wakes ConnectTask if it is waiting on the lock.
            ConnectionManager.lock.notifyAll();
        }
    }
}
