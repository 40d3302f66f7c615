/*
 * Chooses between two conflict-resolution strategies and supplies the helpers both of them call.
 * checkEntity builds a CopyConflictsResolver when resolveMethod equals "Copy" and a
 * DefaultConflictsResolver otherwise, and passes pfConflictsResolveMethod to either one.
 * collectConflicting runs checkEntity over every entity of a source graph and keeps those for
 * which it returns true. Both strategies call back into Companion for identity tests, for detach,
 * which unlinks an entity from its graph according to its type, and for applyToVault, which copies
 * a config identity into the target vault. One static CopyRegistry is shared across all of this
 * and is cleared once collectConflicting finishes its pass.
 */
package app.conflicts;

import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import app.sharing.graph.EntityGraph;
import app.vault.copy.CopyRegistry;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Iterator;

public final class ConflictsResolver {

    /**
     * Passed unchanged to whichever strategy checkEntity builds. The strategies compare it with
     * "Move", "Remove" and, in the copy strategy, "No resolution".
     */
    private final String pfConflictsResolveMethod;
    /**
     * Compared only with "Copy" in checkEntity. Any other value, null included, selects the
     * default strategy.
     */
    private final String resolveMethod;

    /**
     * Static registry of copies made during a pass. collectConflicting hands this same instance to
     * checkEntity, and detach and applyToVault use it directly, so copies recorded while handling
     * one entity stay visible to later entities until collectConflicting clears it.
     */
    @NotNull
    private static final CopyRegistry defaultCopiesRegistry = CopyRegistry.instance;

    public ConflictsResolver(String resolveMethod, String pfConflictsResolveMethod) {
        this.resolveMethod = resolveMethod;
        this.pfConflictsResolveMethod = pfConflictsResolveMethod;
    }

    public static final CopyRegistry getDefaultCopiesRegistry() {
        return defaultCopiesRegistry;
    }

    /**
     * Returns true when entityToCheck should be counted as conflicting, and collectConflicting
     * adds such entities to its result. A fresh strategy object is built on every call, so the
     * strategy itself carries nothing from one entity to the next; anything shared between
     * entities lives in copiesRegistry, conflictsGraph and graph.
     */
    public boolean checkEntity(
            @NotNull SyncableModel entityToCheck,
            @NotNull EntityGraph graph,
            @NotNull PendingChanges conflictsGraph,
            @NotNull VaultKeyId targetVaultKeyId,
            @NotNull String credentialsSharingMode,
            @NotNull CopyRegistry copiesRegistry
    ) {

        if (Intrinsics.areEqual(resolveMethod, "Copy")) {
            // Passing 4 with a null third argument makes the resolver build its own DatabaseFacade
            // instead of using the null.
            CopyConflictsResolver copyConflictsResolver = new CopyConflictsResolver(pfConflictsResolveMethod, copiesRegistry, null, 4, null);
            return copyConflictsResolver.resolve(entityToCheck, conflictsGraph, graph, targetVaultKeyId, credentialsSharingMode);
        }

        DefaultConflictsResolver defaultConflictsResolver = new DefaultConflictsResolver(pfConflictsResolveMethod);
        return defaultConflictsResolver.resolve(entityToCheck, conflictsGraph, graph, targetVaultKeyId, credentialsSharingMode);
    }



    /**
     * Helpers shared by both strategies. They hold no fields and are reached through the static
     * Companion or INSTANCE field, which both refer to the same object.
     */
    public static final class Companion {

        @NotNull
        public final ArrayList collectConflicting(final EntityGraph sourceGraph, final PendingChanges conflictsGraph, final ConflictsResolver conflictsResolver, final VaultKeyId targetVaultKeyId, final String credentialsSharingMode) {
            final ArrayList arrayList = new ArrayList();

            Iterator it = sourceGraph.getAllEntities().iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // One ArrayList of SyncableModel per kind of entity in the graph.
                Iterator it2 = ((ArrayList) next).iterator();
                while (it2.hasNext()) {
                    SyncableModel syncableModel = (SyncableModel) it2.next();
                    if (conflictsResolver.checkEntity(syncableModel, sourceGraph, conflictsGraph, targetVaultKeyId, credentialsSharingMode, getDefaultCopiesRegistry())) {
                        arrayList.add(syncableModel);
                    }
                }
            }
            // Cleared only after the whole pass, so copies recorded in this pass don't affect the
            // next call.
            getDefaultCopiesRegistry().clear();
            return arrayList;
        }

        /**
         * Two models match only when they have the same runtime class and the same database id.
         * For example, a host and a group that both have id 5 don't match, and neither do a model
         * and an instance of its subclass.
         */
        public final boolean isSameEntity(@NotNull SyncableModel entityToCheck, @NotNull SyncableModel baseEntity) {
            return Intrinsics.areEqual(entityToCheck.getClass(), baseEntity.getClass()) && entityToCheck.getIdInDatabase() == baseEntity.getIdInDatabase();
        }

        /**
         * Tests for the plain config identities; the shared variants are tested separately, and
         * the strategies send both kinds to applyToVault under different conditions.
         */
        public final boolean isConfigIdentity(@NotNull SyncableModel entity) {
            return (entity instanceof SshConfigIdentityDBModel) || (entity instanceof TelnetConfigIdentityDBModel);
        }

