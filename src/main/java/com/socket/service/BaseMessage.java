package com.socket.service;

import java.io.ByteArrayOutputStream;

/**
 * Subclasses set type and override serialize/parse. The defaults are empty ids, two-way and
 * reliable.
 */
public class BaseMessage {
    public byte[] sourceId;
    public byte[] targetId;
    protected int type;
    protected boolean oneWay;
    protected boolean reliable;
    protected ByteArrayOutputStream buffer;

    public BaseMessage() {
        sourceId = new byte[0];
        targetId = new byte[0];
        this.type = 0;
        this.oneWay = false;
        this.reliable = true;
        this.buffer = new ByteArrayOutputStream();
    }

    public byte[] serialize() {
        return new byte[0];
    }

    /**
     * Returns the number of bytes consumed. The base message has no body, so it consumes nothing.
     */
    public Integer parse(byte[] buf, int offset, int length) {
        return 0;
    }

    public Integer parse(byte[] buf) {
        return this.parse(buf, 0, buf.length);
    }

    public boolean isOneWay() {
        return oneWay;
    }

    public boolean isReliable() {
        return reliable;

    }

    public int getType() {
        return type;

    }
}
