/*
 * Resolves the launch intent from the package manager, checks that it targets SplashActivity, and
 * starts that activity with it. It then polls for up to 50 rounds of 100 ms, about five seconds,
 * until the splash has started another activity and is finishing. The first intent it started must
 * be MainActivity.
 */
package com.quabefen.goodmorningcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Starts the app as the launcher does: the manifest's launcher activity opens the start screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherActivityOpensMainActivityAndFinishes() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        Intent next = null;
        // The loop ends early once both conditions hold. If no start ever appears, next stays null
        // and the assertion below fails with a NullPointerException.
        for (int i = 0; i < 50 && (next == null || !splash.isFinishing()); i++) {
            Thread.sleep(100);
            // Only the first started intent is kept, because getNextStartedActivity removes what
            // it returns.
            if (next == null) {
                next = shadow.getNextStartedActivity();
            }
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
