// Stand-in for Google's Mobile Ads SDK, which no registry here serves: initialising the ads.
package a.b.k;

import android.content.Context;

import b.b.b.a.a.u.b_2;
import b.b.b.a.a.u.c;

public class g {

    /** Initialises the ads and reports the status to the listener. */
    public static void a(Context context, c listener) {
        listener.a(new b_2());
    }
}
