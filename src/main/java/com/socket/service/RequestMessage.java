package com.socket.service;

/**
 * No body of its own; serializes to nothing through BaseMessage.
 */
public class RequestMessage extends BaseMessage {
    public RequestMessage() {
        super();
        super.type = 1002;
    }
}
