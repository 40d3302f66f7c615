/*
 * Wraps a Context's PackageManager for permission checks, application and package info, and
 * labels, and uses AppOpsManager to test whether a package belongs to a uid. The lookup methods
 * pass PackageManager.NameNotFoundException on to the caller.
 */
package app.permissions;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageHelper {

    protected final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    public int checkPermission(String permission, String packageName) {
        return context.getPackageManager().checkPermission(permission, packageName);
    }

    public ApplicationInfo getAppInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Fetches ApplicationInfo with flags 0 and takes the label from it, so an unknown package
     * throws NameNotFoundException.
     */
    public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * AppOpsManager.checkPackage throws SecurityException when the package does not belong to the
     * uid, which gives false here. A missing AppOpsManager service raises NullPointerException,
     * and that exception is not caught.
     */
    public final boolean isPackageOwnedByUid(int uid, String packageName) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (manager == null)
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            manager.checkPackage(uid, packageName);
            return true;
        } catch (SecurityException exception) {
            return false;
        }
    }

}
