/*
 * Frames messages into packets for XNService.getConnection() and rebuilds packets from incoming
 * bytes. sendPacket writes the version, type and sequence, then the length-prefixed source and
 * target ids, a flag word, the body slice, a timestamp and a checksum. Any body larger than
 * maxPacketSize allows is split into fragments, and each sent packet is recorded in packetsById.
 * onReceive buffers raw bytes and parses every complete packet. It joins fragments through
 * packetsByKey and dispatches finished packets to the XNService handler as message 10003. Each
 * path locks its own buffer, and reset clears both along with the sequence counter.
 */
package com.socket.service;

import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.Hashtable;

public class PacketCodec {
    /**
     * 协议版本
     */
    public static short protocolVersion = 1;

    /**
     * Bounds a whole framed packet; the body room per packet is this minus the header and both id
     * lengths.
     */
    private static int maxPacketSize = 1400;

    /**
     * Fixed bytes are version 2, type 4, sequence 4, two id-length bytes, flags 2, timestamp 8 and
     * checksum 2, totalling 24. A fragmented packet writes a four-byte flag word instead, which
     * gives 26.
     */
    private static int headerSize = 26;

    /**
     * Next sequence to hand out; 0 signals failure to callers, so sendPacket skips it.
     */
    private int sequence = 0;

    private static int minLength = 24;
    private ByteArrayOutputStream sendBuffer = new ByteArrayOutputStream();
    private ByteArrayOutputStream receiveBuffer = new ByteArrayOutputStream();
    /**
     * Unfinished fragment groups keyed by target id as a String, each holding the first fragment,
     * which collects the later bodies.
     */
    private Hashtable<String, Packet> packetsByKey = new Hashtable<>();
    private Hashtable<Integer, Packet> packetsById = new Hashtable<>();
    /**
     * Maps packet type to the class onReceive instantiates; packets of unregistered types are
     * parsed but never dispatched.
     */
    private Hashtable<Integer, Class<? extends BaseMessage>> typeRegistry = new Hashtable<>();

    public PacketCodec() {
        typeRegistry.put(1001, LoginMessage.class);
        typeRegistry.put(1003, SensorMessage.class);
        typeRegistry.put(1002, RequestMessage.class);
        typeRegistry.put(4001, AckMessage.class);
        typeRegistry.put(android.R.attr.icon, BinaryMessage.class);
        typeRegistry.put(1005, CloseMessage.class);
        typeRegistry.put(1004, JsonMessage.class);
    }

