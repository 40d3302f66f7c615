/*
 * Creates and saves link records between an SSH config and an identity, either in the personal
 * form or in the shared form that carries a vault key. Every public method saves the new link
 * right away and writes the returned row id back onto it. Callers that then change the link's
 * config id or identity id must save it again.
 */
package app.vault.copy;

import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import database.sync.SaverFactory;

public final class SshConfigIdentityCopier extends EntityCopier {
    /**
     * The shared link takes the vault key passed here. The row id returned by the save is stored
     * on the object, so later saves of this same object target that row.
     */
    private final SharedSshConfigIdentityDBModel createSharedIdentityLink(long sshConfigId, long identityId, VaultKeyId vaultKeyId) {
        SharedSshConfigIdentityDBModel sharedSshConfigIdentityDBModel = new SharedSshConfigIdentityDBModel(sshConfigId, identityId);
        sharedSshConfigIdentityDBModel.setVaultKeyId(vaultKeyId);
        sharedSshConfigIdentityDBModel.setIdInDatabase(SaverFactory.Companion.save(sharedSshConfigIdentityDBModel));
        return sharedSshConfigIdentityDBModel;
    }

    /**
     * The personal link carries over only the config id and identity id from the shared link; no
     * vault key is set on it.
     */
    public final SshConfigIdentityDBModel toPersonalIdentityLink(SharedSshConfigIdentityDBModel originalEntity) {
        SshConfigIdentityDBModel sshConfigIdentityDBModel = new SshConfigIdentityDBModel(originalEntity.getSshConfigId(), originalEntity.getIdentityId());
        sshConfigIdentityDBModel.setIdInDatabase(SaverFactory.Companion.save(sshConfigIdentityDBModel));
        return sshConfigIdentityDBModel;
    }

    /**
     * Any model that is not an SshConfigIdentityDBModel yields null and saves nothing.
     * targetVaultKeyId is ignored, so the new link keeps no vault key of its own.
     */
    @Override // app.vault.copy.EntityCopier
    public SshConfigIdentityDBModel copy(SyncableModel originalEntity, VaultKeyId targetVaultKeyId) {
        if (!(originalEntity instanceof SshConfigIdentityDBModel)) {
            return null;
        }
        SshConfigIdentityDBModel sshConfigIdentityDBModel = new SshConfigIdentityDBModel(((SshConfigIdentityDBModel) originalEntity).getSshConfigId(), ((SshConfigIdentityDBModel) originalEntity).getIdentityId());
        sshConfigIdentityDBModel.setIdInDatabase(SaverFactory.Companion.save(sshConfigIdentityDBModel));
        return sshConfigIdentityDBModel;
    }

    /**
     * Both this method and toSharedIdentityLink build the new shared link from the source's config
     * id and identity id plus the target vault key; they differ only in the source link type.
     */
    public final SharedSshConfigIdentityDBModel copySharedIdentityLink(SharedSshConfigIdentityDBModel originalEntity, VaultKeyId targetVaultKeyId) {
        return createSharedIdentityLink(originalEntity.getSshConfigId(), originalEntity.getIdentityId(), targetVaultKeyId);
    }

    public final SharedSshConfigIdentityDBModel toSharedIdentityLink(SshConfigIdentityDBModel originalEntity, VaultKeyId targetVaultKeyId) {
        return createSharedIdentityLink(originalEntity.getSshConfigId(), originalEntity.getIdentityId(), targetVaultKeyId);
    }
}
