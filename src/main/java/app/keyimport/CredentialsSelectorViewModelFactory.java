/*
 * Creates the credentials selector view model for one fixed target vault key. The Application it
 * needs comes from the creation extras that the lifecycle library passes to create.
 */
package app.keyimport;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

public final class CredentialsSelectorViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public static final int SLOT_COUNT = 8;
    /**
     * Set once in the constructor and handed unchanged to every view model this factory builds.
     */
    private final VaultKeyId vaultKeyId;

    public CredentialsSelectorViewModelFactory(VaultKeyId targetVaultKeyId) {
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        this.vaultKeyId = targetVaultKeyId;
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // isAssignableFrom accepts the selector class itself or any supertype of it, so a request
        // for ViewModel.class also gets a selector, while unrelated classes throw here.
        if (!modelClass.isAssignableFrom(CredentialsSelectorViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: modelClass: " + modelClass.getName());
        }
        // If the extras hold no Application under APPLICATION_KEY, the method throws
        // IllegalStateException instead of building a view model.
        Object obj = extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
        if (obj != null) {
            return new CredentialsSelectorViewModel((Application) obj, this.vaultKeyId);
        }
        throw new IllegalStateException("Required value was null.");
    }
}
