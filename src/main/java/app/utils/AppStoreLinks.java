package app.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class AppStoreLinks {
    public static String getMarketUrl(Context context) {
        String marketURL;
        String packageName = "";
        try {
            // Flags 0 asks for no extra package details; only the package name is read.
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            packageName = pkgInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            // Ignore.
        }
        // When the lookup throws, packageName keeps its starting value and a link is still
        // returned.
        marketURL = "market://details?id=" + packageName;
        return marketURL;
    }
}
