/*
 * Pings an address with ICMP echo requests (ICMPv6 for an Inet6Address) over a datagram socket and
 * sends each result to listener.a as the time since start and a round-trip time in ms. Call a(c)
 * first, then a(), which blocks: it opens the socket, starts a Receiver thread, sends pingCount
 * packets intervalMs apart, then joins the receiver. The two threads pair sends with replies
 * through sendTimes, keyed by a hash of the payload bytes and locked on itself, and count
 * delivered results in reported. b() sets stopped, which ends both loops.
 */
package com.startapp.networkTest.c.a;

import android.os.Build;
import android.os.SystemClock;
import android.system.Os;
import android.system.OsConstants;
import android.system.StructPollfd;
import android.util.SparseArray;

import java.io.FileDescriptor;
import java.lang.reflect.Method;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class a {

    /**
     * Falls back to 1 when the platform constant reads 0, so the poll request and the revents
     * match below never use an empty mask.
     */
    private final static short POLLIN_EVENT = (short) (OsConstants.POLLIN == 0 ? 1 : OsConstants.POLLIN);
    private InetAddress address;
    private int timeoutMs;
    private int pingCount;
    private int intervalMs;
    private b echoRequest;
    private int payloadSize;
    /**
     * Used and then incremented for each packet; being a short, it wraps to negative after 32767.
     */
    private short sequence = 1;
    private short identifier;
    private int bufferSize;
    private c listener;
    private boolean stopped = false;
    /**
     * Results delivered so far, raised under the sendTimes lock by both threads; the receiver
     * quits once it reaches pingCount, and a() reports the rest as unanswered.
     */
    private int reported;
    private long startTime;
    /**
     * Maps the hash of each payload sent to its send time; entries are removed when their reply
     * arrives.
     */
    private SparseArray<Long> sendTimes;
    /**
     * True only while a() is sending; the receiver loop keeps running only while it holds.
     */
    private boolean receiving;

    public a(InetAddress address, int pingCount, int intervalMs, int timeoutMs, int payloadSize) {
        this.identifier = 30583;
        this.stopped = false;
        this.receiving = false;
        this.address = address;
        this.timeoutMs = timeoutMs;
        this.pingCount = pingCount;
        this.intervalMs = intervalMs;
        // These are the echo-request type codes: 128 for ICMPv6 and 8 for ICMPv4.
        byte type = (byte) (address instanceof Inet6Address ? 0x80 : 0x08);
        this.echoRequest = new b(type);
        this.payloadSize = payloadSize;
        // Leaves room for the 8-byte echo header ahead of the payload. For example, payloadSize 56
        // gives a 64-byte buffer, and the receiver hashes bytes 8 to 63.
        this.bufferSize = payloadSize + 8;
        sendTimes = new SparseArray<>();
    }

    /**
     * Must be called before a(), because a() and the receiver call listener.a without a null
     * check.
     */
    public final void a(c listener) {
        this.listener = listener;
    }

    /**
     * Runs on the caller's thread and returns only after sending is done and the receiver has
     * ended; stopped is cleared first so a later b() call can end this run.
     */
    public final void a() {
        stopped = false;

        int family;
        int protocol;
        if (address instanceof Inet6Address) {
            family = OsConstants.AF_INET6;
            protocol = OsConstants.IPPROTO_ICMPV6;
        } else {
            family = OsConstants.AF_INET;
            protocol = OsConstants.IPPROTO_ICMP;
        }
        // Set here as well so the unanswered reports below have a base time when the socket is not
        // valid.
        startTime = SystemClock.elapsedRealtime();
        FileDescriptor socket = null;
        try {
            socket = Os.socket(family, OsConstants.SOCK_DGRAM, protocol);
            if (socket.valid()) {
                try {
                    //set the TOS field of all echo packets
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Os.setsockoptInt(socket, OsConstants.IPPROTO_IP, OsConstants.IP_TOS, 0x10);
                    } else {
                        try {
                            // On releases before O the method is looked up by reflection, and any
                            // failure keeps the socket's default TOS.
                            Method method = Os.class.getMethod("setsockoptInt", FileDescriptor.class, int.class, int.class, int.class);
                            method.invoke(null, socket, OsConstants.IPPROTO_IP, OsConstants.IP_TOS, 0x10);
                        } catch (Throwable t) {
                            // Do nothing
                        }
                    }
                    StructPollfd pollFd = new StructPollfd();
                    pollFd.fd = socket;
                    pollFd.events = POLLIN_EVENT;
                    // This one-element array is shared with the receiver, which polls it and
                    // clears its revents.
                    StructPollfd[] pollFds = {pollFd};

                    //start the receiver thread, it will process the received packets
                    Receiver receiver = new Receiver(pollFds);
                    receiving = true;
                    startTime = SystemClock.elapsedRealtime();

                    receiver.start();

                    // b() sets stopped, and the loop checks it before each ping.
                    for (int i = 0; i < pingCount && !stopped; ++i) {
                        // A fresh payload for each ping; its hash is what links the reply back to
                        // this send.
                        byte[] data = b.payload(payloadSize);
                        //build the packet
                        ByteBuffer packet = echoRequest.packet(sequence++, this.identifier, data);
                        try {
                            //record the time when this packet is sent, then send it
                            int id = Arrays.hashCode(data);
                            long sendTime = SystemClock.elapsedRealtime();
                            // The send time is stored before sendto so that a fast reply already
                            // finds its entry.
                            synchronized (sendTimes) {
                                sendTimes.put(id, sendTime);
                            }
                            // A negative return ends sending early; unreported pings are then
                            // filled in after the loop unless stopped is set.
                            if (Os.sendto(socket, packet, 0, address, 7) < 0)
                                break;
                        } catch (Throwable t) {
                            long time = SystemClock.elapsedRealtime() - startTime;
                            // -1 stands in for the round-trip time of a ping that could not be
                            // sent, and it still counts in reported.
                            synchronized (sendTimes) {
                                listener.a(time, -1L);
                                ++reported;
                            }
                        }
                        // No sleep after the last ping, so after it only the receiver's poll wait
                        // remains.
                        if (i < pingCount - 1) // if not the last one
                            try {
                                //wait between pings
                                Thread.sleep(this.intervalMs);
                            } catch (Throwable t) {
                                //do nothing
                            }
                    }
                    // Clearing receiving ends the receiver after its current poll, so the last ping
                    // still gets up to timeoutMs for a reply.
                    receiving = false;
                    // Waits for the receiver to finish before the finally block closes the socket
                    // it reads.
                    if (receiver.isAlive())
                        receiver.join();
                } finally {
                    // The socket is closed even when setup or sending throws.
                    Os.close(socket);
                    receiving = false;
                }
            }
            // Fills from reported up to pingCount. For example, with pingCount 4 and 3 results
            // already reported, one more call with -1 goes out.
            if (!stopped) {
                //notify the listener of every ping that was never answered
                for (int i = reported; i < pingCount; ++i) {
                    long time = SystemClock.elapsedRealtime() - startTime;
                    listener.a(time, -1L);
                }
            }
        } catch (Throwable t) {
            //do nothing
        }
    }


    /**
     * Can be called from another thread: it ends sending before the next ping, makes the receiver
     * quit after its current poll, and skips the filler reports in a().
     */
    public final void b() {
        this.stopped = true;
    }

    /**
     * Reads replies on the same socket as a() while a() is sending, and matches each reply to its
     * send time.
     */
    final class Receiver extends Thread {
        private a ping;
        private StructPollfd[] pollFds;

        Receiver(StructPollfd[] pollFds) {
            super();
            this.ping = a.this;
            this.pollFds = pollFds;
        }

        public final void run() {
            StructPollfd pollFd = pollFds[0];
            FileDescriptor fd = pollFd.fd;
            int size = ping.bufferSize;
            byte[] data = new byte[size];
            // Stops when sending is over, when b() was called, or when reported shows every ping
            // is accounted for.
            while (receiving && !stopped) {
                if (reported >= pingCount)
                    break;
                try {
                    // Waits up to timeoutMs. A timeout leaves revents at 0, so the loop simply
                    // polls again.
                    int ready = Os.poll(pollFds, timeoutMs);
                    // Checked right after the poll returns, so a b() call made during the wait
                    // ends the thread without reading.
                    if (stopped)
                        break;
                    // revents must equal the poll flag exactly; it is cleared so the next pass
                    // does not act on a stale value.
                    if (ready >= 0 && pollFd.revents == POLLIN_EVENT) {
                        pollFd.revents = 0;
                        Os.recvfrom(fd, data, 0, size, 64, null);
                        // Hashes from offset 8 to the end, past the echo header. With payloadSize
                        // 32 that covers bytes 8 to 39, 32 bytes, the same length as the payload
                        // that was sent.
                        int id = Arrays.hashCode(Arrays.copyOfRange(data, 8, data.length));
                        synchronized (ping.sendTimes) {
                            Long sendTime = ping.sendTimes.get(id);
                            // Replies whose key is not in the map are dropped uncounted, and
                            // removing the entry stops a repeated reply from being counted twice.
                            if (sendTime != null) {
                                ping.sendTimes.remove(id);
                                long tripTime = SystemClock.elapsedRealtime() - sendTime;
                                // The report time is measured from startTime, while tripTime is
                                // measured from this packet's own send time.
                                long reportTime = SystemClock.elapsedRealtime() - startTime;
                                ping.listener.a(reportTime, tripTime);
                                ++ping.reported;
                            }
                        }
                    }
                } catch (Throwable t) {
                    //do nothing
                }
            }
        }
    }
}
