package app.conflicts;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.sharing.graph.EntityGraph;
import app.vault.copy.CopyRegistry;
import app.vault.copy.SnippetCopier;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;
import database.sync.SaverFactory;

import java.util.Iterator;
import java.util.Objects;

/**
 * Task that handles saving a copy of an existing snippet with correct updating of references,
 * when moving it from one vault to another.
 *
 */
public final class SnippetCopyTask extends VaultCopyDirection {

    private final SnippetCopier snippetCopyFactory;
    private final SnippetDBModel originalSnippet;
    private final EntityGraph graph;
    private final CopyRegistry copiesRegistry;
    private final VaultKeyId targetVaultKeyId;

    // Default-arguments constructor: bit 1 of the mask builds the copy factory with its defaults.
    public SnippetCopyTask(SnippetCopier snippetCopyFactory, SnippetDBModel originalSnippet, EntityGraph graph, CopyRegistry copiesRegistry, VaultKeyId targetVaultKeyId, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? new SnippetCopier(null, null, 3, null) : snippetCopyFactory, originalSnippet, graph, copiesRegistry, targetVaultKeyId);
    }

    public SnippetCopyTask(
        SnippetCopier snippetCopyFactory,
        SnippetDBModel originalSnippet,
        EntityGraph graph,
        CopyRegistry copiesRegistry,
        VaultKeyId targetVaultKeyId
    ) {
        this.snippetCopyFactory = snippetCopyFactory;
        this.originalSnippet = originalSnippet;
        this.graph = graph;
        this.copiesRegistry = copiesRegistry;
        this.targetVaultKeyId = targetVaultKeyId;
    }

    /**
     * Two passes run in order. The first points every graph config that uses the original snippet
     * at the copy. The second then resets each such config that has a registered copy back to the
     * original snippet and points that copy at the new snippet.
     */
    private void repointStartupSnippets(long copiedSnippetId) {
        Iterator<SshRemoteConfigDBModel> configIterator = graph.getSshConfigs().iterator();
        while (configIterator.hasNext()) {
            SshRemoteConfigDBModel config = configIterator.next();
            boolean isLinkedToSnippet = Objects.equals(
                config.getStartupSnippetId(),
                originalSnippet.getIdInDatabase()
            );
            if (isLinkedToSnippet) {
                config.setStartupSnippetId(copiedSnippetId);
                SaverFactory.Companion.save(config);
            }
        }

        // This pass must follow the first one, because it overrides the first pass for configs
        // that were copied.
        Iterator<SshRemoteConfigDBModel> copyConfigIterator = graph.getSshConfigs().iterator();

        while (copyConfigIterator.hasNext()) {
            SshRemoteConfigDBModel config = copyConfigIterator.next();
            Long copiedConfigId = copiesRegistry.findCopy(config.getIdInDatabase(), SshRemoteConfigDBModel.class);
            boolean isLinkedToCopiedSnippet = Objects.equals(config.getStartupSnippetId(), copiedSnippetId);
            if (copiedConfigId != null && isLinkedToCopiedSnippet) {
                // update the base entity to point to the original snippet
                config.setStartupSnippetId(originalSnippet.getIdInDatabase());
                SaverFactory.Companion.save(config);
                // update the copied entity to point to the copied snippet
                SshRemoteConfigDBModel copiedConfig = getQuery().getSshConfigByLocalId(copiedConfigId);
                if (copiedConfig != null) {
                    copiedConfig.setStartupSnippetId(copiedSnippetId);
                    SaverFactory.Companion.save(copiedConfig);
                }
            }
        }
    }

    /**
     * Clones the snippet into the target vault and repoints referencing startup snippet ids.
     */
    public void copy() {
        SnippetDBModel copy = snippetCopyFactory.cloneSnippet(originalSnippet);
        copy.setVaultKeyId(targetVaultKeyId);
        copy.setShared(!VaultKeyUtils.isPersonalVault(copy.getVaultKeyId()));
        long copyId = SaverFactory.Companion.save(copy);
        copy.setIdInDatabase(copyId);
        copiesRegistry.register(originalSnippet, copy);
        // Repointing runs after registration and after the copy id is set, so the copy's database
        // id is available.
        repointStartupSnippets(copy.getIdInDatabase());
    }
}
