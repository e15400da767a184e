package com.socket.service;

import java.util.Date;

/**
 * Body layout: 4-byte flags, 2-byte payload length, payload, 8-byte millisecond timestamp. A
 * 5-byte payload gives 19 bytes.
 */
public class JsonMessage extends BaseMessage {
    public ReportData payload = new ReportData();

    public JsonMessage() {
        super.type = 1004;
    }

    @Override
    public Integer parse(byte[] buf, int offset, int length) {
        if (buf != null && length >= 12) {
            PacketIo.ReadCursor readCursor = new PacketIo.ReadCursor(offset);
            payload.targetId = targetId;
            payload.sourceId = sourceId;

            payload.flags = PacketIo.readInt(buf, readCursor);
            payload.payload = PacketIo.readBytes(buf, readCursor, PacketIo.readShort(buf, readCursor));
            long value = PacketIo.readLong(buf, readCursor);
            payload.timestamp = new Date(value);
            return readCursor.position - offset;
        }
        return super.parse(buf, offset, length);
    }

    @Override
    public byte[] serialize() {
        buffer.reset();
        try {
            this.targetId = payload.targetId;
            this.sourceId = payload.sourceId;
            PacketIo.writeInt(buffer, payload.flags);
            if (payload.payload == null) {
                // A null payload goes out as length 0 with no bytes.
                PacketIo.writeShort(buffer, (short) 0);
            } else {
                PacketIo.writeShort(buffer, (short) payload.payload.length);
                PacketIo.writeBytes(buffer, payload.payload);
            }
            // A null timestamp throws here. The catch then empties the buffer, so an empty body is
            // sent.
            PacketIo.writeLong(buffer, payload.timestamp.getTime());
        } catch (Exception e) {
            buffer.reset();
            e.printStackTrace();
        }
        return buffer.toByteArray();
    }
}