    /**
     * A null bottomObject draws a new sequence, while a given packet lends its own, which is how
     * an ack answers the packet it acknowledges. Returns the sequence, or 0 after a failed send or
     * an exception.
     */
    public int sendPacket(Packet bottomObject, BaseMessage message) {
        synchronized (sendBuffer) {
            int sequence;
            if (bottomObject == null) {
                sequence = this.sequence;
                this.sequence++;
                if (sequence == 0) {
                    sequence = this.sequence;
                    this.sequence++;
                }

            } else {
                sequence = bottomObject.sequence;
            }
            int packetType = message.getType();
            byte[] messageBody = message.serialize();
            short sourceLength = (short) (message.sourceId == null ? 0: message.sourceId.length);
            short targetLength = (short) (message.targetId == null ? 0: message.targetId.length);
            try {
                int remaining = maxPacketSize - minLength - sourceLength - targetLength;

                // Bit 30 marks one-way and bit 29 an unreliable message; both sit in the upper
                // half of the flag word.
                int typeFlag = (message.isOneWay() ? 1073741824 : 0) | (message.isReliable() ? 0 : 536870912);

                int fragmentFlag;
                int bodyLen;
                // Example: a 3000-byte body with 4-byte ids has 1400-24-8=1368 bytes of room, so
                // it fragments. The room drops to 1366 for the larger header, and 3000/1366 is 2
                // remainder 268, so there are 3 fragments and the last carries 268 bytes.
                if (messageBody != null && messageBody.length > remaining) {
                    typeFlag |= 0x80000000;
                    remaining = maxPacketSize - headerSize - sourceLength - targetLength;

                    fragmentFlag = messageBody.length / remaining;
                    bodyLen = messageBody.length % remaining;

                    if (bodyLen > 0) {
                        fragmentFlag++;
                    }
                } else {
                    fragmentFlag = 1;
                    bodyLen = messageBody == null ? 0 : messageBody.length;
                    // The unfragmented length starts at bit 16, so writing only typeFlag >> 16
                    // keeps it; the receiver masks it back out as 11 bits.
                    typeFlag |= (bodyLen << 0x10);
                }

                for (int i = 0; i < fragmentFlag; i++) {
                    // The buffer is reused for every fragment, and each fragment repeats the full
                    // header with the same type and sequence.
                    sendBuffer.reset();
                    PacketIo.writeShort(sendBuffer, protocolVersion);
                    PacketIo.writeInt(sendBuffer, packetType);
                    PacketIo.writeInt(sendBuffer, sequence);


                    PacketIo.writeByte(sendBuffer, (byte) message.sourceId.length);
                    PacketIo.writeBytes(sendBuffer, message.sourceId);


                    PacketIo.writeByte(sendBuffer, (byte) message.targetId.length);
                    PacketIo.writeBytes(sendBuffer, message.targetId);


                    Packet packet = new Packet();
                    packet.version = protocolVersion;
                    packet.type = packetType;
                    packet.sequence = sequence;
                    packet.sourceId = message.sourceId;
                    packet.targetId = message.targetId;
                    int flag = typeFlag;
                    if (isNotFragmented(typeFlag)) {

                        //标志位与消息体长度
                        PacketIo.writeShort(sendBuffer, (short) (typeFlag >> 0x10));
                        bodyLen = messageBody != null ? messageBody.length : 0;
                        packet.fragmentIndex = 0;
                        packet.fragmentCount = 0;
                        packet.flags = flag;
                        packet.bodyLength = bodyLen;
                    } else {
                        // The last fragment sets bit 28 and stores its own length in 11 bits from
                        // bit 14, while the others store the fragment count there. The low 14 bits
                        // hold the 1-based index.
                        if ((i + 1) == fragmentFlag) {

                            bodyLen = messageBody.length - i * remaining;
                            flag |= 268435456;
                            flag |= (bodyLen & 2047) << 0xe;
                        } else {
                            bodyLen = remaining;
                            flag |= (fragmentFlag & 16383) << 0xe;
                        }

                        flag |= (i + 1) & 16383;
                        PacketIo.writeInt(sendBuffer, flag);
                        packet.fragmentIndex = (short) (i + 1);
                        packet.fragmentCount = (short) fragmentFlag;
                        packet.flags = flag;
                        packet.bodyLength = bodyLen;
                    }
                    // Fragment i's slice starts at i * remaining, matching the per-fragment room
                    // computed above.
                    if (bodyLen > 0)
                        sendBuffer.write(messageBody, i * remaining, bodyLen);
                    PacketIo.writeLong(sendBuffer, new Date().getTime());//时间戳

                    //校验码
                    PacketIo.writeShort(sendBuffer, checksum());
                    packet.rawBytes = sendBuffer.toByteArray();
                    // Fragments of one message share a sequence, so each overwrites the last and
                    // only the final fragment stays.
                    packetsById.put(packet.sequence, packet);

                    //发送数据
                    boolean isok = XNService.getConnection().send(packet);
                    if (!isok) {
                        sequence = 0;
                    }
                }

                return sequence;
            } catch (Exception e) {
                sendBuffer.reset();
                e.printStackTrace();

            }

            return 0;
        }
    }


    /**
     * 复位
     */
    public void reset() {
        this.sequence = 0;
        this.sendBuffer.reset();
        this.receiveBuffer.reset();
        this.packetsByKey.clear();
        this.packetsById.clear();
    }

    /**
     * Adds a byte and shifts left by 8 on even indexes, and only adds on odd ones, keeping 16
     * bits: bytes {1,2} give (0+1)<<8=256, then 258. Bytes are signed, so values over 127
     * subtract.
     */
    public short checksum() {
        byte[] bytes = sendBuffer.toByteArray();
        short sum = 0;
        for (int index = 0; index < bytes.length; index++) {
            sum = (short) (index % 2 == 0 ? ((sum + bytes[index]) << 8) : (sum + bytes[index]));
        }
        return sum;
    }

