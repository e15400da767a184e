// Stand-in for the maker's push server, used for tests and tries. Not the real push server.
package stubs.server;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * TCP push server on 127.0.0.1 in the packet format of com.socket.service.PacketCodec (big-endian):
 * short version(1) | int type | int sequence | byte srcLen | src | byte tgtLen | tgt
 * | short flags>>16 (unfragmented) or int flags (fragmented) | body | long time ms | short checksum.
 * Records each login (type 1001), sends a keep-alive every 30 s and pushes alarms as type 1004.
 */
public class PushServer {

    /** One login packet as received: the user is "V4.<prefix>.<userName>". */
    public static class Login {
        public final String user;
        public final String password;

        Login(String user, String password) {
            this.user = user;
            this.password = password;
        }

        @Override
        public String toString() {
            return user;
        }
    }

    private static final int LOGIN = 1001;
    private static final int JSON = 1004;
    private static final int ACK = 4001;
    private static final int ONE_WAY = 0x40000000;
    private static final int FRAGMENTED = 0x80000000;
    private static final int LAST_FRAGMENT = 0x10000000;
    private static final long KEEP_ALIVE_SECONDS = 30;

    private final int port;
    private final List<Login> logins = new CopyOnWriteArrayList<>();
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    private final AtomicInteger sequence = new AtomicInteger(1);
    private ServerSocket server;
    private ScheduledExecutorService keepAlive;
    private final Set<JsonObject> pushed = Collections.newSetFromMap(Collections.synchronizedMap(new IdentityHashMap<>()));

    public PushServer() {
        this(7999);
    }

    public PushServer(int port) {
        this.port = port;
    }

