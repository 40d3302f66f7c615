/*
 * Picks a copier for an entity by its model type and runs one top-level copy, keeping static state
 * that the copiers read during that run. copyEntity installs the given registry as current, clears
 * the visited list, dispatches to the copier from createCopier, then clears the list again, so
 * visited keys mean copied within the current run only. Copiers call markVisited and isVisited so
 * an entity reached through more than one path is copied once, and read getCurrentRegistry to find
 * earlier copies. The state is static, so every caller in the process sees the same list and
 * registry.
 */
package app.vault.copy;

import app.sharing.graph.DatabaseFacade;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public class CopyFacade {
    /**
     * Both this field and INSTANCE refer to the same Companion object.
     */
    public static final CopyFacade.Companion companion = new CopyFacade.Companion(null);
    public static final CopyFacade.Companion INSTANCE = companion;
    private static CopyRegistry currentRegistry;
    /**
     * Holds RegistryKey values, which compare by id and model class, so a group and a host with
     * the same id stay distinct.
     */
    private static final ArrayList visited = new ArrayList();

    public final EntityCopier createCopier(SyncableModel startEntity, DatabaseFacade entityGraphHelper, String targetCredentialsMode) {
        Intrinsics.checkNotNullParameter(startEntity, "startEntity");
        Intrinsics.checkNotNullParameter(entityGraphHelper, "entityGraphHelper");
        Intrinsics.checkNotNullParameter(targetCredentialsMode, "targetCredentialsMode");
        // The type checks run top to bottom. A model matching none of them gets the base
        // EntityCopier, whose copy always returns null, so that entity is not copied.
        if (startEntity instanceof SnippetPackageDBModel) {
            return new SnippetPackageCopier(entityGraphHelper, targetCredentialsMode);
        } else if (startEntity instanceof SnippetDBModel) {
            return new SnippetCopier(entityGraphHelper, targetCredentialsMode);
        } else if (startEntity instanceof GroupDBModel) {
            return new GroupCopier(entityGraphHelper, targetCredentialsMode);
        } else if (startEntity instanceof HostDBModel) {
            return new HostCopier(entityGraphHelper, targetCredentialsMode);
        } else if (startEntity instanceof RuleDBModel) {
            return new RuleCopier(entityGraphHelper, targetCredentialsMode);
        } else if (startEntity instanceof IdentityDBModel) {
            return new IdentityCopier(entityGraphHelper, (String)null, false, 6, (DefaultConstructorMarker)null);
        } else {
            return startEntity instanceof SshKeyDBModel ? new SshKeyCopier(entityGraphHelper) : new EntityCopier();
        }
    }

    static {
        // The personal vault's registry is current until copyEntity installs another one.
        currentRegistry = CopyRegistries.companion.getRegistry(VaultKeyId.getPersonalVaultKeyId());
    }

    public static final CopyRegistry getCurrentRegistry() {
        return currentRegistry;
    }

    public static final ArrayList getVisited() {
        return visited;
    }

    public static final void setCurrentRegistry(CopyRegistry registry) {
        currentRegistry = registry;
    }

    public static final class Companion {
        public final void markVisited(SyncableModel baseEntity) {
            Intrinsics.checkNotNullParameter(baseEntity, "baseEntity");
            // Duplicates are skipped by id and class, and the list is searched linearly, so each
            // call costs time in proportion to the entities already visited in the run.
            RegistryKey copyNode = new RegistryKey(baseEntity.getIdInDatabase(), baseEntity.getClass());
            if (!this.getVisited().contains(copyNode)) {
                this.getVisited().add(copyNode);
            }

        }

        public final boolean isVisited(SyncableModel baseEntity) {
            Intrinsics.checkNotNullParameter(baseEntity, "baseEntity");
            RegistryKey copyNode = new RegistryKey(baseEntity.getIdInDatabase(), baseEntity.getClass());
            return this.getVisited().contains(copyNode);
        }

        public final SyncableModel copyEntity(SyncableModel startEntity, DatabaseFacade entityGraphHelper, CopyRegistry currentCopiesRegistry, String targetSharingMode, VaultKeyId targetVaultKeyId) {
            Intrinsics.checkNotNullParameter(startEntity, "startEntity");
            Intrinsics.checkNotNullParameter(entityGraphHelper, "entityGraphHelper");
            Intrinsics.checkNotNullParameter(currentCopiesRegistry, "currentCopiesRegistry");
            Intrinsics.checkNotNullParameter(targetSharingMode, "targetSharingMode");
            Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
            this.setCurrentRegistry(currentCopiesRegistry);
            // The visited set only guards a single top-level copy run
            this.getVisited().clear();
            EntityCopier copier = (new CopyFacade()).createCopier(startEntity, entityGraphHelper, targetSharingMode);
            SyncableModel copiedEntity = copier.copy(startEntity, targetVaultKeyId);
            // Clearing again leaves no visited keys for the next caller; this also runs when the
            // copy returned null, but not when it throws.
            this.getVisited().clear();
            return copiedEntity;
        }

        public final ArrayList getVisited() {
            return CopyFacade.getVisited();
        }

        public final CopyRegistry getCurrentRegistry() {
            return CopyFacade.getCurrentRegistry();
        }

        public final void setCurrentRegistry(CopyRegistry registry) {
            Intrinsics.checkNotNullParameter(registry, "<set-?>");
            CopyFacade.setCurrentRegistry(registry);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
