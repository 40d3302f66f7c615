/*
 * Base for copying an entity across vaults. It provides a helper that names the copy direction
 * from a source and a target vault key id. It also provides companion checks on whether an
 * entity's host, key or identity already has a registered copy. The direction is found by
 * comparing the id pair against pairs built with the personal vault key id, testing the source
 * before the target. Each copy check opens its own database facade, walks from the entity to the
 * host or identity that owns it, and then asks the copy registry.
 */
package app.conflicts;

import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import app.vault.copy.CopyRegistry;
import app.sharing.graph.DatabaseFacade;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public abstract class VaultCopyDirection {
    public static final Companion Companion = new Companion(null);
    public static final int LIMIT = 8;

    /**
     * Built per instance and used by subclasses through getQuery; the companion checks do not use
     * it.
     */
    private final DatabaseFacade query = new DatabaseFacade(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null);

    // Any pair not matching the personal-vault cases is treated as shared-to-shared.
    private final String directionOf(VaultKeyId host, VaultKeyId hostVaultId) {
        // Example: a personal source with a shared target gives FromPersonalToShared, and a shared
        // source with a personal target gives FromSharedToPersonal.
        Pair<VaultKeyId, VaultKeyId> pair = new Pair<>(host, hostVaultId);
        return Intrinsics.areEqual(pair, new Pair<>(VaultKeyId.getPersonalVaultKeyId(), hostVaultId)) ? "FromPersonalToShared" : Intrinsics.areEqual(pair, new Pair<>(host, VaultKeyId.getPersonalVaultKeyId())) ? "FromSharedToPersonal" : Intrinsics.areEqual(pair, new Pair<>(host, hostVaultId)) ? "FromSharedToShared" : "Unknown";
    }

    protected final DatabaseFacade getQuery() {
        return this.query;
    }

    /**
     * True only when the target equals the personal vault key id and the source does not.
     */
    public final boolean isFromSharedToPersonal(VaultKeyId vaultKeyId, VaultKeyId targetVaultKeyId) {
        Intrinsics.checkNotNullParameter(vaultKeyId, "vaultKeyId");
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        return Intrinsics.areEqual(directionOf(vaultKeyId, targetVaultKeyId), "FromSharedToPersonal");
    }

    /**
     * True whenever the source equals the personal vault key id; the target is not compared.
     */
    public final boolean isFromPersonalToShared(VaultKeyId vaultKeyId, VaultKeyId targetVaultKeyId) {
        Intrinsics.checkNotNullParameter(vaultKeyId, "vaultKeyId");
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        return Intrinsics.areEqual(directionOf(vaultKeyId, targetVaultKeyId), "FromPersonalToShared");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * A null host counts as not copied. Otherwise the registry is asked for a
         * HostWithTagsModel copy under the host's local id.
         */
        private final boolean isHostCopied(HostDBModel hostDbModel, CopyRegistry copiesRegistry) {
            return (hostDbModel == null || copiesRegistry.findCopy(hostDbModel.getIdInDatabase(), HostWithTagsModel.class) == null) ? false : true;
        }

        /**
         * Only ssh and telnet remote configs are resolved, to the host that owns them. Any other
         * type, or null, yields no host and so false. Example: an ssh config with local id 4,
         * whose host 12 has a registered copy, gives true.
         */
        public final boolean isModelCopied(SyncableModel syncableModel, CopyRegistry copiesRegistry) {
            Object baseEntity;
            Intrinsics.checkNotNullParameter(copiesRegistry, "copiesRegistry");
            // A fresh facade is made on each call, since the companion keeps none.
            DatabaseFacade query = new DatabaseFacade(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null);
            if (syncableModel instanceof SshRemoteConfigDBModel) {
                baseEntity = query.getHostBySshConfigId(((SshRemoteConfigDBModel) syncableModel).getIdInDatabase());
            } else {
                // A telnet config resolves through its own lookup, and both branches pass on a
                // host that may be null.
                baseEntity = syncableModel instanceof TelnetRemoteConfigDBModel ? query.getHostByTelnetConfigId(((TelnetRemoteConfigDBModel) syncableModel).getIdInDatabase()) : null;
            }
            return VaultCopyDirection.Companion.isHostCopied((HostDBModel) baseEntity, copiesRegistry);
        }

        /**
         * True as soon as one identity that uses the key has a registered IdentityDBModel copy. A
         * key with no identities gives false.
         */
        public final boolean isKeyCopied(SshKeyDBModel sshKey, CopyRegistry copiesRegistry) {
            Intrinsics.checkNotNullParameter(sshKey, "sshKey");
            Intrinsics.checkNotNullParameter(copiesRegistry, "copiesRegistry");
            DatabaseFacade query = new DatabaseFacade(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null);
            for (IdentityDBModel identityDBModel : query.listIdentitiesBySshKeyId(sshKey.getIdInDatabase())) {
                if (copiesRegistry.findCopy(identityDBModel.getIdInDatabase(), IdentityDBModel.class) != null) {
                    return true;
                }
            }
            return false;
        }

        // An identity counts as copied when any ssh or telnet config using it belongs to a copied host.
        public final boolean isIdentityCopied(IdentityDBModel identity, CopyRegistry copiesRegistry) {
            Intrinsics.checkNotNullParameter(identity, "identity");
            Intrinsics.checkNotNullParameter(copiesRegistry, "copiesRegistry");
            DatabaseFacade query = new DatabaseFacade(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null);
            boolean copied = false;
            // All four link lists are loaded up front, then each is scanned only until its first
            // copied config.
            List identityConfigs = query.listSshConfigIdentitiesByIdentityId(identity.getIdInDatabase());
            List identityTelnetConfigs = query.listTelnetConfigIdentitiesByIdentityId(identity.getIdInDatabase());
            List sharedSshIdentity = query.listSharedSshConfigIdentitiesByIdentityId(identity.getIdInDatabase());
            List sharedTelnetIdentity = query.listSharedTelnetConfigIdentitiesByIdentityId(identity.getIdInDatabase());
            boolean nestedInSshConfig = false;
            if (identityConfigs == null || !identityConfigs.isEmpty()) {
                Iterator iterator = identityConfigs.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    // The link row holds a config id, which is looked up as a local id. A missing
                    // config counts as not copied.
                    SshRemoteConfigDBModel localConfig = query.getSshConfigByLocalId(((SshConfigIdentityDBModel) iterator.next()).getSshConfigId());
                    if (localConfig != null ? Companion.isModelCopied(localConfig, copiesRegistry) : false) {
                        nestedInSshConfig = true;
                        break;
                    }
                }
            }
            boolean isIdentityNestedInSshConfig = nestedInSshConfig;
            boolean isIdentityNestedInTelnetConfig = false;
            if (identityTelnetConfigs == null || !identityTelnetConfigs.isEmpty()) {
                Iterator iterator2 = identityTelnetConfigs.iterator();
                while (true) {
                    if (!iterator2.hasNext()) {
                        break;
                    }
                    // Telnet links resolve through the telnet config lookup, and a missing config
                    // again counts as not copied.
                    TelnetRemoteConfigDBModel telnetLocalConfig = query.getTelnetConfigByLocalId(((TelnetConfigIdentityDBModel) iterator2.next()).getTelnetConfigId());
                    if (telnetLocalConfig != null ? Companion.isModelCopied(telnetLocalConfig, copiesRegistry) : false) {
                        isIdentityNestedInTelnetConfig = true;
                        break;
                    }
                }
            }
            boolean isIdentityNestedInTelnetConfig2 = isIdentityNestedInTelnetConfig;
            boolean isIdentityNestedInSharedSshConfig = false;
            if (sharedSshIdentity == null || !sharedSshIdentity.isEmpty()) {
                Iterator iterator3 = sharedSshIdentity.iterator();
                while (true) {
                    if (!iterator3.hasNext()) {
                        break;
                    }
                    // Shared ssh links go through the same local config lookup as plain ssh links.
                    SshRemoteConfigDBModel sshConfig = query.getSshConfigByLocalId(((SharedSshConfigIdentityDBModel) iterator3.next()).getSshConfigId());
                    if (sshConfig != null ? Companion.isModelCopied(sshConfig, copiesRegistry) : false) {
                        isIdentityNestedInSharedSshConfig = true;
                        break;
                    }
                }
            }
            boolean isIdentityNestedInSharedSshConfig2 = isIdentityNestedInSharedSshConfig;
            boolean isIdentityNestedInSharedTelnetConfig = false;
            if (sharedTelnetIdentity == null || !sharedTelnetIdentity.isEmpty()) {
                Iterator iterator4 = sharedTelnetIdentity.iterator();
                while (true) {
                    if (!iterator4.hasNext()) {
                        break;
                    }
                    TelnetRemoteConfigDBModel telnetConfig = query.getTelnetConfigByLocalId(((SharedTelnetConfigIdentityDBModel) iterator4.next()).getTelnetConfigId());
                    if (telnetConfig != null ? Companion.isModelCopied(telnetConfig, copiesRegistry) : false) {
                        isIdentityNestedInSharedTelnetConfig = true;
                        break;
                    }
                }
            }
            boolean isIdentityNestedInSharedTelnetConfig2 = isIdentityNestedInSharedTelnetConfig;
            // One hit in any of the four lists is enough. Example: with no plain ssh or telnet
            // hit, a shared telnet config on a copied host still gives true.
            if (isIdentityNestedInSshConfig || isIdentityNestedInTelnetConfig2 || isIdentityNestedInSharedSshConfig2 || isIdentityNestedInSharedTelnetConfig2) {
                copied = true;
            }
            return copied;
        }
    }
}
