/*
 * Builds one MainActivity per test and checks which activity each button starts, by reading the
 * shadow's next started intent. The six set buttons must start their set immediately. The two ad
 * buttons must start nothing until the main looper is idled, which runs the posted interstitial
 * close, and must then start the set directly on a second click.
 */
package com.quabefen.goodmorningcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The start screen's buttons, bound by android:onClick in activity_main. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance for every test method, so each test gets its own freshly
     * set-up activity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(main);

    private void assertOpened(Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each call consumes exactly one
        // start. A null result fails here with a NullPointerException rather than an assertion
        // message.
        assertEquals(screen.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachCardsButtonOpensItsSet() {
        int[] buttons = {R.id.btnCards01, R.id.btnCards02, R.id.btnCards03,
                R.id.btnCards04, R.id.btnCards05, R.id.btnCards06};
        Class<?>[] sets = {Cards01Activity.class, Cards02Activity.class, Cards03Activity.class,
                Cards04Activity.class, Cards05Activity.class, Cards06Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertOpened(sets[i]);
        }
    }

    /** The ad button opens its set only after the interstitial closes, then at once. */
    private void checkGate(int button, Class<?> set) {
        main.findViewById(button).performClick();
        assertNull(shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertOpened(set);

        main.findViewById(button).performClick();
        assertOpened(set);
    }

    @Test
    public void btnAd03OpensSet03AfterTheAdClosesThenAtOnce() {
        checkGate(R.id.btnAd03, Cards03Activity.class);
    }

    @Test
    public void btnAd05OpensSet05AfterTheAdClosesThenAtOnce() {
        checkGate(R.id.btnAd05, Cards05Activity.class);
    }
}
