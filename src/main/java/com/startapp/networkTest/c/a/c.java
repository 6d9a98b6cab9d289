package com.startapp.networkTest.c.a;

/**
 * Hears the result of each ping of {@link a}.
 */
public interface c {

    /**
     * @param timeSinceSendingBegan ms from the start of sending to this report
     * @param roundTripMs           the round-trip time in ms, or -1 where the ping was unanswered or unsent
     */
    void a(long timeSinceSendingBegan, long roundTripMs);
}
