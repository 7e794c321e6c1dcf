// Stand-in for Google's Mobile Ads SDK, which no registry here serves: initialising the ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /** Initialises the ads and reports the status to the listener. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Called before returning here; the SDK reports asynchronously.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
