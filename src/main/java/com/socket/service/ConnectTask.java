package com.socket.service;

import com.calrolix.ffb.lib_common_utils.LogUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;

class ConnectTask implements Runnable {
    final ConnectionManager manager;

    ConnectTask(ConnectionManager connectionManager) {
        manager = connectionManager;
    }

    @Override
    public void run() {
        // Runs forever. Each outer pass is one connection session, and the retry count restarts
        // after a session ends.
        while (true) {
            int count = 0;

            // 连接socket
            while (true) {
                try {
                    synchronized (ConnectionManager.lock) {
                        if (ConnectionManager.stopped) {
                            LogUtils.e("test", "stop");
                            // While stopped, waits on the lock for at most 1s, then re-checks.
                            // ReadTask's notifyAll can wake it early.
                            ConnectionManager.lock.wait(1000);
                            continue;
                        }
                        if (this.manager.wakeLock != null) {
                            this.manager.wakeLock.acquire();
                        }

                        LogUtils.e("test", "connect...");
                        manager.socket = new Socket(manager.host, 7999);
                        // ReadTask treats the 60s read timeout as a dead link, so 60s of silence
                        // ends the session.
                        manager.socket.setSoTimeout(60000);
                        manager.socket.setKeepAlive(true);
                        manager.input = new DataInputStream(manager.socket.getInputStream());
                        manager.output = new DataOutputStream(manager.socket.getOutputStream());
                        ConnectionManager.pendingPackets.clear();
                        // Set under the lock, the same lock ReadTask uses to clear it.
                        ConnectionManager.connected = true;
                        manager.handler.sendEmptyMessage(3005);
                        LogUtils.e("test", Thread.currentThread().getName() + "connect mStatus:" + String.valueOf(ConnectionManager.connected));
                    }
                } catch (Exception e) {
                    LogUtils.e("test", "connect error");
                    e.printStackTrace();

                    try {
                        this.manager.onConnectError();
                        // Backoff grows 5s, 10s, ... and stops growing at 30s after the sixth
                        // failure.
                        if (count < 6) {
                            ++count;
                        }
                        Thread.sleep(count * 5000);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    continue;
                }
                LogUtils.e("test", "connected");
                // Restarts sequence numbering and drops partial frames left over from the previous
                // connection.
                XNService.getInstance().codec.reset();
                // Two counts: one each for the read and write tasks. The await returns only when
                // both have finished.
                ConnectionManager.latch = new CountDownLatch(2);
                XNService.getInstance().onConnected();
                new Thread(this.manager.readTask).start();
                new Thread(this.manager.writeTask).start();
                try {
                    LogUtils.e("test", "await...");
                    ConnectionManager.latch.await();
                    LogUtils.e("test", "await.");
                    this.manager.handler.sendEmptyMessage(3004);
                    if (manager.socket != null && manager.socket.isConnected()) {
                        if (!manager.socket.isInputShutdown()) {
                            manager.socket.shutdownInput();
                        }
                        if (!manager.socket.isOutputShutdown()) {
                            manager.socket.shutdownOutput();
                        }
                        manager.socket.close();
                    }


                    // Pause before the next connect attempt.
                    Thread.sleep(2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
