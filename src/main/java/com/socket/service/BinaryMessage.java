/*
 * Carries a raw byte payload: parse copies the inherited target and source ids and the read bytes
 * into binaryData, and serialize copies the ids back and writes the payload into the inherited
 * buffer.
 */
package com.socket.service;

public class BinaryMessage extends BaseMessage {
    public BinaryData binaryData = new BinaryData();

    public BinaryMessage() {
        super();
        super.type = android.R.attr.icon;
    }

    @Override
    public Integer parse(byte[] buf, int offset, int length) {
        // A null buffer or negative length falls through to the base parse.
        if (buf != null && length >= 0) {
            PacketIo.ReadCursor readCursor = new PacketIo.ReadCursor(offset);
            this.binaryData.targetId = targetId;
            this.binaryData.sourceId = sourceId;
            this.binaryData.payload = PacketIo.readBytes(buf, readCursor, length);
            // Reports how far the cursor advanced past offset.
            return readCursor.position - offset;
        }
        return super.parse(buf, offset, length);
    }

    @Override
    public byte[] serialize() {
        // Clears output from any earlier serialize call.
        this.buffer.reset();
        try {
            this.targetId = binaryData.targetId;
            this.sourceId = binaryData.sourceId;
            PacketIo.writeBytes(this.buffer, binaryData.payload);
        } catch (Exception e) {
            // On failure an empty array is returned.
            buffer.reset();
            e.printStackTrace();
        }
        return buffer.toByteArray();
    }
}
