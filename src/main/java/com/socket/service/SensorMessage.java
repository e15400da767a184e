package com.socket.service;

import java.util.Date;

/**
 * Body: double latitude, double longitude, then float altitude, speed, heading, then long
 * timestamp. parse reads the same order.
 */
public class SensorMessage extends BaseMessage {
    private double latitude;
    private double longitude;
    private float altitude;
    private float heading;
    private float speed;
    private long timestamp;

    public SensorMessage() {
        super();
        super.type = 1003;
    }

    @Override
    public Integer parse(byte[] buf, int offset, int length) {
        if (buf != null && length >= 1) {
            PacketIo.ReadCursor readCursor = new PacketIo.ReadCursor(offset);
            this.latitude = PacketIo.readDouble(buf, readCursor);
            this.longitude = PacketIo.readDouble(buf, readCursor);
            this.altitude = PacketIo.readFloat(buf, readCursor);
            this.speed = PacketIo.readFloat(buf, readCursor);
            this.heading = PacketIo.readFloat(buf, readCursor);
            this.timestamp = PacketIo.readLong(buf, readCursor);
            return readCursor.position;
        }
        return super.parse(buf, offset, length);
    }

    @Override
    public byte[] serialize() {
        buffer.reset();
        try {
            // Every send is stamped with the current time, replacing any earlier value.
            this.timestamp = new Date().getTime();
            PacketIo.writeDouble(buffer, this.latitude);
            PacketIo.writeDouble(buffer, this.longitude);
            PacketIo.writeFloat(buffer, this.altitude);
            PacketIo.writeFloat(buffer, this.speed);
            PacketIo.writeFloat(buffer, this.heading);
            PacketIo.writeLong(buffer, this.timestamp);
        } catch (Exception e) {
            buffer.reset();
            e.printStackTrace();
        }
        return buffer.toByteArray();
    }

    /**
     * Argument order is speed then heading, unlike the field order.
     */
    public SensorMessage(double latitude, double longitude, float altitude, float speed, float heading) {
        this();
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.heading = heading;
        this.speed = speed;
    }
}
