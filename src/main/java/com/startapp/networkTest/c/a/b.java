/*
 * Builds ICMP echo requests. payload draws random bytes from one Random that all instances share.
 * packet writes the header with a zero checksum, appends the payload, sums the whole buffer and
 * stores the checksum at offset 2. An instance holds only its type byte.
 */
package com.startapp.networkTest.c.a;

import java.nio.ByteBuffer;
import java.util.Random;

/**
 * An ICMP echo request: the 8-byte header (type, code, checksum, identifier, sequence) followed
 * by the payload.
 */
public class b {
    private static final Random random = new Random();
    /**
     * 8 for ICMPv4, 128 for ICMPv6.
     */
    private final byte type;

    public b(byte type) {
        this.type = type;
    }

    /**
     * A fresh random payload, so that replies can be told apart by its hash.
     */
    public static byte[] payload(int size) {
        byte[] data = new byte[size];
        random.nextBytes(data);
        return data;
    }

    /**
     * The packet, positioned at its start and ready to send.
     */
    public final ByteBuffer packet(short sequence, short identifier, byte[] payload) {
        ByteBuffer packet = ByteBuffer.allocate(8 + payload.length);
        packet.put(type).put((byte) 0).putShort((short) 0).putShort(identifier).putShort(sequence).put(payload);
        // The checksum is summed while bytes 2 and 3 still hold zero, as the Internet checksum
        // requires. The absolute putShort leaves the position where it is.
        packet.putShort(2, checksum(packet.array()));
        // flip sets the limit to 8 plus the payload length and the position to 0.
        packet.flip();
        return packet;
    }

    /**
     * The Internet checksum: the ones' complement of the ones' complement sum of the 16-bit words.
     */
    private static short checksum(byte[] bytes) {
        long sum = 0;
        for (int i = 0; i < bytes.length; i += 2) {
            // An odd length pads the last word with a zero low byte: for 9 bytes, the ninth byte b
            // counts as b << 8.
            int low = i + 1 < bytes.length ? bytes[i + 1] & 0xff : 0;
            sum += ((bytes[i] & 0xff) << 8) | low;
        }
        // Folds carries back in: 0x12345 becomes 0x2345 + 1 = 0x2346.
        while ((sum >> 16) != 0) {
            sum = (sum & 0xffff) + (sum >> 16);
        }
        return (short) ~sum;
    }
}
