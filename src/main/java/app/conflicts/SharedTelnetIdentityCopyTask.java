/*
 * Turns a shared telnet config-identity link into a personal telnet link in the target vault
 * during a shared-to-personal move. copy() checks the direction and that the link is among the
 * graph's shared telnet links before building anything. The new link takes the registered copies
 * of its telnet config and identity where the registry has them, and keeps the original ids
 * otherwise. The shared original is deleted unless its telnet config was itself copied, so the
 * order in which copy tasks run affects the result.
 */
package app.conflicts;

import app.sharing.graph.EntityGraph;
import app.vault.copy.CopyRegistry;
import app.vault.copy.TelnetConfigIdentityCopier;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;
import database.sync.RemoverFactory;
import database.sync.SaverFactory;

import java.util.List;

/**
 * Task that handles saving a linked Telnet identity as a copy
 * and converting it into a personal link at the same time.
 * The identity reference of a source Telnet identity link is updated where possible,
 * so that the correct identity copy is used.
 */
public final class SharedTelnetIdentityCopyTask extends VaultCopyDirection {

    private final SharedTelnetConfigIdentityDBModel entityToCopy;
    private final VaultKeyId targetVaultKeyId;
    private final CopyRegistry copiesRegistry;

    private final EntityGraph graph;

    public SharedTelnetIdentityCopyTask(
        SharedTelnetConfigIdentityDBModel entityToCopy,
        EntityGraph graph,
        VaultKeyId targetVaultKeyId,
        CopyRegistry copiesRegistry
    ) {
        this.entityToCopy = entityToCopy;
        this.graph = graph;
        this.targetVaultKeyId = targetVaultKeyId;
        this.copiesRegistry = copiesRegistry;
    }

    private void copySharedTelnetIdentity(SharedTelnetConfigIdentityDBModel original, VaultKeyId targetVaultKeyId) {
        // An existing personal link for the same identity and telnet config stops the whole step,
        // leaving both the shared link and the database unchanged.
        List<TelnetConfigIdentityDBModel> existingChildren = getQuery()
            .listTelnetConfigIdentitiesByIdentityAndConfig(original.getIdentityId(), original.getTelnetConfigId());

        if (existingChildren.isEmpty()) {
            TelnetConfigIdentityCopier ident = new TelnetConfigIdentityCopier();
            // The copier converts the shared link into the personal link type. The vault, shared
            // flag and both ids are then overwritten here, so the saved link always reflects the
            // target vault.
            TelnetConfigIdentityDBModel copy = ident.toTelnetConfigIdentity(original);
            copy.setVaultKeyId(targetVaultKeyId);
            copy.setShared(!VaultKeyUtils.isPersonalVault(targetVaultKeyId));
            // Falls back to the original id when no copy is registered. For example, telnet config
            // 3 copied as 8 gives 8, while an uncopied config 3 stays 3.
            copy.setTelnetConfigId(mapTelnetConfigId(original.getTelnetConfigId()));
            copy.setIdentityId(mapIdentityId(original.getIdentityId()));
            SaverFactory.Companion.save(copy);

            TelnetRemoteConfigDBModel config = getQuery().getTelnetConfigByLocalId(original.getTelnetConfigId());
            boolean configWasCopied = VaultCopyDirection.Companion.isModelCopied(config, copiesRegistry);
            // The shared original is deleted only when its telnet config has no registered copy.
            if (!configWasCopied) {
                RemoverFactory.Companion.remove(original);
            }
        }
    }

    private long mapIdentityId(long originalIdentityId) {
        Long copiedId = copiesRegistry.findCopy(originalIdentityId, IdentityDBModel.class);
        return copiedId != null ? copiedId : originalIdentityId;
    }

    private long mapTelnetConfigId(long originalTelnetConfigId) {
        Long copiedId = copiesRegistry.findCopy(originalTelnetConfigId, TelnetRemoteConfigDBModel.class);
        return copiedId != null ? copiedId : originalTelnetConfigId;
    }

    /**
     * Clones the Telnet link as a personal link when moving shared -> personal.
     */
    public void copy() {
        // Returns for every direction other than shared to personal, so other moves never create
        // personal telnet links here.
        if (!isFromSharedToPersonal(entityToCopy.getVaultKeyId(), targetVaultKeyId)) {
            return;
        }

        SharedTelnetConfigIdentityDBModel entity = null;
        // Membership is checked by database id; the loop stops at the first match and the found
        // record is not used beyond that.
        for (SharedTelnetConfigIdentityDBModel record : graph.getSharedTelnetConfigIdentities()) {
            if (record.getIdInDatabase() == entityToCopy.getIdInDatabase()) {
                entity = record;
                break;
            }
        }
        if (entity != null) {
            copySharedTelnetIdentity(entityToCopy, targetVaultKeyId);
        }
    }
}
