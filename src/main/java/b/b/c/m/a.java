/*
 * Decides once, at construction, whether data collection is on for one Firebase app, and keeps the
 * answer in c. The constructor first picks the storage context a_5, then opens that app's own
 * preferences file from it into b. Only after that does it compute the flag, because the lookup
 * reads b. A value stored under the key in that file wins; otherwise the same key in the
 * application's manifest meta-data decides; true is used when neither has it or the package lookup
 * throws. Nothing here writes the preferences or changes c after the constructor.
 */
package b.b.c.m;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Publisher;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the data-collection flag for one Firebase app. The flag comes from stored preferences or
 * manifest metadata.
 */
public class a {
  /**
   * Used both as the preference key in b and as the meta-data key in the manifest, so both sources
   * are looked up under the same name.
   */
  private static final String DATA_COLLECTION_DEFAULT_ENABLED =
      "firebase_data_collection_default_enabled";

  public final Context a_5;
  public final SharedPreferences b;
  /**
   * Starts as the result of readCollectionEnabled. Being atomic, it can be read and set from any
   * thread.
   */
  public final AtomicBoolean c;

  /**
   * Instantiate internal settings for data collection.
   *
   * @param applicationContext the applicationContext
   * @param firebaseAppName suffix of the preferences file name
   * @param unused not read by this constructor
   */
  public a(Context applicationContext, String firebaseAppName,
      Publisher unused) {
    // On API 24 and later, use a device protected storage context unless
    // ContextCompat.isDeviceProtectedStorage returns true.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        && !ContextCompat.isDeviceProtectedStorage(applicationContext)) {
      // This branch only runs on API 24 and later, so the null that
      // getDeviceProtectedStorageContext returns below API 24 never lands here.
      this.a_5 = getDeviceProtectedStorageContext(applicationContext);
    } else {
      this.a_5 = applicationContext;
    }
    // The file is opened from a_5. For firebaseAppName "app1" the file is
    // "com.google.firebase.common.prefs:app1".
    this.b = a_5.getSharedPreferences(
        "com.google.firebase.common.prefs:" + firebaseAppName, Context.MODE_PRIVATE);
    // Must come after b is assigned, because readCollectionEnabled reads b.
    this.c = new AtomicBoolean(
        readCollectionEnabled(this.a_5));
  }

  /**
   * Returns a context created with
   * {@linkplain Context#createDeviceProtectedStorageContext()}, or null below API 24.
   */
  private Context getDeviceProtectedStorageContext(Context applicationContext) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      return null;
    }
    return applicationContext.createDeviceProtectedStorageContext();
  }

  /**
   * Read data collection enabled/disabled flag from SharedPreferences. If it's not there yet,
   * read it from the manifest metadata, defaulting to true.
   */
  private boolean readCollectionEnabled(Context context) {
    // A stored value takes precedence over manifest metadata.
    if (b.contains(DATA_COLLECTION_DEFAULT_ENABLED)) {
      return b.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED, true);
    }

    // Check manifest metadata.
    try {
      PackageManager packageManager = context.getPackageManager();
      // A context with no package manager skips the meta-data step and ends at the default of
      // true.
      if (packageManager != null) {
        ApplicationInfo applicationInfo = packageManager
            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        if (applicationInfo != null && applicationInfo.metaData != null
            && applicationInfo.metaData.containsKey(DATA_COLLECTION_DEFAULT_ENABLED)) {
          // Bundle.getBoolean gives false when the value under the key is not a boolean, for
          // example a string.
          return applicationInfo.metaData.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED);
        }
      }
    } catch (PackageManager.NameNotFoundException ex) {
      // This shouldn't happen since it's this app's package, but fall through to default if so.
    }

    // Reached when neither source has the key, or when the package lookup throws.
    return true;
  }
}
