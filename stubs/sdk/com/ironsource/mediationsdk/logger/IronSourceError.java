// Stand-in for the IronSource mediation SDK, which no registry here serves: see README.md.
package com.ironsource.mediationsdk.logger;

/**
 * Why a load or a show failed.
 */
public class IronSourceError {
    private final String message;

    public IronSourceError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
