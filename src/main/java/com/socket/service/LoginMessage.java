package com.socket.service;

/**
 * Body is the username then the password, both written and read with the same PacketIo string
 * argument 1.
 */
public class LoginMessage extends BaseMessage {
    public Credentials credentials = new Credentials();

    public LoginMessage() {
        super();
        super.type = 1001;
    }

    public LoginMessage(String username, String password) {
        this();
        setCredentials(username, password);
    }

    /**
     * The header ids take these bytes. ServiceHandler later reuses this targetId as the target of
     * request messages.
     */
    public void setCredentials(String name, String password) {
        this.targetId = name.getBytes();
        this.sourceId = password.getBytes();

        this.credentials.password = password;
        this.credentials.username = name;
    }

    @Override
    public Integer parse(byte[] buf, int offset, int length) {
        if (buf != null && length >= 6) {
            PacketIo.ReadCursor readCursor = new PacketIo.ReadCursor(offset);
            this.credentials.username = PacketIo.readString(buf, readCursor, 1);
            this.credentials.password = PacketIo.readString(buf, readCursor, 1);
            return readCursor.position;
        }
        return super.parse(buf, offset, length);
    }

    @Override
    public byte[] serialize() {
        // On any failure the body is empty.
        this.buffer.reset();
        try {
            PacketIo.writeString(this.buffer, this.credentials.username, 1);
            PacketIo.writeString(this.buffer, this.credentials.password, 1);
        } catch (Exception e) {
            buffer.reset();
            e.printStackTrace();
        }
        return buffer.toByteArray();
    }
}
