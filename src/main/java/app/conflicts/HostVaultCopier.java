/*
 * Copies one host into a target vault and repoints the graph's port-forwarding rules and host
 * chains from the original host to the copy. copyToTargetVault duplicates the host, sets its
 * vault, shared flag and credentials mode, then saves it. It then records the original and copy in
 * the copy registry and rewrites rules and chains with the copy's id. The credentials mode passed
 * in is kept only for a non-personal target.
 */
package app.conflicts;

import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;

import app.vault.copy.CopyRegistry;
import app.vault.copy.HostCopier;
import app.sharing.graph.EntityGraph;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import database.sync.SaverFactory;
import app.utils.ConnectionIdCodec;

import java.util.ArrayList;

public final class HostVaultCopier extends VaultCopyDirection {
    private final HostCopier copyFactory;
    private final CopyRegistry copiesRegistry;
    private final VaultKeyId targetVaultKeyId;
    private final EntityGraph graph;
    private final HostWithTagsModel originalHost;
    private final String credentialsMode;

    public HostVaultCopier(HostCopier hostCopyFactory, HostWithTagsModel originalHost, CopyRegistry copiesRegistry, VaultKeyId targetVaultKeyId, String str, EntityGraph graph) {
        Intrinsics.checkNotNullParameter(hostCopyFactory, "hostCopyFactory");
        Intrinsics.checkNotNullParameter(originalHost, "originalHost");
        Intrinsics.checkNotNullParameter(copiesRegistry, "copiesRegistry");
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        Intrinsics.checkNotNullParameter(graph, "graph");
        this.copyFactory = hostCopyFactory;
        this.originalHost = originalHost;
        this.copiesRegistry = copiesRegistry;
        this.targetVaultKeyId = targetVaultKeyId;
        this.credentialsMode = str;
        this.graph = graph;
    }

    /**
     * Default-argument constructor: when bit 1 of the mask is set, a new HostCopier replaces the
     * passed copier. All other arguments pass through unchanged.
     */
    public HostVaultCopier(HostCopier hostCopier, HostWithTagsModel hostWithTagsModel, CopyRegistry copyRegistry, VaultKeyId vaultKeyId, String str, EntityGraph entityGraph, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? new HostCopier(null, null, 3, null) : hostCopier, hostWithTagsModel, copyRegistry, vaultKeyId, str, entityGraph);
    }

    /**
     * Rewrites every graph chain, replacing each id equal to the original host's with the copy's
     * id and keeping other ids in place. Example: ids 5, 9, 12 with original 9 and copy 20 become
     * 5, 20, 12. Each chain is saved even when nothing matched.
     */
    private final void replaceHostIdInChains(long hostClone) {
        for (ChainHostsDBModel chain : this.graph.getChainHosts()) {
            ArrayList zennoLiaIds = new ArrayList();
            Iterable ids = ConnectionIdCodec.stringToIds(chain.getChainigHosts());
            Intrinsics.checkNotNull(ids);
            for (Object element : ids) {
                long originalId = this.originalHost.getIdInDatabase();
                Long id = (Long) element;
                if (id == null || originalId != id.longValue()) {
                    zennoLiaIds.add(id);
                } else {
                    zennoLiaIds.add(Long.valueOf(hostClone));
                }
            }
            chain.setChainigHosts(ConnectionIdCodec.longIdsToString(zennoLiaIds));
            SaverFactory.INSTANCE.save(chain);
        }
    }

    /**
     * Only graph rules whose host id equals the original host's id are repointed and saved. Other
     * rules are untouched.
     */
    private final void replaceHostIdInRules(long hostClone) {
        for (RuleDBModel rule : this.graph.getPortForwardingRules()) {
            if (rule.getHostId() == this.originalHost.getIdInDatabase()) {
                rule.setHostId((int) hostClone);
                SaverFactory.INSTANCE.save(rule);
            }
        }
    }

    public void copyToTargetVault() {
        HostWithTagsModel newHost = this.copyFactory.duplicateHost(this.originalHost);
        newHost.setVaultKeyId(this.targetVaultKeyId);
        // A personal target makes the copy unshared with no credentials mode. Any other target
        // marks it shared and applies the given mode.
        newHost.setShared(!VaultKeyUtils.isPersonal(this.targetVaultKeyId));
        newHost.setCredentialsMode(VaultKeyUtils.isPersonal(this.targetVaultKeyId) ? null : this.credentialsMode);
        SaverFactory.INSTANCE.save(newHost);
        // The copy's id is read only after the copy is saved, and that same id goes to both the
        // rules and the chains.
        this.copiesRegistry.register(this.originalHost, newHost);
        replaceHostIdInRules(newHost.getIdInDatabase());
        replaceHostIdInChains(newHost.getIdInDatabase());
    }
}
