/*
 * Shows a card image picked by the drawable id in the "resId" extra, with a banner ad above or
 * below it, and shares that image on a tap of the share icon. The handler compresses the displayed
 * bitmap to a JPEG in the external cache directory and exposes it through a FileProvider URI. It
 * then starts a chooser for an ACTION_SEND of type image/jpeg with temporary read access. Any
 * exception from writing through to starting the chooser is caught and reported with a toast.
 */
package com.quabefen.goodmorningcards;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

public class ShareCardActivity02 extends Activity {

    public ImageView shareImage, shareIcon;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_card02);

        MobileAds.initialize(ShareCardActivity02.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus result) {
            }
        });

        //initialising ad mob
        adView = findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);

        shareImage = findViewById(R.id.ShareImage02);
        shareIcon = findViewById(R.id.share_icon02);

        Bundle extras = getIntent().getExtras();

        // Without extras the view shows only what activity_share_card02 gives it.
        if(extras != null){
            // A missing "resId" key yields 0 from getInt.
            int thisResId = extras.getInt("resId");
            shareImage.setImageResource(thisResId);
        }

        // The listener captures these locals, not the fields of the same names. Both pairs refer
        // to the same views found by ShareImage02 and share_icon02.
        ImageView shareImage = findViewById(R.id.ShareImage02);
        ImageView shareIcon = findViewById(R.id.share_icon02);
        shareIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The bitmap comes from the view at tap time rather than from the extra.
                BitmapDrawable bitmapDrawable = ((BitmapDrawable) shareImage.getDrawable());
                Bitmap bitmap = bitmapDrawable .getBitmap();
                try {
                    // Reuses the one name "myImage.jpg", so a new share replaces the file left by
                    // the previous one.
                    File file = new File(getApplicationContext().getExternalCacheDir(), "myImage.jpg");
                    try (FileOutputStream fOut = new FileOutputStream(file)) {
                        // Quality 100 is the top of the JPEG range, so the card is written with
                        // the least compression loss.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                        // Flushed, and closed at the end of this block even when writing throws,
                        // before the URI is handed out, so the receiving app reads a complete file.
                        fOut.flush();
                    }
                    file.setReadable(true, false);
                    final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    // Must come before addFlags, since setFlags overwrites every flag already set,
                    // including the read grant added below.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Throws if the authority or the file's directory is not covered by a declared
                    // provider, which lands in the catch.
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()), "com.quabefen.goodmorningcards.fileProvider", file));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setType("image/jpeg");
                    startActivity(Intent.createChooser(intent, "Share image via"));

                } catch (Exception e) {
                    // Any failure while writing or sharing is printed and shown, and no chooser opens.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Could not share image", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
