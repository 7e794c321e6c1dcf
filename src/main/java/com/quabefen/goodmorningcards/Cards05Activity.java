/*
 * Shows ten card images and opens ShareCardActivity05 for the tapped card. The card's drawable
 * resource id (a41 to a50) goes in the "resId" extra. onCreate sets the layout, starts a banner ad
 * and an interstitial ad loading, then makes this activity the click listener of all ten card
 * views. onClick therefore receives every tap and picks the drawable by view id. Cards 04, 06 and
 * 09 may put the interstitial in front of the share screen, and the other seven open it directly.
 * Those three cases share the interstitialAd field and its single listener slot, so onClick relies
 * on onCreate having assigned that field first.
 */
package com.quabefen.goodmorningcards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Cards05Activity extends Activity implements View.OnClickListener {

    ////// Admob
    public AdView adView;
    /**
     * Loaded once in onCreate and shared by the three ad-gated cards, so one loaded ad is shown by
     * whichever of them is tapped first.
     */
    public InterstitialAd interstitialAd;
    ///// Cards
    public ImageView card01View;
    public ImageView card02View;
    public ImageView card03View;
    public ImageView card04View;
    public ImageView card05View;
    public ImageView card06View;
    public ImageView card07View;
    public ImageView card08View;
    public ImageView card09View;
    public ImageView card10View;

    @Override
    public void onClick(View view) {

        // A view whose id matches none of the ten cases falls through the switch, and nothing
        // happens.
        switch (view.getId()) {

            // Plain cases open the share screen with no ad check. Only the int resource id crosses
            // to the share screen, not the image itself.
            case R.id.card01:
                Intent intent01 = new Intent(Cards05Activity.this, ShareCardActivity05.class);
                intent01.putExtra("resId", R.drawable.a41);
                startActivity(intent01);
                break;
            case R.id.card02:
                Intent intent02 = new Intent(Cards05Activity.this, ShareCardActivity05.class);
                intent02.putExtra("resId", R.drawable.a42);
                startActivity(intent02);
                break;
            case R.id.card03:
                Intent intent03 = new Intent(Cards05Activity.this, ShareCardActivity05.class);
                intent03.putExtra("resId", R.drawable.a43);
                startActivity(intent03);
                break;
            case R.id.card04:
                // When isLoaded() returns false, the share screen opens here at once. Otherwise
                // show() is called and the listener below does the opening.
                if (interstitialAd.isLoaded()) {
                    // show() only puts the ad on screen. The share screen opens later, from
                    // onAdClosed of the listener set just below, which runs on this same thread
                    // right after show() returns.
                    interstitialAd.show();
                } else {
                    // Else we will go to the activity directly.
                    Intent startIntent = new Intent(Cards05Activity.this, ShareCardActivity05.class);
                    startIntent.putExtra("resId", R.drawable.a44);
                    startActivity(startIntent);
                }
                // The listener is replaced on every tap of cards 04, 06 or 09. Its onAdClosed()
                // therefore opens whichever of a44, a46 or a49 was tapped last.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent04 = new Intent(Cards05Activity.this, ShareCardActivity05.class);
                        intent04.putExtra("resId", R.drawable.a44);
                        startActivity(intent04);
                    }
                });
                break;
            case R.id.card05:
                Intent intent05 = new Intent(Cards05Activity.this, ShareCardActivity05.class);
                intent05.putExtra("resId", R.drawable.a45);
                startActivity(intent05);
                break;
            case R.id.card06:
                // Worked case: tap 04 while no ad has loaded, so a44 opens at once and the a44
                // listener is set. Then tap 06 once the ad has loaded: show() runs and this case
                // swaps in the a46 listener, so closing the ad opens a46.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    // Else we will go to the activity directly.
                    Intent startIntent = new Intent(Cards05Activity.this, ShareCardActivity05.class);
                    startIntent.putExtra("resId", R.drawable.a46);
                    startActivity(startIntent);
                }
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent06 = new Intent(Cards05Activity.this, ShareCardActivity05.class);
                        intent06.putExtra("resId", R.drawable.a46);
                        startActivity(intent06);
                    }
                });
                break;
            case R.id.card07:
                Intent intent07 = new Intent(Cards05Activity.this, ShareCardActivity05.class);
                intent07.putExtra("resId", R.drawable.a47);
                startActivity(intent07);
                break;
            case R.id.card08:
                Intent intent08 = new Intent(Cards05Activity.this, ShareCardActivity05.class);
                intent08.putExtra("resId", R.drawable.a48);
                startActivity(intent08);
                break;
            case R.id.card09:
                // Same scheme as card 04, with a49 on both the direct path and the listener path.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    // Else we will go to the activity directly.
                    Intent startIntent = new Intent(Cards05Activity.this, ShareCardActivity05.class);
                    startIntent.putExtra("resId", R.drawable.a49);
                    startActivity(startIntent);
                }
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent09 = new Intent(Cards05Activity.this, ShareCardActivity05.class);
                        intent09.putExtra("resId", R.drawable.a49);
                        startActivity(intent09);
                    }
                });
                break;
            // Card 10 opens directly here, unlike the tenth card of Cards06Activity, which is
            // ad-gated.
            case R.id.card10:
                Intent intent10 = new Intent(Cards05Activity.this, ShareCardActivity05.class);
                intent10.putExtra("resId", R.drawable.a50);
                startActivity(intent10);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which search this layout. An id missing
        // from it yields null, and setOnClickListener then throws a NullPointerException.
        setContentView(R.layout.activity_cards05);

        // The completion callback is empty, and the ad loads below do not wait for it.
        MobileAds.initialize(Cards05Activity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus result) {
            }
        });

        // The banner is requested once, at creation, with a default request.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // loadAd returns before the ad arrives, so isLoaded() in onClick stays false for taps made
        // before loading ends, and those taps take the direct path.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // These fields serve only to attach the listener. onClick tells the cards apart by
        // getId(), not by these references.
        card01View = findViewById(R.id.card01);
        card02View = findViewById(R.id.card02);
        card03View = findViewById(R.id.card03);
        card04View = findViewById(R.id.card04);
        card05View = findViewById(R.id.card05);
        card06View = findViewById(R.id.card06);
        card07View = findViewById(R.id.card07);
        card08View = findViewById(R.id.card08);
        card09View = findViewById(R.id.card09);
        card10View = findViewById(R.id.card10);

        // Listen to onClick Event
        card01View.setOnClickListener(this);
        // All ten views share this one listener, so the switch in onClick is the single place that
        // maps a card to its drawable.
        card02View.setOnClickListener(this);
        card03View.setOnClickListener(this);
        card04View.setOnClickListener(this);
        card05View.setOnClickListener(this);
        card06View.setOnClickListener(this);
        card07View.setOnClickListener(this);
        card08View.setOnClickListener(this);
        card09View.setOnClickListener(this);
        card10View.setOnClickListener(this);
    }
}
