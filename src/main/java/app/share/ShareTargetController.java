/*
 * Enables or disables one fixed share-target component of this package through PackageManager. The
 * setting is written only when it differs from the current one, and any failure is logged rather
 * than propagated.
 */
package app.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;

import app.crashreport.Logger2;

public final class ShareTargetController {
    public static final ShareTargetController INSTANCE = new ShareTargetController();

    private ShareTargetController() {
    }

    public final void setShareTargetEnabled(Context context, boolean requiredState) {
        Intrinsics.checkNotNullParameter(context, "context");
        ComponentName target = new ComponentName(context,
                "com.server.auditor.ssh.client.navigation.ShareToActiveTerminal");
        // Only ENABLED or DISABLED is ever requested. A component still in
        // COMPONENT_ENABLED_STATE_DEFAULT matches neither code, so the first call always writes.
        int requiredStateCode = requiredState
                ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        PackageManager pm = context.getPackageManager();
        try {
            int currentState = pm.getComponentEnabledSetting(target);
            if (currentState != requiredStateCode) {
                // DONT_KILL_APP keeps the running process alive while the component state changes.
                pm.setComponentEnabledSetting(target, requiredStateCode,
                        PackageManager.DONT_KILL_APP);
            }
        } catch (Exception e) {
            Logger2.INSTANCE.logException(e, "Failed to toggle the share target alias");
        }
    }
}
