// Stand-in for the StartApp SDK, which no registry here serves: see README.md.
package com.startapp.sdk.adsbase;

/**
 * An ad that a listener is told about.
 */
public abstract class Ad {
}
