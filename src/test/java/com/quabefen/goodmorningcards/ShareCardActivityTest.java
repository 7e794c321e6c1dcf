/*
 * Starts each of the six share screens twice: once with a resId extra naming the set's second
 * card, and once with no extras. Each time it checks the image shown and what the share icon does.
 * Clicking the icon must write a non-empty myImage.jpg in the external cache dir. It must also
 * start a chooser titled "Share image via" around an ACTION_SEND of image/jpeg. That intent must
 * carry a content URI from the app's fileProvider authority that names the file, and must grant
 * read permission on it.
 */
package com.quabefen.goodmorningcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each share screen shows its card and shares it as a file through a chooser. */
@RunWith(RobolectricTestRunner.class)
public class ShareCardActivityTest {

    private static int id(String name, String type) {
        Context context = RuntimeEnvironment.getApplication();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    private void checkScreen(Class<? extends Activity> screen, int set) {
        // The set's second card; for set 3 this is 3 * 10 - 8 = 22, so drawable a22.
        int card = id("a" + (set * 10 - 8), "drawable");
        shareShows(Robolectric.buildActivity(screen, new Intent().putExtra("resId", card)).setup().get(),
                set, card);
        // Started with no extras, the screen keeps the layout's image: the set's first card.
        shareShows(Robolectric.buildActivity(screen).setup().get(), set, id("a" + (set * 10 - 9), "drawable"));
    }

    private void shareShows(Activity activity, int set, int drawable) {
        // The view names assume a one-digit set number: set 4 gives ShareImage04 and share_icon04.
        ImageView image = activity.findViewById(id("ShareImage0" + set, "id"));
        assertEquals(drawable, shadowOf(image.getDrawable()).getCreatedFromResId());

        File file = new File(activity.getExternalCacheDir(), "myImage.jpg");
        // Deleting the file first makes the length check prove that this click wrote it, not an
        // earlier screen.
        file.delete();
        activity.findViewById(id("share_icon0" + set, "id")).performClick();
        assertTrue(file.length() > 0);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share image via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.quabefen.goodmorningcards.fileProvider", stream.getAuthority());
        assertEquals("myImage.jpg", stream.getLastPathSegment());
    }

    /** One test: FileProvider keeps the paths it first read, and each test has its own cache dir. */
    @Test
    public void eachScreenShowsItsCardAndSharesIt() {
        checkScreen(ShareCardActivity.class, 1);
        checkScreen(ShareCardActivity02.class, 2);
        checkScreen(ShareCardActivity03.class, 3);
        checkScreen(ShareCardActivity04Activity.class, 4);
        checkScreen(ShareCardActivity05.class, 5);
        checkScreen(ShareCardActivity06.class, 6);
    }
}
