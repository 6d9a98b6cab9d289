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
     * Falls back to 1 if POLLIN reads as 0. The receiver reads only when revents equals this value
     * exactly, so any other bit set skips the read.
     */
    private final static short a_4 = (short) (OsConstants.POLLIN == 0 ? 1 : OsConstants.POLLIN);
    private InetAddress b_3;
    private int d;
    private int f;
    private int e;
    private b g;
    private int l;
    private short h = 1;
    private short i;
    private int m;
    private c c;
    private boolean j = false;
    private int n;
    private long o;
    private SparseArray<Long> p;
    private boolean k;

    public a(InetAddress address, int pingCount, int intervalMs, int timeoutMs, int payloadSize) {
        this.i = 30583;
        this.j = false;
        this.k = false;
        this.b_3 = address;
        this.d = timeoutMs;
        this.f = pingCount;
        this.e = intervalMs;
        // This is the echo request type: 128 for ICMPv6 and 8 for ICMPv4.
        byte type = (byte) (address instanceof Inet6Address ? 0x80 : 0x08);
        this.g = new b(type);
        this.l = payloadSize;
        // The receive buffer holds an 8-byte ICMP header plus the payload, so 56 gives 64. The
        // receiver hashes from offset 8, so both must agree.
        this.m = payloadSize + 8;
        p = new SparseArray<>();
    }

    /**
     * Set the listener before calling a(), because every result, including unanswered pings, is
     * reported through it.
     */
    public final void a(c listener) {
        this.c = listener;
    }

    /**
     * Blocks until sending ends and the receiver exits. All exceptions are swallowed, so failure
     * shows only as -1 results or no calls at all.
     */
    public final void a() {
        j = false;

        int family;
        int protocol;
        if (b_3 instanceof Inet6Address) {
            family = OsConstants.AF_INET6;
            protocol = OsConstants.IPPROTO_ICMPV6;
        } else {
            family = OsConstants.AF_INET;
            protocol = OsConstants.IPPROTO_ICMP;
        }
        o = SystemClock.elapsedRealtime();
        FileDescriptor socket = null;
        try {
            // If the socket is not valid, nothing is sent and every ping is reported below as
            // unanswered.
            socket = Os.socket(family, OsConstants.SOCK_DGRAM, protocol);
            if (socket.valid()) {
                try {
                    //set the TOS field of all echo packets
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Os.setsockoptInt(socket, OsConstants.IPPROTO_IP, OsConstants.IP_TOS, 0x10);
                    } else {
                        // Before API 26 the call is made by reflection. Any failure is ignored, so
                        // setting TOS is best effort.
                        try {
                            Method method = android.system.Os.class.getMethod("setsockoptInt", java.io.FileDescriptor.class, int.class, int.class, int.class);
                            method.invoke(null, socket, OsConstants.IPPROTO_IP, OsConstants.IP_TOS, 0x10);
                        } catch (Throwable t) {
                            // Do nothing
                        }
                    }
                    StructPollfd pollFd = new StructPollfd();
                    pollFd.fd = socket;
                    pollFd.events = a_4;
                    StructPollfd[] pollFds = {pollFd};

                    //start the receiver thread, it will process the received packets
                    a_2 receiver = new a_2(pollFds);
                    k = true;
                    // Reset here so report times count from when sending starts, not from socket
                    // setup.
                    o = SystemClock.elapsedRealtime();

                    receiver.start();

                    // b() sets j, and the loop checks it before each ping.
                    for (int i = 0; i < f && !j; ++i) {
                        byte[] data = b.a(l);
                        //build the packet
                        ByteBuffer packet = g.a(h++, this.i, data);
                        try {
                            //record the time when this packet is sent, then send it
                            int id = Arrays.hashCode(data);
                            long sendTime = SystemClock.elapsedRealtime();
                            synchronized (p) {
                                p.put(id, sendTime);
                            }
                            if (Os.sendto(socket, packet, 0, b_3, 7) < 0)
                                break;
                        } catch (Throwable t) {
                            long time = SystemClock.elapsedRealtime() - o;
                            // -1 stands in for the round-trip time of a ping that could not be
                            // sent, and it still counts in n.
                            synchronized (p) {
                                c.a(time, -1L);
                                ++n;
                            }
                        }
                        // There is no wait after the last ping, so 4 pings at 1000 ms take about 3
                        // s to send.
                        if (i < f - 1) // if not the last one
                            try {
                                //wait between pings
                                Thread.sleep(this.e);
                            } catch (Throwable t) {
                                //do nothing
                            }
                    }
                    // Clearing k ends the receiver after its current poll, so the last ping still
                    // gets up to d ms for a reply.
                    k = false;
                    if (receiver.isAlive())
                        receiver.join();
                } finally {
                    Os.close(socket);
                    k = false;
                }
            }
            if (!j) {
                //notify the listener of every ping that was never answered
                for (int i = n; i < f; ++i) {
                    long time = SystemClock.elapsedRealtime() - o;
                    c.a(time, -1L);
                }
            }
        } catch (Throwable t) {
            //do nothing
        }
    }


    public final void b() {
        this.j = true;
    }

    final class a_2 extends Thread {
        private a b;
        private StructPollfd[] a_4;

        a_2(StructPollfd[] pollFds) {
            super();
            this.b = a.this;
            this.a_4 = pollFds;
        }

        public final void run() {
            StructPollfd pollFd = a_4[0];
            FileDescriptor fd = pollFd.fd;
            int size = b.m;
            byte data[] = new byte[size];
            // Stops when sending is over, when b() was called, or when n shows every ping is
            // accounted for.
            while (k && !j) {
                if (n >= f)
                    break;
                try {
                    // Waits up to d ms. A timeout leaves revents at 0, so the loop simply polls
                    // again.
                    int ready = Os.poll(a_4, d);
                    if (j)
                        break;
                    if (ready >= 0 && pollFd.revents == a.a_4) {
                        pollFd.revents = 0;
                        Os.recvfrom(fd, data, 0, size, 64, null);
                        int id = Arrays.hashCode(Arrays.copyOfRange(data, 8, data.length));
                        synchronized (b.p) {
                            Long sendTime = b.p.get(id);
                            if (sendTime != null) {
                                // Removed on match so a duplicate reply is not counted twice.
                                // Replies with an unknown hash are ignored.
                                b.p.remove(id);
                                long tripTime = SystemClock.elapsedRealtime() - sendTime;
                                long reportTime = SystemClock.elapsedRealtime() - o;
                                b.c.a(reportTime, tripTime);
                                ++b.n;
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
