package com.socket.service;

/**
 * Sent unreliable, so the peer does not ack it. On receipt, either side disconnects.
 */
public class CloseMessage extends BaseMessage {

    public CloseMessage() {
        super();
        super.type = 1005;
        super.reliable = false;
    }
}
