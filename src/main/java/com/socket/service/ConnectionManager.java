package com.socket.service;

import android.net.Uri;
import android.os.Handler;
import android.os.PowerManager;

import com.calrolix.ffb.libhttpclient.api.LoginRequest;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 管理推送 socket：连接线程 ConnectTask，读线程 ReadTask，写线程 WriteTask。
 */
public class ConnectionManager {
    /**
     * Static state is shared by every manager; WriteTask notifies waiters on lock when it ends.
     */
    static final Object lock = new Object();
    static volatile boolean stopped = true;
    static volatile boolean connected = false;
    /**
     * Static, so packets not yet written remain for the next connection.
     */
    static final LinkedBlockingQueue<Packet> pendingPackets = new LinkedBlockingQueue<>();
    static CountDownLatch latch;

    final XNService service;
    final Handler handler;
    volatile String host;
    Socket socket;
    DataInputStream input;
    DataOutputStream output;
    /** 未创建：ConnectTask 只 acquire 不 release，且清单未声明 WAKE_LOCK 权限 */
    PowerManager.WakeLock wakeLock;
    final ReadTask readTask;
    final WriteTask writeTask;

    ConnectionManager(Handler handler, XNService service) {
        this.handler = handler;
        this.service = service;
        this.readTask = new ReadTask(this);
        this.writeTask = new WriteTask(this);
        // The connect thread starts at once; stopped stays true until connect() is called.
        new Thread(new ConnectTask(this)).start();
    }

    /**
     * 主机取自当前登录用户的服务器地址
     */
    public void connect() {
        // Only the host is kept; port and path of the service URL are dropped.
        host = Uri.parse(LoginRequest.getCurrentUser(service).getServiceUrl()).getHost();
        // host is written before stopped is cleared, so a thread seeing stopped false also sees
        // the host.
        stopped = false;
    }

    public void disconnect() {
        stopped = true;
        connected = false;
        closeSocket();
    }

    public boolean send(Packet packet) {
        // Rejected while disconnected; otherwise WriteTask sends queued packets in order.
        if (!connected)
            return false;
        // The queue is unbounded, so offer only fails for a null packet.
        return pendingPackets.offer(packet);
    }

    void onConnectError() {
        connected = false;
        // Closing the socket makes a blocked write throw, so WriteTask leaves its loop.
        closeSocket();
    }

    private void closeSocket() {
        try {
            if (socket != null)
                socket.close();
        } catch (IOException e) {
            // A failed close is only printed.
            e.printStackTrace();
        }
    }
}
