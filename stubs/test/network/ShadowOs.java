// Stand-in for the network under Robolectric, where android.system.Os does no networking: see README.md.
package network;

import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.system.StructPollfd;

import com.startapp.networkTest.c.a.b;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The ICMP datagram sockets that a ping uses. An echo request sent to a loopback address is
 * answered with the echo reply this machine would send back; this machine has no other network,
 * so any other address gets no answer. Registered in robolectric.properties.
 */
@Implements(Os.class)
public class ShadowOs {
    /** The open sockets and the replies that wait to be read; guarded by itself. */
    private static final Map<FileDescriptor, Socket> sockets = new HashMap<>();

    private static final class Socket {
        /** Keeps the descriptor valid and unique while the socket is open. */
        final FileInputStream descriptor;
        final ArrayDeque<byte[]> replies = new ArrayDeque<>();

        Socket(FileInputStream descriptor) {
            this.descriptor = descriptor;
        }
    }

    @Implementation
    protected static FileDescriptor socket(int domain, int type, int protocol) throws ErrnoException {
        try {
            // Every socket is a /dev/null descriptor and domain, type and protocol are ignored,
            // unlike Os.socket, which opens a real socket of that kind.
            FileInputStream descriptor = new FileInputStream("/dev/null");
            synchronized (sockets) {
                sockets.put(descriptor.getFD(), new Socket(descriptor));
            }
            return descriptor.getFD();
        } catch (IOException e) {
            throw new ErrnoException("socket", OsConstants.EMFILE);
        }
    }

    /**
     * Options such as a TTL or timeout are dropped, where Os.setsockoptInt would apply them.
     */
    @Implementation
    protected static void setsockoptInt(FileDescriptor fd, int level, int option, int value) {
    }

    /**
     * Sends the packet, an ICMP echo request without IP header; a loopback address answers it at once.
     */
    @Implementation
    protected static int sendto(FileDescriptor fd, ByteBuffer buffer, int flags, InetAddress address, int port) throws ErrnoException {
        byte[] packet = new byte[buffer.remaining()];
        buffer.get(packet);
        synchronized (sockets) {
            Socket socket = open(fd, "sendto");
            if (address.isLoopbackAddress() && packet.length >= 8 && (packet[0] == 8 || packet[0] == (byte) 128)) {
                socket.replies.add(reply(packet));
                sockets.notifyAll();
            }
        }
        return packet.length;
    }

    /**
     * The echo reply: the request's identifier, sequence and payload under the reply type (0 for
     * ICMPv4, 129 for ICMPv6), built as the app builds its requests.
     */
    private static byte[] reply(byte[] request) {
        ByteBuffer header = ByteBuffer.wrap(request);
        byte[] payload = Arrays.copyOfRange(request, 8, request.length);
        return new b((byte) (request[0] == 8 ? 0 : 129)).packet(header.getShort(6), header.getShort(4), payload).array();
    }

    /**
     * Waits up to timeoutMs (no limit when negative) until a socket has a reply to read.
     */
    @Implementation
    protected static int poll(StructPollfd[] fds, int timeoutMs) throws ErrnoException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        synchronized (sockets) {
            while (true) {
                int ready = 0;
                for (StructPollfd pollFd : fds) {
                    Socket socket = sockets.get(pollFd.fd);
                    // Only POLLIN is ever reported and the events asked for are not read, unlike
                    // Os.poll, which also reports POLLOUT and errors as requested.
                    pollFd.revents = (short) (socket != null && !socket.replies.isEmpty() ? OsConstants.POLLIN : 0);
                    ready += pollFd.revents != 0 ? 1 : 0;
                }
                long left = deadline - System.currentTimeMillis();
                if (ready > 0 || (timeoutMs >= 0 && left <= 0)) {
                    return ready;
                }
                try {
                    sockets.wait(timeoutMs < 0 ? 0 : left);
                } catch (InterruptedException e) {
                    throw new ErrnoException("poll", OsConstants.EINTR);
                }
            }
        }
    }

    /**
     * Reads the next reply without waiting, as with MSG_DONTWAIT.
     */
    @Implementation
    protected static int recvfrom(FileDescriptor fd, byte[] bytes, int byteOffset, int byteCount, int flags, InetSocketAddress srcAddress) throws ErrnoException {
        synchronized (sockets) {
            // flags are ignored and srcAddress is never filled in, where Os.recvfrom would set it
            // to the sender.
            byte[] reply = open(fd, "recvfrom").replies.poll();
            if (reply == null) {
                throw new ErrnoException("recvfrom", OsConstants.EAGAIN);
            }
            int length = Math.min(byteCount, reply.length);
            System.arraycopy(reply, 0, bytes, byteOffset, length);
            return length;
        }
    }

    @Implementation
    protected static void close(FileDescriptor fd) throws ErrnoException {
        synchronized (sockets) {
            try {
                open(fd, "close").descriptor.close();
            } catch (IOException e) {
                throw new ErrnoException("close", OsConstants.EIO);
            } finally {
                sockets.remove(fd);
                sockets.notifyAll();
            }
        }
    }

    private static Socket open(FileDescriptor fd, String call) throws ErrnoException {
        Socket socket = sockets.get(fd);
        if (socket == null) {
            throw new ErrnoException(call, OsConstants.EBADF);
        }
        return socket;
    }
}
