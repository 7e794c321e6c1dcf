/*
 * Shows ten card images with a banner ad and one interstitial ad, and opens a share screen for the
 * card that is tapped. onCreate inflates activity_cards03, starts the ads SDK, requests both ads
 * once, then finds the ten ImageViews and routes their taps to onClick. onClick maps card01 to
 * card10 onto drawables a21 to a30 and starts a share activity with that id under the extra key
 * resId. For card03, card09 and card10, a loaded interstitial is shown first, and the card opens
 * from the ad's close callback.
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

/**
 * The activity itself handles clicks for all cards, so the view id is what selects the card.
 */
public class Cards03Activity extends Activity implements View.OnClickListener {

	public AdView adView;
	/**
	 * Shared by the three ad-gated cards; each such click sets a new listener on it.
	 */
	public InterstitialAd interstitialAd;
	
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		// Needed before any findViewById call, which looks only in the current content view.
		setContentView( R.layout.activity_cards03 );

		// With an empty callback, nothing here waits for initialization; both ad loads start right
		// after.
		MobileAds.initialize( this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete( InitializationStatus result ) {

			}
		} );
		
		// Muestra el banner publicitario.
		adView = findViewById( R.id.adView );
		AdRequest adRequest = new AdRequest.Builder().build();
		// activity_cards03 must hold an AdView with id adView; otherwise the assignment above
		// fails or this call throws.
		adView.loadAd( adRequest );

		// Carga el anuncio intersticial.
		interstitialAd = new InterstitialAd( this );
		// Must precede loadAd on the interstitial.
		interstitialAd.setAdUnitId(
				"ca-app-pub-0000000000000000/0000000000" );
		AdRequest request = new AdRequest.Builder().build();
		// Asynchronous; before it completes, isLoaded() returns false and the gated cards skip the
		// ad.
		interstitialAd.loadAd( request );
		
		// A card id missing from activity_cards03 leaves its field null, and the
		// setOnClickListener call on it below then throws.
		card01View = findViewById( R.id.card01 );
		card02View = findViewById( R.id.card02 );
		card03View = findViewById( R.id.card03 );
		card04View = findViewById( R.id.card04 );
		card05View = findViewById( R.id.card05 );
		card06View = findViewById( R.id.card06 );
		card07View = findViewById( R.id.card07 );
		card08View = findViewById( R.id.card08 );
		card09View = findViewById( R.id.card09 );
		card10View = findViewById( R.id.card10 );
		
		// Sends taps on all ten views to onClick.
		card01View.setOnClickListener( this );
		card02View.setOnClickListener( this );
		card03View.setOnClickListener( this );
		card04View.setOnClickListener( this );
		card05View.setOnClickListener( this );
		card06View.setOnClickListener( this );
		card07View.setOnClickListener( this );
		card08View.setOnClickListener( this );
		card09View.setOnClickListener( this );
		card10View.setOnClickListener( this );

	}

	/**
	 * Assigned in onCreate; their place after it in the class does not matter.
	 */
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
	public void onClick( View view ) {
		// An id that is not one of the ten cards matches no case, so nothing happens.
		switch ( view.getId() ) {
		case R.id.card01:
			Intent intent1 = new Intent( Cards03Activity.this,
					ShareCardActivity03.class );
			// cardNN opens drawable a(20+NN) here, e.g. card02 opens a22.
			intent1.putExtra( "resId", R.drawable.a21 );
			startActivity( intent1 );
			break;
		case R.id.card02:
			Intent intent2 = new Intent( Cards03Activity.this,
					ShareCardActivity03.class );
			intent2.putExtra( "resId", R.drawable.a22 );
			startActivity( intent2 );
			break;
		case R.id.card03:
			// When interstitialAd.isLoaded() is true, show() runs and the card is not opened from this
			// branch.
			if ( interstitialAd.isLoaded() ) {
				interstitialAd.show();
			}
			else {
				Intent intent3 = new Intent( Cards03Activity.this,
						ShareCardActivity.class );
				intent3.putExtra( "resId", R.drawable.a23 );
				startActivity( intent3 );
			}

			// Registered on both branches and replacing any earlier listener, so closing the ad
			// opens a23 only if card03 was the latest ad-gated tap.
			interstitialAd.setAdListener( new AdListener() {
				@Override
				public void onAdClosed() {
					Intent intent = new Intent( Cards03Activity.this,
							ShareCardActivity.class );
					intent.putExtra( "resId", R.drawable.a23 );
					startActivity( intent );
				}
			} );
			break;
		case R.id.card04:
			Intent intent4 = new Intent( Cards03Activity.this,
					ShareCardActivity03.class );
			intent4.putExtra( "resId", R.drawable.a24 );
			startActivity( intent4 );
			break;
		case R.id.card05:
			Intent intent5 = new Intent( Cards03Activity.this,
					ShareCardActivity03.class );
			intent5.putExtra( "resId", R.drawable.a25 );
			startActivity( intent5 );
			break;
		case R.id.card06:
			Intent intent6 = new Intent( Cards03Activity.this,
					ShareCardActivity03.class );
			intent6.putExtra( "resId", R.drawable.a26 );
			startActivity( intent6 );
			break;
		case R.id.card07:
			Intent intent7 = new Intent( Cards03Activity.this,
					ShareCardActivity03.class );
			intent7.putExtra( "resId", R.drawable.a27 );
			startActivity( intent7 );
			break;
		case R.id.card08:
			Intent intent8 = new Intent( Cards03Activity.this,
					ShareCardActivity03.class );
			intent8.putExtra( "resId", R.drawable.a28 );
			startActivity( intent8 );
			break;
		case R.id.card09:
			// Same gate as card03: show the ad if loaded, otherwise open a29 directly.
			if ( interstitialAd.isLoaded() ) {
				interstitialAd.show();
			}
			else {
				Intent intent9 = new Intent( Cards03Activity.this,
						ShareCardActivity03.class );
				intent9.putExtra( "resId", R.drawable.a29 );
				startActivity( intent9 );
			}

			// Closing the ad after this tap opens a29 with ShareCardActivity03.
			interstitialAd.setAdListener( new AdListener() {
				@Override
				public void onAdClosed() {
					Intent intent = new Intent( Cards03Activity.this,
							ShareCardActivity03.class );
					intent.putExtra( "resId", R.drawable.a29 );
					startActivity( intent );
				}
			} );
			break;
		case R.id.card10:
			// Same gate, for a30.
			if ( interstitialAd.isLoaded() ) {
				interstitialAd.show();
			}
			else {
				Intent intent10 = new Intent( Cards03Activity.this,
						ShareCardActivity03.class );
				intent10.putExtra( "resId", R.drawable.a30 );
				startActivity( intent10 );
			}

			interstitialAd.setAdListener( new AdListener() {
				@Override
				public void onAdClosed() {
					Intent intent = new Intent( Cards03Activity.this,
							ShareCardActivity03.class );
					intent.putExtra( "resId", R.drawable.a30 );
					startActivity( intent );
				}
			} );
			break;
		}

	}
	
}
