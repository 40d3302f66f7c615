/*
 * Reads two boolean feature flags from resource values, using the application Resources captured
 * when the instance is created; each call rereads the resource.
 */
package app.utils;

import android.content.res.Resources;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;

public final class ResourceFlags {
    private final Resources resources;

    public ResourceFlags() {
        Resources resources = TermiusApplication.getInstance().getResources();
        this.resources = resources;
    }

    public boolean isPurchaseDismissedEnabled() {
        return this.resources.getBoolean(R.bool.purchase_dismissed_enable);
    }

    public boolean isUnsavedChangesAlertEnabled() {
        return this.resources.getBoolean(R.bool.ft_unsaved_changes_alert);
    }
}
