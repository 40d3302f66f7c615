/*
 * Copies a rule that belongs to a host into a target vault. copy loads the rule's host and
 * resolves it to a copied host id, either from the CopyFacade registry or from a new HostCopier
 * run. It then saves a rule with the same type, addresses and ports, a " Copy" label and the
 * source vault key id. If the host cannot be found or copied, no rule is created and null is
 * returned.
 */
package app.vault.copy;

import kotlin.jvm.internal.Intrinsics;
import app.sharing.graph.DatabaseFacade;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import database.sync.SaverFactory;

public final class RuleCopier extends EntityCopier {

    private final DatabaseFacade graphHelper;
    /**
     * Passed to HostCopier when the rule's host still has to be copied.
     */
    private final String credentialsMode;

    public RuleCopier(DatabaseFacade entityGraphHelper, String targetCredentialsMode) {
        Intrinsics.checkNotNullParameter(entityGraphHelper, "entityGraphHelper");
        Intrinsics.checkNotNullParameter(targetCredentialsMode, "targetCredentialsMode");
        this.graphHelper = entityGraphHelper;
        this.credentialsMode = targetCredentialsMode;
    }

    /**
     * The registry is searched by the host's id under HostDBModel.class, so a host copied earlier
     * in this pass is reused. HostCopier returns null for hosts with a local config or already
     * visited, and copy then skips the rule.
     */
    private final Long resolveHostId(HostDBModel hostDBModel, VaultKeyId vaultKeyId) {
        CopyFacade.Companion companion = CopyFacade.INSTANCE;
        Long num = companion.getCurrentRegistry().findCopy(hostDBModel.getIdInDatabase(), HostDBModel.class);
        if (num != null) {
            return num;
        }
        SyncableModel copy = new HostCopier(this.graphHelper, this.credentialsMode).copy(hostDBModel, vaultKeyId);
        if (copy != null) {
            companion.getCurrentRegistry().register(hostDBModel, copy);
            return Long.valueOf(copy.getIdInDatabase());
        }
        return null;
    }

    @Override
    public RuleDBModel copy(SyncableModel originalEntity, VaultKeyId targetVaultKeyId) {
        Intrinsics.checkNotNullParameter(originalEntity, "originalEntity");
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        if (!(originalEntity instanceof RuleDBModel)) {
            return null;
        }
        RuleDBModel ruleDBModel = (RuleDBModel) originalEntity;
        HostDBModel hostByLocalId = this.graphHelper.getHostByLocalId(ruleDBModel.getHostId());
        if (hostByLocalId == null) {
            return null;
        }
        Long resolveHostId = resolveHostId(hostByLocalId, targetVaultKeyId);
        if (resolveHostId == null) {
            return null;
        }
        long longValue = resolveHostId;
        // Example: label "db" becomes "db Copy", and the host id is the copied host's id.
        RuleDBModel ruleDBModel2 = new RuleDBModel(longValue, ruleDBModel.getType(), ruleDBModel.getBoundAddress(), ruleDBModel.getLocalPort(), ruleDBModel.getHost(), ruleDBModel.getRemotePort(), ruleDBModel.getLabel() + " Copy");
        ruleDBModel2.setVaultKeyId(originalEntity.getVaultKeyId());
        ruleDBModel2.setIdInDatabase(SaverFactory.INSTANCE.save(ruleDBModel2));
        return ruleDBModel2;
    }
}