        public final boolean isSharedConfigIdentity(@NotNull SyncableModel entity) {
            return (entity instanceof SharedSshConfigIdentityDBModel) || (entity instanceof SharedTelnetConfigIdentityDBModel);
        }

        private final void doNothing() {
            // do nothing
        }

        /**
         * Dispatches on runtime type, and the first matching instanceof wins. Six types are handed
         * to a dedicated helper built around the entity and the graph; the proxy helper takes the
         * default registry instead of the graph. Twelve further types are accepted and left
         * unchanged. Any other type throws, so each new syncable type needs a branch here before
         * either strategy can pass it in.
         */
        public final void detach(@NotNull SyncableModel entity, @NotNull EntityGraph graph) {
            if (entity instanceof SshKeyDBModel) {
                new SshKeyDependentsUpdater((SshKeyDBModel) entity, graph).relinkDependents();
                return;
            }

            if (entity instanceof SnippetDBModel) {
                new SnippetPackageRemap((SnippetDBModel) entity, graph).removeMissingPackage();
                return;
            }

            if (entity instanceof IdentityDBModel) {
                new IdentityDependentsCopy((IdentityDBModel) entity, graph).execute();
                return;
            }

            if (entity instanceof GroupDBModel) {
                new GroupParentDetacher((GroupDBModel) entity, graph).detachParentGroup();
                return;
            }

            if (entity instanceof HostDBModel) {
                new HostDetacher((HostDBModel) entity, graph).detachHost();
                return;
            }

            // The types from here to the end are listed only so that they return quietly instead
            // of reaching the exception below.
            if (entity instanceof SnippetPackageDBModel) {
                doNothing();
                return;
            }

            if (entity instanceof ProxyDBModel) {
                new ProxyIdentityRemap((ProxyDBModel) entity, getDefaultCopiesRegistry()).execute();
                return;
            }

            if (entity instanceof RuleDBModel) {
                doNothing();
                return;
            }

            if (entity instanceof SshRemoteConfigDBModel) {
                doNothing();
                return;
            }

            if (entity instanceof TelnetRemoteConfigDBModel) {
                doNothing();
                return;
            }

            if (entity instanceof ChainHostsDBModel) {
                doNothing();
                return;
            }

            if (entity instanceof SshConfigIdentityDBModel) {
                doNothing();
                return;
            }

            if (entity instanceof TelnetConfigIdentityDBModel) {
                doNothing();
                return;
            }

            if (entity instanceof SharedSshConfigIdentityDBModel) {
                doNothing();
                return;
            }

            if (entity instanceof SharedTelnetConfigIdentityDBModel) {
                doNothing();
                return;
            }

            if (entity instanceof KnownHostsDBModel) {
                doNothing();
                return;
            }

            if (entity instanceof SnippetHostDBModel) {
                doNothing();
                return;
            }

            if (entity instanceof SshCertificateDBModel) {
                doNothing();
                return;
            }

            // Reached for any type without a branch above; the message names the concrete class.
            throw new IllegalStateException(("Can't find detacher for entity:  " + entity.getClass()).toString());
        }

        /**
         * Builds the copy task that matches one of the four config-identity kinds and copies the
         * entity into targetVaultKeyId, recording into the shared registry so later checks in the
         * same pass can see the copy. Callers test isConfigIdentity or isSharedConfigIdentity
         * first; any other type throws.
         */
        public final void applyToVault(@NotNull SyncableModel entityToCheck, @NotNull EntityGraph graph, @NotNull VaultKeyId targetVaultKeyId) {
            if (entityToCheck instanceof SshConfigIdentityDBModel) {
                new SshIdentityCopyTask((SshConfigIdentityDBModel) entityToCheck, graph, targetVaultKeyId, getDefaultCopiesRegistry()).copy();
                return;
            }

            if (entityToCheck instanceof TelnetConfigIdentityDBModel) {
                new TelnetConfigIdentityVaultCopy((TelnetConfigIdentityDBModel) entityToCheck, graph, targetVaultKeyId, getDefaultCopiesRegistry()).copy();
                return;
            }

            if (entityToCheck instanceof SharedSshConfigIdentityDBModel) {
                new SharedSshIdentityCopyTask((SharedSshConfigIdentityDBModel) entityToCheck, graph, targetVaultKeyId, getDefaultCopiesRegistry()).copy();
                return;
            }

            if (entityToCheck instanceof SharedTelnetConfigIdentityDBModel) {
                new SharedTelnetIdentityCopyTask((SharedTelnetConfigIdentityDBModel) entityToCheck, graph, targetVaultKeyId, getDefaultCopiesRegistry()).copy();
                return;
            }

            throw new IllegalStateException("Only ConfigIdentity entities could be here");
        }

    }

    static {
        // Static initialisers run in textual order, so INSTANCE, declared below, reads Companion
        // only after this block has set it, and both fields hold the same object.
        Companion = new Companion();
    }

    public static final Companion Companion;
    public static final Companion INSTANCE = Companion;
}
