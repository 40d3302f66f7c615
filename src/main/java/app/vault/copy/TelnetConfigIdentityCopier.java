/*
 * Converts Telnet config-to-identity links between their personal and shared forms, and duplicates
 * either form. Each result is a new model that carries the source's telnetConfigId and identityId.
 * It is saved at once through SaverFactory, and the returned row id is written back into it. The
 * methods share no state, so one instance can serve any number of calls. TelnetRemoteConfigCopier
 * then re-points the saved link at the new config and identity and saves it again.
 */
package app.vault.copy;

import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import database.sync.SaverFactory;

/**
 * Entity copier for TelnetConfigIdentity ↔ SharedTelnetConfigIdentity
 * cross-table conversions. Both use the same 2-field structure
 * (telnetConfigId + identityId).
 */
public final class TelnetConfigIdentityCopier extends EntityCopier {

    /**
     * Accepts only a shared link and never returns null. No vault key id is set on the personal
     * result before it is saved.
     */
    public final TelnetConfigIdentityDBModel toTelnetConfigIdentity(SharedTelnetConfigIdentityDBModel originalEntity) {
        TelnetConfigIdentityDBModel originalIdentity = new TelnetConfigIdentityDBModel(originalEntity.getTelnetConfigId(), originalEntity.getIdentityId());
        originalIdentity.setIdInDatabase(SaverFactory.Companion.save(originalIdentity));
        return originalIdentity;
    }

    /**
     * Returns null unless the source is a personal TelnetConfigIdentityDBModel. The vault key id
     * is set before saving, so the first stored row already carries the target key.
     */
    public final SharedTelnetConfigIdentityDBModel toSharedTelnetConfigIdentity(SyncableModel originalEntity, VaultKeyId targetVaultKeyId) {
        SharedTelnetConfigIdentityDBModel copiedIdentity;

        if (originalEntity instanceof TelnetConfigIdentityDBModel) {
            TelnetConfigIdentityDBModel originalIdentity = (TelnetConfigIdentityDBModel) originalEntity;
            copiedIdentity = new SharedTelnetConfigIdentityDBModel(originalIdentity.getTelnetConfigId(), originalIdentity.getIdentityId());
            copiedIdentity.setVaultKeyId(targetVaultKeyId);
            copiedIdentity.setIdInDatabase(SaverFactory.Companion.save(copiedIdentity));
        } else {
            copiedIdentity = null;
        }

        return copiedIdentity;
    }

    /**
     * Works like toSharedTelnetConfigIdentity but expects a shared source. Any other type, a
     * personal link included, gives null.
     */
    public final SharedTelnetConfigIdentityDBModel copySharedTelnetConfigIdentity(SyncableModel originalEntity, VaultKeyId targetVaultKeyId) {
        SharedTelnetConfigIdentityDBModel copiedIdentity;

        if (originalEntity instanceof SharedTelnetConfigIdentityDBModel) {
            SharedTelnetConfigIdentityDBModel originalIdentity = (SharedTelnetConfigIdentityDBModel) originalEntity;
            copiedIdentity = new SharedTelnetConfigIdentityDBModel(originalIdentity.getTelnetConfigId(), originalIdentity.getIdentityId());
            copiedIdentity.setVaultKeyId(targetVaultKeyId);
            copiedIdentity.setIdInDatabase(SaverFactory.Companion.save(copiedIdentity));
        } else {
            copiedIdentity = null;
        }

        return copiedIdentity;
    }

    /**
     * Makes a personal-to-personal duplicate. targetVaultKeyId is never read, and any non-personal
     * source, a shared link included, gives null.
     */
    @Override
    public TelnetConfigIdentityDBModel copy(SyncableModel originalEntity, VaultKeyId targetVaultKeyId) {
        TelnetConfigIdentityDBModel copiedIdentity;

        if (originalEntity instanceof TelnetConfigIdentityDBModel) {
            TelnetConfigIdentityDBModel originalIdentity = (TelnetConfigIdentityDBModel) originalEntity;
            copiedIdentity = new TelnetConfigIdentityDBModel(originalIdentity.getTelnetConfigId(), originalIdentity.getIdentityId());
            copiedIdentity.setIdInDatabase(SaverFactory.Companion.save(copiedIdentity));
        } else {
            copiedIdentity = null;
        }

        return copiedIdentity;
    }
}