    public synchronized void start() throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        Thread accept = new Thread(this::acceptLoop, "push-accept");
        accept.setDaemon(true);
        accept.start();
        keepAlive = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "push-keepalive");
            t.setDaemon(true);
            return t;
        });
        keepAlive.scheduleAtFixedRate(this::sendKeepAlives, KEEP_ALIVE_SECONDS, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS);
    }

    public synchronized void stop() {
        if (keepAlive != null) keepAlive.shutdownNow();
        try {
            if (server != null) server.close();
        } catch (IOException ignored) {
        }
        for (Client c : clients) c.close();
        clients.clear();
    }

    public int port() {
        return port;
    }

    /**
     * Pushes each alarm the backend records from now on ("alarms", by seed or by a method) to the
     * owner of its device, as the account's LoginName with the device's name. Call after start.
     */
    public void follow(Backend backend) {
        pushed.addAll(backend.collection("alarms"));
        keepAlive.scheduleWithFixedDelay(() -> {
            for (JsonObject a : backend.collection("alarms")) {
                if (!pushed.add(a)) continue;
                JsonObject d = backend.device(Backend.str(a, "Macid"));
                if (d == null) continue;
                for (JsonObject owner : backend.collection("accounts")) {
                    if (Backend.str(owner, "id").equals(Backend.str(d, "ownerId"))) {
                        pushAlarm(Backend.str(owner, "LoginName"), Backend.str(a, "Classify"),
                                Backend.str(d, "user_name"), Backend.str(a, "Macid"));
                    }
                }
            }
        }, 100, 100, TimeUnit.MILLISECONDS);
    }

    /** Every login received so far, oldest first. */
    public List<Login> logins() {
        return new ArrayList<>(logins);
    }

    /** Waits up to timeoutMillis for a login whose user is user (or ends with "." + user); null if none. */
    public Login awaitLogin(String user, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        do {
            for (Login l : logins) if (matches(l.user, user)) return l;
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /**
     * Sends an alarm to each connected client logged in as user ("V4.<prefix>.<userName>" or just
     * userName): a type-1004 packet whose JsonMessage body has flags 1 and the payload
     * {"infoType":"1","data":[{"classify","fullName","macid","fvoice":"1"}]}. Returns how many got it.
     */
    public int pushAlarm(String user, String classify, String fullName, String macid) {
        String json = "{\"infoType\":\"1\",\"data\":[{\"classify\":" + quote(classify)
                + ",\"fullName\":" + quote(fullName) + ",\"macid\":" + quote(macid) + ",\"fvoice\":\"1\"}]}";
        byte[] payload = json.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(body);
        try {
            out.writeInt(1);
            out.writeShort(payload.length);
            out.write(payload);
            out.writeLong(System.currentTimeMillis());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        int sent = 0;
        for (Client c : clients) {
            if (c.user != null && matches(c.user, user)
                    && c.send(packet(JSON, sequence.getAndIncrement(), 0, body.toByteArray()))) {
                sent++;
            }
        }
        return sent;
    }

    private static boolean matches(String loginUser, String user) {
        return loginUser.equals(user) || loginUser.endsWith("." + user);
    }

    /** Keep-alive: an empty one-way reliable Ack of sequence 0, which the client takes as an ack and drops. */
    private void sendKeepAlives() {
        for (Client c : clients) c.send(packet(ACK, 0, ONE_WAY, new byte[0]));
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Client c = new Client(server.accept());
                clients.add(c);
                Thread t = new Thread(c::readLoop, "push-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** An unfragmented packet with empty source and target ids. */
    static byte[] packet(int type, int seq, int flags, byte[] body) {
        if (body.length > 0x7FF) throw new IllegalArgumentException("body over 2047 bytes needs fragments");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeShort(1);
            out.writeInt(type);
            out.writeInt(seq);
            out.writeByte(0);
            out.writeByte(0);
            out.writeShort((flags | (body.length << 16)) >>> 16);
            out.write(body);
            out.writeLong(System.currentTimeMillis());
            out.writeShort(checksum(bytes.toByteArray()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** As PacketCodec.checksum: over all bytes before it. */
    static short checksum(byte[] bytes) {
        short sum = 0;
        for (int i = 0; i < bytes.length; i++) {
            sum = (short) (i % 2 == 0 ? ((sum + bytes[i]) << 8) : (sum + bytes[i]));
        }
        return sum;
    }

    private static String quote(String s) {
        if (s == null) return "null";
        StringBuilder b = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') b.append('\\').append(ch);
            else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
            else b.append(ch);
        }
        return b.append('"').toString();
    }

    private class Client {
        final Socket socket;
        volatile String user;

        Client(Socket socket) {
            this.socket = socket;
        }

        synchronized boolean send(byte[] packet) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write(packet);
                out.flush();
                return true;
            } catch (IOException e) {
                close();
                return false;
            }
        }

        void close() {
            clients.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        /** Reads the client's packets; records logins, drops acks and everything else. */
        void readLoop() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    in.readShort();
                    int type = in.readInt();
                    in.readInt();
                    byte[] src = new byte[in.readUnsignedByte()];
                    in.readFully(src);
                    byte[] tgt = new byte[in.readUnsignedByte()];
                    in.readFully(tgt);
                    int flags = in.readUnsignedShort() << 16;
                    int length;
                    if ((flags & FRAGMENTED) != 0) {
                        flags |= in.readUnsignedShort();
                        length = (flags & LAST_FRAGMENT) != 0 ? (flags & 0x01FFC000) >> 14
                                : 1400 - 26 - src.length - tgt.length;
                    } else {
                        length = (flags & 0x07FF0000) >> 16;
                    }
                    byte[] body = new byte[length];
                    in.readFully(body);
                    in.readLong();
                    in.readShort();
                    if (type == LOGIN) {
                        DataInputStream b = new DataInputStream(new ByteArrayInputStream(body));
                        byte[] u = new byte[b.readUnsignedByte()];
                        b.readFully(u);
                        byte[] p = new byte[b.readUnsignedByte()];
                        b.readFully(p);
                        user = new String(u, StandardCharsets.UTF_8);
                        logins.add(new Login(user, new String(p, StandardCharsets.UTF_8)));
                    }
                }
            } catch (IOException e) {
                close();
            }
        }
    }
}
