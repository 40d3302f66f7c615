/*
 * Copies a snippet package and the snippets inside it into a target vault. copy skips non-packages
 * and packages already visited in the current CopyFacade pass. It saves a package labelled with "
 * Copy" that keeps the shared flag and source vault key id. It then copies each contained snippet
 * through SnippetCopier and moves it into the new package.
 */
package app.vault.copy;

import kotlin.jvm.internal.Intrinsics;
import app.sharing.graph.DatabaseFacade;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import database.sync.SaverFactory;

import java.util.Iterator;

public final class SnippetPackageCopier extends EntityCopier {

    private final DatabaseFacade graphHelper;
    private final String credentialsMode;

    public SnippetPackageCopier(DatabaseFacade entityGraphHelper, String targetCredentialsMode) {
        Intrinsics.checkNotNullParameter(entityGraphHelper, "entityGraphHelper");
        Intrinsics.checkNotNullParameter(targetCredentialsMode, "targetCredentialsMode");
        this.graphHelper = entityGraphHelper;
        this.credentialsMode = targetCredentialsMode;
    }

    /**
     * Snippets already visited in this pass make SnippetCopier return null and are not added to
     * the new package. Each copied snippet was already saved by SnippetCopier, so its package id
     * is set here and it is saved again.
     */
    private final void copyPackageSnippets(SnippetPackageDBModel snippetPackageDBModel, long newPackageId, VaultKeyId vaultKeyId) {
        Iterator<SnippetDBModel> it = this.graphHelper.listSnippetsByPackageId(snippetPackageDBModel.getIdInDatabase()).iterator();
        while (it.hasNext()) {
            SnippetDBModel copy = new SnippetCopier(this.graphHelper, this.credentialsMode).copy(it.next(), vaultKeyId);
            if (copy != null) {
                copy.setPackageId(newPackageId);
                SaverFactory.INSTANCE.save(copy);
            }
        }
    }

    @Override
    public SnippetPackageDBModel copy(SyncableModel originalEntity, VaultKeyId targetVaultKeyId) {
        Intrinsics.checkNotNullParameter(originalEntity, "originalEntity");
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        if (!(originalEntity instanceof SnippetPackageDBModel)) {
            return null;
        }
        CopyFacade.Companion companion = CopyFacade.INSTANCE;
        if (companion.isVisited(originalEntity)) {
            return null;
        }
        // Marked before the contained snippets are copied, so reaching the same package again in
        // this pass returns null.
        companion.markVisited(originalEntity);
        SnippetPackageDBModel snippetPackageDBModel = (SnippetPackageDBModel) originalEntity;
        // Example: label "Deploy" becomes "Deploy Copy".
        SnippetPackageDBModel snippetPackageDBModel2 = new SnippetPackageDBModel(snippetPackageDBModel.getLabel() + " Copy", snippetPackageDBModel.isShared(), originalEntity.getVaultKeyId());
        // The package is saved first so its id can be given to the copied snippets.
        snippetPackageDBModel2.setIdInDatabase(SaverFactory.INSTANCE.save(snippetPackageDBModel2));
        copyPackageSnippets(snippetPackageDBModel, snippetPackageDBModel2.getIdInDatabase(), targetVaultKeyId);
        return snippetPackageDBModel2;
    }
}
