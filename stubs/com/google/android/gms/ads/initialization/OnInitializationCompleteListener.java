// Stand-in for Google's Mobile Ads SDK, which no registry here serves: the initialisation listener.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus result);
}
