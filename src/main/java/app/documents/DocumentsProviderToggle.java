/*
 * Turns the app's private-storage documents provider component on or off through the package
 * manager. Both public methods route to one private helper, which differs only in the state it
 * writes.
 */
package app.documents;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.server.auditor.ssh.client.providers.PrivateStorageDocumentsProvider;

/**
 * Handles enabling and disabling of the documents provider.
 */
public final class DocumentsProviderToggle {
    public static final DocumentsProviderToggle INSTANCE = new DocumentsProviderToggle();

    private DocumentsProviderToggle() {
    }

    private void setDocumentsProviderEnabled(@NonNull Context context, boolean enabled) {
        ComponentName component = new ComponentName(context, PrivateStorageDocumentsProvider.class);

        // Writes an explicit enabled or disabled state rather than the manifest default, so the
        // choice holds until it is changed again.
        int newState = enabled
                ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;

        PackageManager packageManager = context.getPackageManager();
        // DONT_KILL_APP keeps the running app process alive while the component setting changes.
        packageManager.setComponentEnabledSetting(component, newState, PackageManager.DONT_KILL_APP);
    }

    /**
     * Disables the documents provider.
     */
    public void disableDocumentsProvider(@NonNull Context context) {
        setDocumentsProviderEnabled(context, false);
    }

    /**
     * Enables the documents provider.
     */
    public void enableDocumentsProvider(@NonNull Context context) {
        setDocumentsProviderEnabled(context, true);
    }
}
