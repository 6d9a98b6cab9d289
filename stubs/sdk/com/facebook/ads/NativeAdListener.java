// Stand-in for Facebook Audience Network, which no registry here serves: see README.md.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
