/*
 * Turns a shared ssh config-identity link into a personal link in the target vault during a
 * shared-to-personal move. copy() checks the direction, then confirms the link is among the
 * graph's shared ssh links, and only then builds the personal link. The new link's config and
 * identity ids are swapped for registered copies where they exist, so config and identity copies
 * must be registered beforehand to take effect. The shared original is removed unless its config
 * was itself copied.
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

import java.util.List;

/**
 * Task that handles saving a linked SSH identity as a copy
 * and converting it into a personal link at the same time.
 * The identity reference of a source SSH identity link is updated where possible,
 * so that the correct identity copy is used.
 */
public final class SharedSshIdentityCopyTask extends VaultCopyDirection {

    private final SharedSshConfigIdentityDBModel entityToCopy;
    private final VaultKeyId targetVaultKeyId;
    private final CopyRegistry copiesRegistry;
    private final EntityGraph graph;

    public SharedSshIdentityCopyTask(
        SharedSshConfigIdentityDBModel entityToCopy,
        EntityGraph graph,
        VaultKeyId targetVaultKeyId,
        CopyRegistry copiesRegistry
    ) {
        this.entityToCopy = entityToCopy;
        this.graph = graph;
        this.targetVaultKeyId = targetVaultKeyId;
        this.copiesRegistry = copiesRegistry;
    }

    private void copySharedSshIdentity(SharedSshConfigIdentityDBModel original, VaultKeyId targetVaultKeyId) {
        // If a personal link already joins the same identity and config, nothing is created or
        // removed, so no duplicate link appears.
        List<SshConfigIdentityDBModel> existingChildren = getQuery()
            .listSshConfigIdentitiesByIdentityAndConfig(original.getIdentityId(), original.getSshConfigId());

        if (existingChildren.isEmpty()) {
            SshConfigIdentityCopier ident = new SshConfigIdentityCopier();
            SshConfigIdentityDBModel copy = ident.toPersonalIdentityLink(original);
            copy.setVaultKeyId(targetVaultKeyId);
            copy.setShared(!VaultKeyUtils.isPersonalVault(targetVaultKeyId));
            // Each id falls back to the original when no copy is registered. For example, config 5
            // copied as 9 gives 9, while an uncopied config 5 stays 5.
            copy.setSshConfigId(mapSshConfigId(original.getSshConfigId()));
            copy.setIdentityId(mapIdentityId(original.getIdentityId()));
            SaverFactory.Companion.save(copy);

            SshRemoteConfigDBModel config = getQuery().getSshConfigByLocalId(original.getSshConfigId());
            boolean configWasCopied = VaultCopyDirection.Companion.isModelCopied(config, copiesRegistry);
            // When the config was copied, the shared original is kept. Otherwise it is removed,
            // and the new personal link takes its place.
            if (!configWasCopied) {
                RemoverFactory.Companion.remove(original);
            }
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
     * Clones the SSH link as a personal link when moving shared -> personal.
     */
    public void copy() {
        // Any other direction returns before the graph or the database is touched.
        if (!isFromSharedToPersonal(entityToCopy.getVaultKeyId(), targetVaultKeyId)) {
            return;
        }

        SharedSshConfigIdentityDBModel entity = null;
        // Matching is by database id only. The found record serves only to confirm membership;
        // entityToCopy is what gets copied.
        for (SharedSshConfigIdentityDBModel record : graph.getSharedSshConfigIdentities()) {
            if (record.getIdInDatabase() == entityToCopy.getIdInDatabase()) {
                entity = record;
                break;
            }
        }
        if (entity != null) {
            copySharedSshIdentity(entityToCopy, targetVaultKeyId);
        }

    }
}
