/*
 * Tests the ping class a through its listener interface c, and the packet builder b. ping runs a
 * for an address and collects, in order, every roundTripMs that it reports. The stop test calls
 * b() from inside the first report. The packet test reads each header field back and re-sums the
 * checksum.
 */
package com.startapp.networkTest.c.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The ping, over the loopback stand-in of the network (stubs/test/network/ShadowOs).
 */
@RunWith(RobolectricTestRunner.class)
public class PingTest {

    /**
     * The round-trip times that a ping of three reports.
     */
    private static List<Long> ping(String address) throws Exception {
        List<Long> roundTrips = new ArrayList<>();
        a ping = new a(InetAddress.getByName(address), 3, 10, 200, 56);
        // The lambda implements c and keeps only roundTripMs.
        ping.a((time, roundTrip) -> roundTrips.add(roundTrip));
        // The list is read right after a() returns, so the test relies on every report arriving
        // before then.
        ping.a();
        return roundTrips;
    }

    @Test
    public void loopbackAnswersEachPingAndAnotherAddressNone() throws Exception {
        for (String loopback : new String[]{"127.0.0.1", "::1"}) {
            List<Long> roundTrips = ping(loopback);
            // Both address families must give three reports, each a time of 0 or more rather than
            // -1.
            assertEquals(loopback, 3, roundTrips.size());
            assertTrue(loopback + " " + roundTrips, roundTrips.stream().allMatch(time -> time >= 0));
        }
        // A documentation address: the stand-in sends nothing anywhere, and no host answers.
        assertEquals(Arrays.asList(-1L, -1L, -1L), ping("192.0.2.1"));
    }

    @Test
    public void stopEndsTheSending() throws Exception {
        List<Long> roundTrips = new ArrayList<>();
        a ping = new a(InetAddress.getByName("127.0.0.1"), 5, 100, 200, 56);
        ping.a((time, roundTrip) -> {
            roundTrips.add(roundTrip);
            // Calls b() from inside the first report; the test expects this to end a run of five
            // after one report.
            ping.b();
        });
        ping.a();
        assertEquals(1, roundTrips.size());
    }

    @Test
    public void echoRequestHasItsHeaderAPayloadAndAValidChecksum() {
        // An odd payload length pads the checksum's last word.
        for (int[] each : new int[][]{{8, 56}, {128, 7}}) {
            // The cases are ICMPv4 type 8 with 56 payload bytes, and ICMPv6 type 128 with 7, an
            // odd length.
            byte[] payload = b.payload(each[1]);
            ByteBuffer packet = new b((byte) each[0]).packet((short) 2, (short) 30583, payload);
            // packet returns the buffer flipped: position 0, with the full length remaining.
            assertEquals(0, packet.position());
            assertEquals(8 + each[1], packet.remaining());
            assertEquals((byte) each[0], packet.get(0));
            assertEquals(0, packet.get(1));
            // ByteBuffer is big-endian by default, so getShort reads back the identifier and
            // sequence as packet wrote them.
            assertEquals(30583, packet.getShort(4));
            assertEquals(2, packet.getShort(6));
            assertArrayEquals(payload, Arrays.copyOfRange(packet.array(), 8, packet.limit()));
            long sum = 0;
            // Re-sums the 16-bit words, checksum included, with the same zero padding that b uses.
            for (int i = 0; i < packet.limit(); i += 2) {
                sum += ((packet.get(i) & 0xff) << 8) | (i + 1 < packet.limit() ? packet.get(i + 1) & 0xff : 0);
            }
            // With a valid checksum, the folded sum of all words, checksum included, is 0xffff.
            assertEquals(0xffff, (sum & 0xffff) + (sum >> 16));
        }
        // Two random 56-byte payloads match with negligible chance, so this checks that payload
        // draws fresh bytes.
        assertFalse(Arrays.equals(b.payload(56), b.payload(56)));
    }
}
