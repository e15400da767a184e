package com.socket.service;

import java.io.ByteArrayOutputStream;

/**
 * One received or sent frame. On receive, the first fragment also collects the merged body of
 * later fragments.
 */
public class Packet {
    public short version;

    public int type;

    public int sequence;

    public byte[] sourceId;

    public byte[] targetId;

    public int flags;

    public short fragmentIndex;

    public short fragmentCount;

    public long timestamp;

    public int bodyLength;

    public short checksum;

    public ByteArrayOutputStream body;

    public BaseMessage message;

    public byte[] rawBytes;

    public Packet() {
    }


    /**
     * Bit 30 of flags, set by the sender for one-way messages.
     */
    public boolean isOneWay() {
        return ((this.flags & 1073741824) == 1073741824);
    }

    /**
     * Bit 29 clear means the peer wants an ack. Senders set it only for unreliable messages.
     */
    public boolean needsAck() {
        return ((this.flags & 536870912) == 0);
    }

    /**
     * Fragments are appended in arrival order.
     */
    public void appendBody(byte[] bytes, int offset, int length) {
        if (this.body == null)
            this.body = new ByteArrayOutputStream();
        this.body.write(bytes, offset, length);
    }
}
