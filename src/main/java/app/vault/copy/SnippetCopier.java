/*
 * Copies a snippet and its host links into a target vault. copy skips non-snippets and snippets
 * already visited in the current CopyFacade pass. It saves a renamed snippet with the source vault
 * key id, script structure and close-after-run default. It then copies every linked snippet-host
 * through SnippetHostCopier and points each one at the new snippet. cloneSnippet builds the same
 * renamed snippet without saving it or copying links.
 */
package app.vault.copy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.sharing.graph.DatabaseFacade;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import database.sync.SaverFactory;

import java.util.Iterator;

public final class SnippetCopier extends EntityCopier {

    private final DatabaseFacade graphHelper;
    /**
     * Handed to each SnippetHostCopier, which passes it on to any HostCopier it starts.
     */
    private final String credentialsMode;

    public SnippetCopier(DatabaseFacade entityGraphHelper, String targetCredentialsMode) {
        Intrinsics.checkNotNullParameter(entityGraphHelper, "entityGraphHelper");
        Intrinsics.checkNotNullParameter(targetCredentialsMode, "targetCredentialsMode");
        this.graphHelper = entityGraphHelper;
        this.credentialsMode = targetCredentialsMode;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public SnippetCopier(DatabaseFacade databaseFacade, String str, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this((defaultsMask & 1) != 0 ? new DatabaseFacade(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null) : databaseFacade, (defaultsMask & 2) != 0 ? "no_credentials_sharing" : str);
    }

    /**
     * A new SnippetHostCopier is made for each link. That copier has already saved the link with
     * the original snippet id, so the id is rewritten here and the row saved again; links whose
     * copy is null are skipped.
     */
    private final void copySnippetHosts(SnippetDBModel snippetDBModel, long newSnippetId, VaultKeyId vaultKeyId) {
        Iterator<SnippetHostDBModel> it = this.graphHelper.listSnippetHostsBySnippetId(snippetDBModel.getIdInDatabase()).iterator();
        while (it.hasNext()) {
            SnippetHostDBModel copy = new SnippetHostCopier(this.graphHelper, this.credentialsMode).copy(it.next(), vaultKeyId);
            if (copy != null) {
                copy.setSnippetId(newSnippetId);
                SaverFactory.INSTANCE.save(copy);
            }
        }
    }

    @Override
    public SnippetDBModel copy(SyncableModel originalEntity, VaultKeyId targetVaultKeyId) {
        Intrinsics.checkNotNullParameter(originalEntity, "originalEntity");
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        if (!(originalEntity instanceof SnippetDBModel)) {
            return null;
        }
        CopyFacade.Companion companion = CopyFacade.INSTANCE;
        if (companion.isVisited(originalEntity)) {
            return null;
        }
        // Marked before the links are copied, so a snippet reached again in the same pass returns
        // null rather than being duplicated.
        companion.markVisited(originalEntity);
        SnippetDBModel snippetDBModel = (SnippetDBModel) originalEntity;
        String title = snippetDBModel.getTitle();
        // A null title throws; an empty title falls back to the expression, so "" with expression
        // "uptime" gives "uptime Copy".
        Intrinsics.checkNotNull(title);
        if (title.length() == 0) {
            title = null;
        }
        if (title == null) {
            title = snippetDBModel.getExpression();
        }
        SnippetDBModel snippetDBModel2 = new SnippetDBModel(title + " Copy", snippetDBModel.getExpression());
        snippetDBModel2.setVaultKeyId(originalEntity.getVaultKeyId());
        snippetDBModel2.setScriptStructure(snippetDBModel.getScriptStructure());
        snippetDBModel2.setCloseAfterRunDefault(snippetDBModel.getCloseAfterRunDefault());
        // Saved before the links so that its database id exists for them to point at.
        snippetDBModel2.setIdInDatabase(SaverFactory.INSTANCE.save(snippetDBModel2));
        copySnippetHosts(snippetDBModel, snippetDBModel2.getIdInDatabase(), targetVaultKeyId);
        return snippetDBModel2;
    }

    public final SnippetDBModel cloneSnippet(SnippetDBModel originalSnippet) {
        Intrinsics.checkNotNullParameter(originalSnippet, "originalSnippet");
        String title = originalSnippet.getTitle();
        Intrinsics.checkNotNull(title);
        if (title.length() == 0) {
            title = null;
        }
        if (title == null) {
            title = originalSnippet.getExpression();
        }
        // The title rule matches copy, but no vault key id is set and no save happens, so the
        // result has no database id from here.
        SnippetDBModel snippetDBModel = new SnippetDBModel(title + " Copy", originalSnippet.getExpression());
        snippetDBModel.setScriptStructure(originalSnippet.getScriptStructure());
        snippetDBModel.setCloseAfterRunDefault(originalSnippet.getCloseAfterRunDefault());
        return snippetDBModel;
    }
}
