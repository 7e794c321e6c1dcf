// Stand-in for Google's Mobile Ads SDK, which no registry here serves: the banner is a plain view
// that the layout colours; it loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; the SDK's AdView fetches a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
