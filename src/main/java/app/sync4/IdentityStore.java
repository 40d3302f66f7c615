/*
 * Persists and removes identities through a service container's identity, config and proxy
 * adapters. Each action picks the container on every call, using the current one when it is set
 * and the default otherwise. saveIdentity turns an Identity into a database model and posts it.
 * deleteIdentity first detaches the identity from everything that refers to it: SSH configs, SSH
 * link rows and shared SSH links, telnet configs, telnet link rows and shared telnet links, and
 * proxies. For a non-local vault it also clears the shared SSH key, and only then deletes the
 * identity itself.
 */
package app.sync4;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.di.ServiceContainer;
import app.utils.SharedIdentityHelper;

import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;

import java.util.Iterator;
import java.util.List;

public abstract class IdentityStore {

    /**
     * Taken from ServiceContainer.getInstance() when the class is loaded. Every action falls back
     * to it while currentDatabase is null.
     */
    private static final ServiceContainer defaultDatabase = ServiceContainer.getInstance();

    /**
     * When non-null, each action uses this container instead of the default one. It is read again
     * on every call rather than cached.
     */
    private static ServiceContainer currentDatabase;

    public static final ServiceContainer getDefaultDatabase() {
        return defaultDatabase;
    }

    public static final ServiceContainer getCurrentDatabase() {
        return currentDatabase;
    }

    /**
     * The single shared instance, built through the marker constructor. ProxyStore reaches
     * identity operations through this field as well.
     */
    public static final IdentityStore.IdentityActions actions = new IdentityStore.IdentityActions((DefaultConstructorMarker) null);

    public static final class IdentityActions {

        /**
         * Returns null for a null identity. When the id is already positive, that id is returned
         * and nothing is written, so changes to a stored identity are not saved here. For example,
         * id 7 returns 7 untouched, while id 0 builds a new model and posts it.
         */
        public final Long saveIdentity(Identity identity) {
            if (identity != null) {
                ServiceContainer currentDatabase = getCurrentDatabase();
                if (currentDatabase == null) {
                    currentDatabase = getDefaultDatabase();
                }
                if (identity.getId() > 0L) {
                    return identity.getId();
                }
                // The model takes username, password and title, with false as its last constructor
                // argument. The vault key and the named mode flag are then copied across.
                IdentityDBModel model = new IdentityDBModel(identity.getUsername(), identity.getPassword(), identity.getTitle(), false);
                model.setVaultKeyId(identity.getVaultKeyId());
                model.setMelsaLiaMode(identity.getMelsaLiaMode());
                if (identity.getSshKey() != null) {
                    SshKeyDBModel sshKey = identity.getSshKey();
                    // A key with a biometric alias is linked through the biometric key id. Any
                    // other key uses the SSH key id, so each save sets only one of the two.
                    if (sshKey.getBiometricAlias() != null) {
                        model.setBiometricKeyId(sshKey.getIdInDatabase());
                    } else {
                        model.setSshKeyId(sshKey.getIdInDatabase());
                    }
                }
                // The new id is whatever the API adapter's postItem returns, cast to Long.
                return (Long) currentDatabase.getIdentityApiAdapter().postItem(model);
            }
            return null;
        }

        /**
         * Detach the identity from SSH configs, telnet configs and proxies,
         * then delete it through the identity API adapter.
         * @param localIdentityId - local identity id
         */
        public final void deleteIdentity(long localIdentityId) {
            ServiceContainer currentDatabase = getCurrentDatabase();
            if (currentDatabase == null) {
                currentDatabase = getDefaultDatabase();
            }
            // When no identity has this local id, nothing is detached or deleted.
            IdentityDBModel identity = currentDatabase.getIdentityDBAdapter().getItemByLocalId(localIdentityId);
            if (identity != null) {
                // clear identity from configs and proxies
                clearIdentityFromSshConfigs(localIdentityId, currentDatabase);
                clearIdentityFromTelnetConfigs(localIdentityId, currentDatabase);
                clearIdentityFromProxies(localIdentityId, currentDatabase);
                VaultKeyId vaultKeyId = identity.getVaultKeyId();
                // The stored identity must carry a vault key; checkNotNullExpressionValue throws
                // if it is null.
                Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
                // Shared SSH key cleanup runs only when the identity lives outside the local
                // vault.
                if (!VaultKeyUtils.isLocalVault(vaultKeyId)) {
                    SharedIdentityHelper.INSTANCE.clearSharedSshKey(identity.getIdInDatabase());
                }
                // Deletion comes last, after every config and proxy reference has been cleared.
                currentDatabase.getIdentityApiAdapter().deleteItem(identity);
            }

        }

        /**
         * Only delegates to the private no-argument constructor.
         */
        public IdentityActions(DefaultConstructorMarker marker) {
            this();
        }

        private IdentityActions() {
        }

