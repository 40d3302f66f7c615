/*
 * Base copier whose copy checks its arguments and always returns null. It serves as the fallback
 * for types with no dedicated copier, and subclasses override copy.
 */
package app.vault.copy;

import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import kotlin.jvm.internal.Intrinsics;

public class EntityCopier {
    public SyncableModel copy(SyncableModel originalEntity, VaultKeyId targetVaultKeyId) {
        Intrinsics.checkNotNullParameter(originalEntity, "originalEntity");
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        return null;
    }
}
