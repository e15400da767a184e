package com.socket.service;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A push packet's binary body, as the codec hands it over once its fragments are joined. */
public class BinaryMessageTest {

    @Test
    public void aReassembledPayloadOverThirtyTwoKilobytesIsReadWhole() {
        byte[] body = new byte[40000];
        body[39999] = 7;
        BinaryMessage message = new BinaryMessage();
        message.parse(body);
        assertEquals(40000, message.binaryData.payload.length);
        assertEquals(7, message.binaryData.payload[39999]);
    }
}
