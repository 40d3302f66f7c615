/*
 * Hands out one shared PackageHelper, created lazily on the first call while holding the instance
 * lock.
 */
package app.permissions;

import android.content.Context;

public class PackageHelperProvider {

    private static final PackageHelperProvider INSTANCE = new PackageHelperProvider();
    private PackageHelper helper = null;

    public static PackageHelper getHelper(Context context) {
        return INSTANCE.obtainHelper(context);
    }

    public final synchronized PackageHelper obtainHelper(Context context) {
        if (helper == null) {
            // Prefers the application Context and falls back to the given one when that is null;
            // contexts passed on later calls are ignored.
            Context appContext = context.getApplicationContext() != null
                    ? context.getApplicationContext()
                    : context;
            helper = new PackageHelper(appContext);
        }
        return helper;
    }
}
