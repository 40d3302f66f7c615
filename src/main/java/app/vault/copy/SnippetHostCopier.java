/*
 * Copies a snippet-to-host link into a target vault. copy starts from the original snippet and
 * host ids, and copyHostReference may swap in the id of a copied host. It keeps the source vault
 * key id and saves. The snippet id stays as it was; SnippetCopier rewrites it afterwards.
 */
package app.vault.copy;

import kotlin.jvm.internal.Intrinsics;
import app.sharing.graph.DatabaseFacade;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import database.sync.SaverFactory;

public final class SnippetHostCopier extends EntityCopier {

    private final DatabaseFacade graphHelper;
    private final String credentialsMode;

    public SnippetHostCopier(DatabaseFacade entityGraphHelper, String targetCredentialsMode) {
        Intrinsics.checkNotNullParameter(entityGraphHelper, "entityGraphHelper");
        Intrinsics.checkNotNullParameter(targetCredentialsMode, "targetCredentialsMode");
        this.graphHelper = entityGraphHelper;
        this.credentialsMode = targetCredentialsMode;
    }

    /**
     * A host already copied in this pass, looked up under HostDBModel.class, is reused. The
     * original host id stays in place when the host is missing or HostCopier returns null, as it
     * does for a host with a local config.
     */
    private final void copyHostReference(SnippetHostDBModel snippetHostDBModel, SnippetHostDBModel snippetHostDBModel2, VaultKeyId vaultKeyId) {
        HostDBModel hostByLocalId = this.graphHelper.getHostByLocalId(snippetHostDBModel.getHostId());
        if (hostByLocalId == null) {
            return;
        }
        CopyFacade.Companion companion = CopyFacade.INSTANCE;
        Long num = companion.getCurrentRegistry().findCopy(hostByLocalId.getIdInDatabase(), HostDBModel.class);
        if (num != null) {
            snippetHostDBModel2.setHostId(num);
            return;
        }
        HostWithTagsModel copy = new HostCopier(this.graphHelper, this.credentialsMode).copy(hostByLocalId, vaultKeyId);
        if (copy == null) {
            return;
        }
        companion.getCurrentRegistry().register(hostByLocalId, copy);
        copy.setGroupId(null);
        snippetHostDBModel2.setHostId(copy.getIdInDatabase());
    }

    @Override
    public SnippetHostDBModel copy(SyncableModel originalEntity, VaultKeyId targetVaultKeyId) {
        Intrinsics.checkNotNullParameter(originalEntity, "originalEntity");
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        if (!(originalEntity instanceof SnippetHostDBModel)) {
            return null;
        }
        SnippetHostDBModel snippetHostDBModel = (SnippetHostDBModel) originalEntity;
        SnippetHostDBModel snippetHostDBModel2 = new SnippetHostDBModel(snippetHostDBModel.getSnippetId(), snippetHostDBModel.getHostId());
        snippetHostDBModel2.setVaultKeyId(originalEntity.getVaultKeyId());
        copyHostReference(snippetHostDBModel, snippetHostDBModel2, targetVaultKeyId);
        // Saved after the host reference is settled, so the stored link carries the copied host's
        // id when one exists.
        snippetHostDBModel2.setIdInDatabase(SaverFactory.INSTANCE.save(snippetHostDBModel2));
        return snippetHostDBModel2;
    }
}
