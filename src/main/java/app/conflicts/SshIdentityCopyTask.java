/*
 * Turns a personal ssh config-identity link into a shared link in the target vault during a
 * personal-to-shared move. copy() checks the direction and the link's presence in the graph's ssh
 * links. It then builds the shared link, rewrites its config and identity ids to registered
 * copies, and saves it. Finally it deletes the personal original unless that link's config was
 * copied. Config and identity copies must already be registered for the ids to be rewritten.
 */
package app.conflicts;

import app.sharing.graph.EntityGraph;
import app.vault.copy.CopyRegistry;
import app.vault.copy.SshConfigIdentityCopier;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;
import database.sync.RemoverFactory;
import database.sync.SaverFactory;

/**
 * Task that handles saving a personal SSH identity as a linked copy (shared link)
 * when moving from personal to shared vault.
 * The identity reference of a source SSH identity link is updated where possible,
 * so that the correct identity copy is used.
 * 
 */
public final class SshIdentityCopyTask extends VaultCopyDirection {

    private final SshConfigIdentityDBModel entityToCopy;
    private final EntityGraph graph;
    private final VaultKeyId targetVaultKeyId;
    private final CopyRegistry copiesRegistry;

    public SshIdentityCopyTask(
        SshConfigIdentityDBModel entityToCopy,
        EntityGraph graph,
        VaultKeyId targetVaultKeyId,
        CopyRegistry copiesRegistry
    ) {
        this.entityToCopy = entityToCopy;
        this.graph = graph;
        this.targetVaultKeyId = targetVaultKeyId;
        this.copiesRegistry = copiesRegistry;
    }

    private void copySshIdentity(SshConfigIdentityDBModel original, VaultKeyId targetVaultKeyId) {
        SshConfigIdentityCopier ident = new SshConfigIdentityCopier();
        // The target vault key goes to the copier and is also set again on the result, so the
        // saved link carries the target key.
        SharedSshConfigIdentityDBModel toCopy = ident.toSharedIdentityLink(original, targetVaultKeyId);
        toCopy.setVaultKeyId(targetVaultKeyId);
        toCopy.setShared(!VaultKeyUtils.isPersonalVault(targetVaultKeyId));
        toCopy.setSshConfigId(mapSshConfigId(original.getSshConfigId()));
        // Uses the copy's id when one is registered and the original id otherwise. For example,
        // identity 7 copied as 12 gives 12.
        toCopy.setIdentityId(mapIdentityId(original.getIdentityId()));
        SaverFactory.Companion.save(toCopy);

        SshRemoteConfigDBModel config = getQuery().getSshConfigByLocalId(original.getSshConfigId());
        boolean configWasCopied = VaultCopyDirection.Companion.isModelCopied(config, copiesRegistry);
        // When the config was copied, the personal original stays. Otherwise it is removed,
        // because the shared link now replaces it.
        if (!configWasCopied) {
            RemoverFactory.Companion.remove(original);
        }
    }

    private long mapIdentityId(long originalIdentityId) {
        Long copiedId = copiesRegistry.findCopy(originalIdentityId, IdentityDBModel.class);
        return copiedId != null ? copiedId : originalIdentityId;
    }

    private long mapSshConfigId(long originalSshConfigId) {
        Long copiedId = copiesRegistry.findCopy(originalSshConfigId, SshRemoteConfigDBModel.class);
        return copiedId != null ? copiedId : originalSshConfigId;
    }

    /**
     * Clones the SSH link as a shared link when moving personal -> shared.
     */
    public void copy() {
        // Any direction other than personal to shared returns with no change.
        if (!isFromPersonalToShared(entityToCopy.getVaultKeyId(), targetVaultKeyId)) {
            return;
        }

        SshConfigIdentityDBModel entity = null;
        // Matching is by database id. Unlike the shared-to-personal tasks, no check for an already
        // existing target link is made before copying.
        for (SshConfigIdentityDBModel item : graph.getSshConfigIdentities()) {
            if (item.getIdInDatabase() == entityToCopy.getIdInDatabase()) {
                entity = item;
                break;
            }
        }
        if (entity != null) {
            copySshIdentity(entityToCopy, targetVaultKeyId);
        }

    }
}