    /**
     * Input may arrive in any chunking; bytes stay in receiveBuffer until a whole packet, with
     * body, timestamp and checksum, is present.
     */
    public void onReceive(byte[] buf, int offset, int length) {
        synchronized (receiveBuffer) {
            receiveBuffer.write(buf, offset, length);
            byte[] bytes = receiveBuffer.toByteArray();
            if (bytes == null || bytes.length < minLength) {
                return;
            }
            PacketIo.ReadCursor position = new PacketIo.ReadCursor(0);
            int startIndex = 0;
            try {
                while (bytes.length > position.position && ((bytes.length - position.position) >= minLength)) {
                    Packet packet = new Packet();
                    packet.version = PacketIo.readShort(bytes, position);
                    packet.type = PacketIo.readInt(bytes, position);
                    packet.sequence = PacketIo.readInt(bytes, position);

                    packet.sourceId = PacketIo.readBytes(bytes, position, (short) PacketIo.readByte(bytes, position));
                    packet.sourceId = packet.sourceId == null ? new byte[0] : packet.sourceId;

                    packet.targetId = PacketIo.readBytes(bytes, position, (short) PacketIo.readByte(bytes, position));
                    packet.targetId = packet.targetId == null ? new byte[0] : packet.targetId;

                    // This short becomes the upper half of flags, mirroring how sendPacket wrote
                    // typeFlag >> 16.
                    packet.flags = ((PacketIo.readShort(bytes, position) & 65535) << 16);

                    // The sign bit marks a fragment, whose second short supplies the lower half of
                    // flags: a 14-bit index plus either the final length or the total count.
                    if ((packet.flags & -2147483648) == -2147483648) {
                        packet.fragmentIndex = PacketIo.readShort(bytes, position);
                        packet.flags |= packet.fragmentIndex & 65535;
                        packet.fragmentIndex = (short) (packet.fragmentIndex & 16383);
                        if ((packet.flags & 268435456) == 268435456) {
                            packet.bodyLength = (packet.flags & 33538048) >> 14;
                            // The last fragment's count is set to its index so the completion test
                            // below passes.
                            packet.fragmentCount = packet.fragmentIndex;
                        } else {
                            // Non-final fragments always carry full room, from the same formula
                            // sendPacket uses.
                            packet.bodyLength = maxPacketSize - headerSize - packet.sourceId.length - packet.targetId.length;
                            packet.fragmentCount = (short) ((packet.flags & 268419072) >> 14);
                        }
                    } else {
                        packet.bodyLength = (packet.flags & 134152192) >> 16;
                    }

                    // 消息体、时间戳与校验码未完整到达时等待后续数据
                    if (bytes.length - position.position < packet.bodyLength + 10)
                        break;

                    // 分片时合并到同一目标的首个分片
                    Packet packet2;
                    if (packet.fragmentCount > 0) {
                        packet2 = packetsByKey.get(new String(packet.targetId));
                        // Later fragments add their length and latest index to the first fragment,
                        // which also receives their bodies.
                        if (packet2 != null) {
                            packet2.bodyLength += packet.bodyLength;
                            packet2.fragmentCount = packet.fragmentCount;
                            packet2.fragmentIndex = packet.fragmentIndex;
                        } else {
                            packetsByKey.put(new String(packet.targetId), packet);
                            packet2 = packet;
                        }
                    } else {
                        packet2 = packet;
                    }

                    if (packet.bodyLength > 0) {
                        packet2.appendBody(bytes, position.position, packet.bodyLength);
                        position.position += packet.bodyLength;
                    }
                    packet.timestamp = PacketIo.readLong(bytes, position);
                    packet.checksum = PacketIo.readShort(bytes, position);

                    //记录有效数据位置
                    startIndex = position.position;
                    // Non-final fragments stop here, while unfragmented packets have index and
                    // count both 0 and pass.
                    if (packet.fragmentIndex != packet.fragmentCount)
                        continue;

                    // A close packet disconnects and ends parsing before the buffer is compacted.
                    if (packet.type == 1005) {
                        XNService.getConnection().disconnect();
                        return;
                    }

                    // An incoming one-way packet clears the sent entry with its sequence and, if
                    // it needs an ack, is not dispatched. Other packets needing an ack are
                    // answered with its sequence.
                    if (packet.isOneWay()) {
                        this.packetsById.remove(packet.sequence);
                        if (packet.needsAck())
                            continue;
                    } else {
                        if (packet.needsAck()) {
                            sendPacket(packet, new AckMessage());
                        }
                    }


                    // Frees the target's fragment slot so the next message to it starts fresh.
                    this.packetsByKey.remove(new String(packet2.targetId));

                    Class cl = this.typeRegistry.get(packet.type);
                    if (cl != null) {
                        try {
                            packet2.message = (BaseMessage) cl.newInstance();
                            if (packet2.bodyLength > 0) {
                                // The assembled body of all fragments is parsed, not just this
                                // packet's slice.
                                packet2.message.parse(packet2.body.toByteArray());
                            }
                            packet2.message.targetId = packet2.targetId;
                            packet2.message.sourceId = packet2.sourceId;
                            XNService.getInstance().handler.dispatchMessage(Message.obtain(null, 10003, packet2));
                        } catch (InstantiationException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }

                }
            } catch (Exception e) {

                e.printStackTrace();
            }
            // Drops consumed bytes and keeps any tail; if nothing completed, new data keeps
            // appending after the existing bytes.
            if (startIndex > 0) {
                receiveBuffer.reset();
                if (bytes.length - startIndex > 0) {
                    receiveBuffer.write(bytes, startIndex, bytes.length - startIndex);
                }
            }
        }
    }

    /**
     * The sign bit is the fragmentation marker sendPacket sets.
     */
    public boolean isNotFragmented(int flag) {
        return ((flag & -2147483648) == 0);
    }
}
