// Stand-in for Facebook Audience Network, which no registry here serves: see README.md.
package com.facebook.ads;

/**
 * An ad that a listener is told about.
 */
public interface Ad {
}
