// Stand-in for Google's Mobile Ads SDK, which no registry here serves: the initialisation status.
package com.google.android.gms.ads.initialization;

/**
 * Empty class here; the SDK declares an interface.
 */
public class InitializationStatus {
}
