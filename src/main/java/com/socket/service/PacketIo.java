package com.socket.service;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * 大端序读写
 */
public class PacketIo {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static class ReadCursor {
        public int position;

        public ReadCursor(int position) {
            this.position = position;
        }
    }

    public static void writeByte(ByteArrayOutputStream out, byte value) {
        out.write(value);
    }

    public static void writeShort(ByteArrayOutputStream out, short value) {
        out.write(value >> 8);
        out.write(value);
    }

    public static void writeInt(ByteArrayOutputStream out, int value) {
        writeShort(out, (short) (value >> 16));
        writeShort(out, (short) value);
    }

    public static void writeLong(ByteArrayOutputStream out, long value) {
        writeInt(out, (int) (value >> 32));
        writeInt(out, (int) value);
    }

    public static void writeFloat(ByteArrayOutputStream out, float value) {
        writeInt(out, Float.floatToIntBits(value));
    }

    public static void writeDouble(ByteArrayOutputStream out, double value) {
        writeLong(out, Double.doubleToLongBits(value));
    }

    public static void writeBytes(ByteArrayOutputStream out, byte[] bytes) {
        if (bytes != null)
            out.write(bytes, 0, bytes.length);
    }

    /**
     * @param lengthSize 长度前缀的字节数
     */
    public static void writeString(ByteArrayOutputStream out, String value, int lengthSize) {
        byte[] bytes = value.getBytes(UTF8);
        for (int i = lengthSize - 1; i >= 0; i--) {
            out.write(bytes.length >> (i * 8));
        }
        writeBytes(out, bytes);
    }

    public static byte readByte(byte[] buf, ReadCursor cursor) {
        return buf[cursor.position++];
    }

    public static short readShort(byte[] buf, ReadCursor cursor) {
        return (short) (((readByte(buf, cursor) & 0xFF) << 8) | (readByte(buf, cursor) & 0xFF));
    }

    public static int readInt(byte[] buf, ReadCursor cursor) {
        return ((readShort(buf, cursor) & 0xFFFF) << 16) | (readShort(buf, cursor) & 0xFFFF);
    }

    public static long readLong(byte[] buf, ReadCursor cursor) {
        return ((long) readInt(buf, cursor) << 32) | (readInt(buf, cursor) & 0xFFFFFFFFL);
    }

    public static float readFloat(byte[] buf, ReadCursor cursor) {
        return Float.intBitsToFloat(readInt(buf, cursor));
    }

    public static double readDouble(byte[] buf, ReadCursor cursor) {
        return Double.longBitsToDouble(readLong(buf, cursor));
    }

    /**
     * 长度不大于0时返回null
     */
    public static byte[] readBytes(byte[] buf, ReadCursor cursor, int length) {
        if (length <= 0)
            return null;
        byte[] bytes = new byte[length];
        System.arraycopy(buf, cursor.position, bytes, 0, length);
        cursor.position += length;
        return bytes;
    }

    public static String readString(byte[] buf, ReadCursor cursor, int lengthSize) {
        int length = 0;
        for (int i = 0; i < lengthSize; i++) {
            length = (length << 8) | (readByte(buf, cursor) & 0xFF);
        }
        byte[] bytes = readBytes(buf, cursor, (short) length);
        return bytes == null ? "" : new String(bytes, UTF8);
    }
}
