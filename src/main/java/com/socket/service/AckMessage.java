package com.socket.service;

/**
 * Sent in reply to a received packet with that packet's sequence; one-way, so it never triggers an
 * ack itself.
 */
public class AckMessage extends BaseMessage {

    public AckMessage() {
        super();
        super.type = 4001;
        super.oneWay = true;
    }
}