        /**
         * The link rows are listed before any config is changed. Non-deleted configs whose direct
         * identity id equals the local id get that id set to null, and each one is put through the
         * API adapter. Every link row for the identity is then deleted.
         */
        private final void clearIdentityFromSshConfigs(long localIdentityId, ServiceContainer database) {
            List existingConfigs = database.getSshConfigDBAdapter().getItemListWhichNotDeleted();
            List identitiesLinks = database.getSshConfigIdentityDBAdapter().listItemsByIdentityId(localIdentityId);
            Iterator iterator = existingConfigs.iterator();

            SshRemoteConfigDBModel config;
            while (iterator.hasNext()) {
                config = (SshRemoteConfigDBModel) iterator.next();
                // status 2 marks a deleted item
                if (config.getStatus() != SyncableModel.STATUS_DELETED) {
                    Long identityId = config.getIdentityId();
                    // A null identity id is skipped; only an exact match is cleared.
                    if (identityId != null && identityId.longValue() == localIdentityId) {
                        config.setIdentityId((Long) null);
                        database.getSshConfigApiAdapter().putItem(config);
                    }
                }
            }

            SshConfigIdentityDBModel identityLink;
            // The delete sits in the loop's update clause, so it runs right after each link is
            // read and removes every link exactly once.
            for (iterator = identitiesLinks.iterator(); iterator.hasNext(); database.getSshConfigIdentityApiAdapter().deleteItem(identityLink)) {
                identityLink = (SshConfigIdentityDBModel) iterator.next();
            }
            // Shared SSH links are handled last, after the local configs and link rows.
            clearIdentityFromSharedSshConfigs(localIdentityId, database);
        }

        /**
         * Follows the same steps as the SSH version, but here the telnet link rows are listed only
         * after the config pass has finished.
         */
        private final void clearIdentityFromTelnetConfigs(long localIdentityId, ServiceContainer database) {
            List existingConfigs = database.getTelnetConfigDBAdapter().getItemListWhichNotDeleted();
            Iterator iterator = existingConfigs.iterator();

            TelnetRemoteConfigDBModel config;
            while (iterator.hasNext()) {
                config = (TelnetRemoteConfigDBModel) iterator.next();
                if (config.getStatus() != SyncableModel.STATUS_DELETED) {
                    Long identityId = config.getIdentityId();
                    if (identityId != null && identityId.longValue() == localIdentityId) {
                        config.setIdentityId((Long) null);
                        database.getTelnetConfigApiAdapter().putItem(config);
                    }
                }
            }

            List identityLinks = database.getTelnetConfigIdentityDBAdapter().listItemsByIdentityId(localIdentityId);
            iterator = identityLinks.iterator();

            while (iterator.hasNext()) {
                TelnetConfigIdentityDBModel identityLink = (TelnetConfigIdentityDBModel) iterator.next();
                database.getTelnetConfigIdentityApiAdapter().deleteItem(identityLink);
            }

            // Shared telnet links are cleared after the local telnet cleanup.
            clearIdentityFromSharedTelnetConfigs(localIdentityId, database);
        }

        /**
         * For each shared SSH link row of this identity, the shared identity is cleared on the
         * linked config id. The link rows themselves are not deleted here.
         */
        private final void clearIdentityFromSharedSshConfigs(long localIdentityId, ServiceContainer database) {
            List identitiesLinks = database.getSharedSshConfigIdentityDBAdapter().listItemsByIdentityId(localIdentityId);
            Iterator iterator = identitiesLinks.iterator();

            while (iterator.hasNext()) {
                SharedSshConfigIdentityDBModel identityLink = (SharedSshConfigIdentityDBModel) iterator.next();
                SharedIdentityHelper.INSTANCE.clearSharedSshConfigIdentity(identityLink.getSshConfigId());
            }
        }

        /**
         * For each shared telnet link row of this identity, the shared identity is cleared on the
         * linked telnet config id.
         */
        private final void clearIdentityFromSharedTelnetConfigs(long localIdentityId, ServiceContainer database) {
            List identitiesLinks = database.getSharedTelnetConfigIdentityDBAdapter().listItemsByIdentityId(localIdentityId);
            Iterator iterator = identitiesLinks.iterator();

            while (iterator.hasNext()) {
                SharedTelnetConfigIdentityDBModel identityLink = (SharedTelnetConfigIdentityDBModel) iterator.next();
                SharedIdentityHelper.INSTANCE.clearSharedTelnetConfigIdentity(identityLink.getTelnetConfigId());
            }

        }

        /**
         * Every non-deleted proxy that points at the identity has its identity id set to null and
         * is put back through the proxy API adapter.
         */
        private final void clearIdentityFromProxies(long localIdentityId, ServiceContainer database) {
            List existingProxies = database.getProxyDBAdapter().getItemListWhichNotDeleted();
            Iterator iterator = existingProxies.iterator();

            ProxyDBModel proxy;
            while (iterator.hasNext()) {
                proxy = (ProxyDBModel) iterator.next();
                if (proxy.getStatus() != SyncableModel.STATUS_DELETED) {
                    Long identityId = proxy.getIdentityId();
                    if (identityId != null && identityId.longValue() == localIdentityId) {
                        proxy.setIdentityId((Long) null);
                        database.getProxyApiAdapter().putItem(proxy);
                    }
                }
            }
        }
    }
}
