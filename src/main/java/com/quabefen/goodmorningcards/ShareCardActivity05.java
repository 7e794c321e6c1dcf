/*
 * Shows one card image passed in by resource id, with an ad banner, and shares that image through
 * the system share sheet when the share icon is tapped. onCreate inflates the layout, starts the
 * ads SDK, requests the banner, then sets the image from the "resId" extra. The click handler
 * takes the bitmap the view shows, writes it to a fixed JPEG in the external cache, and hands a
 * FileProvider content URI to a chooser. Each share overwrites the same myImage.jpg.
 */
package com.quabefen.goodmorningcards;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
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

public class ShareCardActivity05 extends Activity {

    public ImageView shareIcon;
    public ImageView shareImage;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_card05);

        // The listener does nothing, so the banner request below is sent without waiting for
        // initialization to finish.
        MobileAds.initialize(ShareCardActivity05.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus result) {
            }
        });

        // load ad banner
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        shareImage = findViewById(R.id.ShareImage05);
        shareIcon = findViewById(R.id.share_icon05);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the key is absent, so extras without "resId" still pass 0
            // here.
            int extrasInt = extras.getInt("resId");
            shareImage.setImageResource(extrasInt);
        }

        // Final locals look up the same views again so the anonymous listener can capture them.
        final ImageView shareImage = findViewById(R.id.ShareImage05);
        final ImageView shareIcon = findViewById(R.id.share_icon05);

        shareIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                BitmapDrawable bmpDrawable = (BitmapDrawable)shareImage.getDrawable();
                Bitmap icon = bmpDrawable.getBitmap();
                try {

                    // Getting a file within the dir.
                    File imagePath = new File(getApplicationContext().getExternalCacheDir(), "myImage.jpg");

                    // Storing the Bitmap as a JPEG in the file.
                    try (FileOutputStream stream = new FileOutputStream(imagePath)) {
                        // Quality 100 is the highest JPEG setting, trading file size for fidelity.
                        icon.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        // Flush, and close at the end of this block even when writing throws,
                        // before building the URI so the receiving app reads a complete file.
                        stream.flush();
                    }

                    // Setting the imagePath to be world readable
                    imagePath.setReadable(true, false);

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // setFlags replaces all flags, so it has to come before addFlags below or it
                    // would wipe the read grant.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // The authority must match a FileProvider declared for this app and the cache
                    // file must lie under one of its configured paths, or getUriForFile throws and
                    // the catch below handles it.
                    Uri imageUri = FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()),
                            "com.quabefen.goodmorningcards.fileProvider",
                            imagePath);
                    intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    // Lets the app picked in the chooser open the content URI without needing its
                    // own storage permission.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setType("image/jpeg");
                    startActivity(Intent.createChooser(intent, "Share image via"));

                } catch (Exception e) {
                    // Failures are logged and shown; no chooser appears.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Could not share image", Toast.LENGTH_SHORT).show();
                }
            }


        });
    }
}
