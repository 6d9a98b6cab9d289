// Stand-in for Facebook Audience Network, which no registry here serves: see README.md.
package com.facebook.ads;

/**
 * Why a load failed.
 */
public final class AdError {
    /**
     * Carries only a message in this stub; the real AdError also has an error code.
     */
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
