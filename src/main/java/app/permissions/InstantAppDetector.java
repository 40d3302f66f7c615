/*
 * Reports whether the app runs as an instant app and caches the answer in static fields keyed by
 * the application Context. The synchronized method works the answer out again only when it is
 * given a different application Context.
 */
package app.permissions;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

/**
 * Helper to detect Instant App state.
 */
public abstract class InstantAppDetector {

  private static Context appContext;
  private static Boolean instantAppCache;

  public static synchronized boolean isInstantApp(Context context) {
    Context applicationContext = context.getApplicationContext();

    // A cached answer is reused only for the same application Context instance, compared by
    // reference.
    if (appContext != null
        && instantAppCache != null
        && appContext == applicationContext) {
      return instantAppCache.booleanValue();
    }

    instantAppCache = null;
    // PackageManager.isInstantApp exists from Android O on; on earlier versions the answer is
    // whether the given context's class loader can load the runtime class.
    if (PlatformVersion.isAtLeastO()) {
      instantAppCache = applicationContext.getPackageManager().isInstantApp();
    } else {
      try {
        // Probe for the Instant Apps runtime class
        context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
        instantAppCache = Boolean.TRUE;
      } catch (ClassNotFoundException e) {
        // Runtime class missing: not an instant app
        instantAppCache = Boolean.FALSE;
      }
    }
    appContext = applicationContext;
    return instantAppCache.booleanValue();
  }

}
