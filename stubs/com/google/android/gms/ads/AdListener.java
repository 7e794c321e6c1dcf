// Stand-in for Google's Mobile Ads SDK, which no registry here serves.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called when the interstitial closes. */
    public void onAdClosed() {
    }
}
