/*
 * Each test builds a fresh a with the real application context and reads c. It sets up only what
 * that case needs: meta-data through the shadow package manager, and preferences through the same
 * device-protected storage context that a opens on API 24 and later.
 */
package b.b.c.m;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.events.Publisher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data-collection flag of one Firebase app: stored preference, then meta-data, then true. */
@RunWith(RobolectricTestRunner.class)
public class aTest {

    private static final String KEY = "firebase_data_collection_default_enabled";

    private final Context context = RuntimeEnvironment.getApplication().getApplicationContext();
    /**
     * a never reads its Publisher, so a lambda that ignores every event is enough.
     */
    private final Publisher publisher = event -> { };

    private boolean flag(String appName) {
        return new a(context, appName, publisher).c.get();
    }

    private void setMetaData(boolean enabled) {
        Bundle metaData = new Bundle();
        metaData.putBoolean(KEY, enabled);
        // Replaces the whole meta-data bundle that the package manager reports for this package,
        // which a reads with GET_META_DATA.
        shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
    }

    @Test
    public void trueWhereNeitherIsThere() {
        assertTrue(flag("app1"));
    }

    @Test
    public void metaDataIsReadWhereNoPreferenceIsStored() {
        setMetaData(false);
        assertFalse(flag("app1"));
    }

    /** The preference is kept in device-protected storage, readable before the user unlocks. */
    @Test
    public void storedPreferenceOfThatAppWinsOverMetaData() {
        setMetaData(true);
        context.createDeviceProtectedStorageContext()
                .getSharedPreferences("com.google.firebase.common.prefs:app1", Context.MODE_PRIVATE)
                .edit().putBoolean(KEY, false).commit();
        assertFalse(flag("app1"));
        // app2 opens its own file, which lacks the key, so the meta-data value true decides.
        assertTrue(flag("app2"));
    }
}
