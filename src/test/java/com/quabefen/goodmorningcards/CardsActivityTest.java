/*
 * Walks each of six card sets through all ten cards. For each card it starts a fresh activity and
 * checks that view cardNN shows drawable a(first + card - 1). Clicking that view must then start
 * the expected share screen, with the drawable id in the resId extra. For a gated card, the first
 * click must start nothing until the main looper is idled, which runs the onAdClosed that
 * InterstitialAd.show posts. A second click must then start the screen at once.
 */
package com.quabefen.goodmorningcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every card of every set opens the set's share screen with its own drawable; the gated cards go
 * through the interstitial while it is loaded, then open at once.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsActivityTest {

    /**
     * Looks up ids by name at run time, so views card01 to card10 and drawables a1 to a60 need no
     * R constants. getIdentifier gives 0 for a name that does not exist.
     */
    private static int id(String name, String type) {
        Context context = RuntimeEnvironment.getApplication();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    private void checkSet(Class<? extends Activity> set, Class<?> share, int firstDrawable,
            int... gated) {
        // A new activity per card keeps each card's queue of started intents and its gate state
        // apart from the others.
        for (int card = 1; card <= 10; card++) {
            Activity activity = Robolectric.buildActivity(set).setup().get();
            ImageView view = activity.findViewById(id(String.format("card%02d", card), "id"));
            // For example, set02 starts at 11, so card 3 must show a13.
            int drawable = id("a" + (firstDrawable + card - 1), "drawable");
            assertEquals(drawable, shadowOf(view.getDrawable()).getCreatedFromResId());
            // As written, card03 of set 3 opens the first set's share screen.
            Class<?> expected = set == Cards03Activity.class && card == 3 ? ShareCardActivity.class : share;

            view.performClick();
            boolean isGated = false;
            // Linear scan of the gated card numbers; for example, set01 gates cards 4, 7 and 10.
            for (int g : gated) {
                isGated |= g == card;
            }
            if (isGated) {
                assertNull(shadowOf(activity).getNextStartedActivity());
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertOpened(activity, expected, drawable);
            if (isGated) {
                view.performClick();
                assertOpened(activity, expected, drawable);
            }
        }
    }

    private static void assertOpened(Activity activity, Class<?> share, int drawable) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(share.getName(), intent.getComponent().getClassName());
        assertEquals(drawable, intent.getIntExtra("resId", 0));
    }

    @Test
    public void set01() {
        checkSet(Cards01Activity.class, ShareCardActivity.class, 1, 4, 7, 10);
    }

    @Test
    public void set02() {
        checkSet(Cards02Activity.class, ShareCardActivity02.class, 11, 3, 6, 10);
    }

    @Test
    public void set03() {
        checkSet(Cards03Activity.class, ShareCardActivity03.class, 21, 3, 9, 10);
    }

    @Test
    public void set04() {
        checkSet(Cards04Activity.class, ShareCardActivity04Activity.class, 31, 5, 7, 9);
    }

    @Test
    public void set05() {
        checkSet(Cards05Activity.class, ShareCardActivity05.class, 41, 4, 6, 9);
    }

    @Test
    public void set06() {
        checkSet(Cards06Activity.class, ShareCardActivity06.class, 51, 4, 6, 10);
    }
}
