/*
 * Copies an SSH certificate by building a new model from the original's material, key id and
 * shared flag, saving it, and returning it with its new database id. The copy takes the original's
 * vault key, and targetVaultKeyId is only null-checked.
 */
package app.vault.copy;

import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import database.sync.SaverFactory;
import kotlin.jvm.internal.Intrinsics;

public final class SshCertificateCopier extends EntityCopier {
    @Override
    public SshCertificateDBModel copy(SyncableModel originalEntity, VaultKeyId targetVaultKeyId) {
        Intrinsics.checkNotNullParameter(originalEntity, "originalEntity");
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        // Any other model type yields null and nothing is saved.
        if (!(originalEntity instanceof SshCertificateDBModel)) {
            return null;
        }
        SshCertificateDBModel model = (SshCertificateDBModel) originalEntity;
        SshCertificateDBModel copiedModel = new SshCertificateDBModel(model.getMaterial(), model.getKeyId(), model.isShared());
        copiedModel.setVaultKeyId(originalEntity.getVaultKeyId());
        copiedModel.setIdInDatabase(SaverFactory.Companion.save(copiedModel));
        return copiedModel;
    }
}
