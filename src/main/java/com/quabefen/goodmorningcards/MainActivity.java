/*
 * Shows the home screen with a banner ad and the buttons that lead to the six card screens. The
 * public methods taking a View have the shape of layout onClick handlers, and nothing in this
 * class calls them. btnAd03 and btnAd05 put the interstitial loaded in onCreate in front of
 * Cards03Activity or Cards05Activity. The btnCards methods open their screens at once. Both
 * ad-gated handlers share one interstitialAd and its one close listener, which must be assigned in
 * onCreate before any tap.
 */
package com.quabefen.goodmorningcards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends Activity {

    ////// Admob
    public AdView adView;
    /**
     * Created and loaded once in onCreate. btnAd03 and btnAd05 both read it.
     */
    public InterstitialAd interstitialAd;

    /**
     * Opens Cards03Activity, with the interstitial shown first when one has finished loading.
     */
    public void btnAd03(View view) {

        // When isLoaded() returns false, Cards03Activity opens at once. Otherwise show() is called
        // and the listener opens it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // Else we will go to the activity directly.
            Intent startIntent = new Intent(MainActivity.this,Cards03Activity.class);
            startActivity(startIntent);
        }
        // Each tap of btnAd03 or btnAd05 replaces the listener. Its onAdClosed() opens the screen
        // of whichever button was tapped last.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent startIntent = new Intent(MainActivity.this,Cards03Activity.class);
                startActivity(startIntent);
            }
        });
    }


    /**
     * Worked case: tap btnAd03 with no ad loaded, so Cards03Activity opens and its listener is
     * set. Later tap btnAd05 with the ad loaded: show() runs, this method swaps in the Cards05
     * listener, and closing the ad opens Cards05Activity.
     */
    public void btnAd05(View view) {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // Else we will go to the activity directly.
            Intent startIntent = new Intent(MainActivity.this,Cards05Activity.class);
            startActivity(startIntent);
        }
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent startIntent = new Intent(MainActivity.this,Cards05Activity.class);
                startActivity(startIntent);
            }
        });
    }


    /**
     * The btnCards handlers skip the ad check entirely and just start their screen.
     */
    public void btnCards01(View view) {
        startActivity(new Intent(MainActivity.this,Cards01Activity.class));
    }
    public void btnCards02(View view) {
        startActivity(new Intent(MainActivity.this,Cards02Activity.class));
    }
    public void btnCards03(View view) {
        startActivity(new Intent(MainActivity.this,Cards03Activity.class));
    }
    public void btnCards04(View view) {
        startActivity(new Intent(MainActivity.this,Cards04Activity.class));
    }
    /**
     * Reaches the same screen as btnAd05, but never through the interstitial.
     */
    public void btnCards05(View view) {
        startActivity(new Intent(MainActivity.this,Cards05Activity.class));
    }
    public void btnCards06(View view) {
        startActivity(new Intent(MainActivity.this,Cards06Activity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The completion callback is empty, and the loads below are issued without waiting for it.
        MobileAds.initialize(MainActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus result) {
            }
        });

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // loadAd is asynchronous, so a button tapped before loading completes takes the direct
        // path in btnAd03 or btnAd05.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
