/*
 * Clones an identity into a target vault, saves the clone, records the original-to-copy pair in
 * the shared copy registry and, when asked, repoints the graph's telnet and ssh config-identity
 * links from the original to the clone. copy() is the entry point. It must save the clone and
 * write back its database id before registering it and before repointing, because the repointing
 * writes that id into the links. Links whose config is itself registered as copied keep pointing
 * at the original.
 */
package app.conflicts;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.sharing.graph.EntityGraph;
import app.vault.copy.CopyRegistry;
import app.vault.copy.IdentityCopier;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;
import database.sync.SaverFactory;

/**
 * Task that handles saving a copy of an existing identity
 * and updating the identity references of ssh and telnet config links to that copy
 * when moving it from one vault to another.
 */
public final class IdentityCopyTask extends VaultCopyDirection {

    private final IdentityCopier copyFactory;
    private final IdentityDBModel originalIdentity;
    private final EntityGraph graph;
    private final VaultKeyId targetVaultKeyId;
    /**
     * When false, copy() only creates and registers the clone and leaves every existing link on
     * the original identity.
     */
    private final boolean updateReferences;
    private final CopyRegistry copiesRegistry;

    // Default-arguments constructor: bit 1 of the mask builds the copy factory with its defaults.
    public IdentityCopyTask(IdentityCopier identityCopyFactory, IdentityDBModel originalIdentity, EntityGraph graph, VaultKeyId targetVaultKeyId, boolean updateReferences, CopyRegistry copiesRegistry, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 1 of defaultsMask is read: a mask of 1 or 3 replaces the passed factory, while
        // 0 or 2 keeps it. The marker is not used.
        this((defaultsMask & 1) != 0 ? new IdentityCopier() : identityCopyFactory, originalIdentity, graph, targetVaultKeyId, updateReferences, copiesRegistry);
    }

    public IdentityCopyTask(
        IdentityCopier identityCopyFactory,
        IdentityDBModel originalIdentity,
        EntityGraph graph,
        VaultKeyId targetVaultKeyId,
        boolean updateReferences,
        CopyRegistry copiesRegistry
    ) {
        this.copyFactory = identityCopyFactory;
        this.originalIdentity = originalIdentity;
        this.graph = graph;
        this.targetVaultKeyId = targetVaultKeyId;
        this.updateReferences = updateReferences;
        this.copiesRegistry = copiesRegistry;
    }

    /**
     * Walks the graph's telnet links first, then its ssh links. It changes only links whose
     * identity id equals the original's database id and saves each changed link on its own. Links
     * not matching are neither changed nor saved.
     */
    private void repointIdentityReferences(IdentityDBModel copy) {
        var telnetConfigIdentityIterator = graph.getTelnetConfigIdentities().iterator();
        while (telnetConfigIdentityIterator.hasNext()) {
            TelnetConfigIdentityDBModel telnetConfigIdentity = telnetConfigIdentityIterator.next();
            TelnetRemoteConfigDBModel config = getQuery()
                .getTelnetConfigByLocalId(telnetConfigIdentity.getTelnetConfigId());
            boolean configWasCopied = VaultCopyDirection.Companion
                .isModelCopied(config, copiesRegistry);
            // This check comes before the identity match, so a link on a copied config is never
            // rewritten even when it names the original identity.
            if (configWasCopied) continue;
            // Ids are compared as primitives. With original id 7 and copy id 12, a link with
            // identity 7 becomes 12, while a link with identity 9 is untouched.
            if (telnetConfigIdentity.getIdentityId() == originalIdentity.getIdInDatabase()) {
                telnetConfigIdentity.setIdentityId(copy.getIdInDatabase());
                SaverFactory.Companion.save(telnetConfigIdentity);
            }
        }

        var sshConfigIdentityIterator = graph.getSshConfigIdentities().iterator();
        while (sshConfigIdentityIterator.hasNext()) {
            SshConfigIdentityDBModel sshConfigIdentity = sshConfigIdentityIterator.next();
            SshRemoteConfigDBModel config = getQuery()
                .getSshConfigByLocalId(sshConfigIdentity.getSshConfigId());
            boolean configWasCopied = VaultCopyDirection.Companion
                .isModelCopied(config, copiesRegistry);
            if (configWasCopied) continue;
            if (sshConfigIdentity.getIdentityId() == originalIdentity.getIdInDatabase()) {
                sshConfigIdentity.setIdentityId(copy.getIdInDatabase());
                SaverFactory.Companion.save(sshConfigIdentity);
            }
        }
    }

    /**
     * Clones the identity under the specified vault and registers the copy, optionally updating
     * its telnet/ssh references afterwards.
     */
    public void copy() {
        IdentityDBModel copy = copyFactory.cloneIdentity(originalIdentity, false);
        copy.setVaultKeyId(targetVaultKeyId);
        // The shared flag is the inverse of the personal-vault check on the new vault key: a
        // personal target gives false and any other target gives true.
        copy.setShared(!VaultKeyUtils.isPersonalVault(copy.getVaultKeyId()));
        long copyId = SaverFactory.Companion.save(copy);
        // The save result is written back so that the registry entry and the repointed links carry
        // the clone's real id rather than the id it was cloned with.
        copy.setIdInDatabase(copyId);
        // Registered before repointing, so anything that reads this same registry can find the
        // clone from the original.
        copiesRegistry.register(originalIdentity, copy);
        if (updateReferences){
            repointIdentityReferences(copy);
        }
    }

}
