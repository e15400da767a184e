package com.socket.service;

/**
 * Payload exchanged with the client, together with both endpoint ids.
 */
public class BinaryData {
    public byte[] targetId;
    public byte[] sourceId;
    public byte[] payload;
}
