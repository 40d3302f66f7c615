/*
 * Detaches a snippet's startup-snippet references from ssh configs when the snippet moves to
 * another vault. It can also clear a package reference that the graph no longer holds. execute()
 * only does the detaching. removeMissingPackage() runs the package check first and then the same
 * detaching.
 */
package app.conflicts;

import app.sharing.graph.EntityGraph;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import database.sync.SaverFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SnippetPackageRemap extends LinkDetacher {

    private final SnippetDBModel entity;
    private final EntityGraph graph;

    public SnippetPackageRemap(SnippetDBModel entity, EntityGraph graph) {
        this.entity = entity;
        this.graph = graph;
    }

    private void copyRelatedRecords() {
        // Nothing is detached when the snippet already has the target vault key.
        if (Objects.equals(entity.getVaultKeyId(), graph.getTargetVaultKeyId())) {
            return;
        }

        // Configs using the snippet are searched in the base entity's vault, and are then unlinked
        // against the graph's ssh configs.
        List<Object> sshConfigsToDownload = getQuery()
                .getSshConfigsUsingStartupSnippet(
                        entity.getIdInDatabase(),
                        graph.getBaseEntity().getVaultKeyId());

        unlinkReferences(entity, sshConfigsToDownload, new ArrayList<>(graph.getSshConfigs()));
    }

    public final void execute() {
        copyRelatedRecords();
    }

    public void removeMissingPackage() {
        if (entity.getPackageId() != null) {
            long packageId = entity.getPackageId();
            List<Long> packages = new ArrayList<>();
            for (SnippetPackageDBModel snippetPackage : graph.getPackages()) {
                packages.add(snippetPackage.getIdInDatabase());
            }
            // Clearing the id and marking the status as updated records the change on save. For
            // example, package 4 with graph packages 1 and 2 is cleared, while a null package id
            // skips this step.
            if (!packages.contains(packageId)) {
                entity.setPackageId(null);
                entity.setStatus(SyncableModel.STATUS_UPDATED);

                SaverFactory.Companion.save(entity);
            }

        }
        copyRelatedRecords();
    }
}
