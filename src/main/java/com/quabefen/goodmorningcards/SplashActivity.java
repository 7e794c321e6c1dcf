/*
 * Shows a splash layout for about one second on a background thread, then opens the main screen
 * and closes itself.
 */
package com.quabefen.goodmorningcards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Thread splashTread = new Thread() {
            @Override
            public void run() {
                try {
                    // Sleeping off the main thread keeps the splash drawn and responsive during
                    // the wait.
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // A splash the user has left with back opens nothing.
                    if (!SplashActivity.this.isFinishing()) {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                    // Finishing here removes the splash from the back stack, so back from the main
                    // screen does not return to it.
                    SplashActivity.this.finish();
                }
            }
        };
        splashTread.start();
    }

}
