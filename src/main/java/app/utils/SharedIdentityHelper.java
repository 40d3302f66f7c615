/*
 * Supports undoing credential sharing. Adapters for shared and regular SSH and Telnet config
 * identities, proxies, hosts and groups are fetched from ServiceContainer once when the class
 * loads and are reached through static getters, while the IdentityCleaner singleton, exposed as
 * both instance and INSTANCE, does the work. Clearing a shared key resaves each group tied to it
 * through shared config identities, shared proxies or member hosts. Clearing a shared config
 * identity first posts a regular config identity if none exists, then deletes the shared one. Two
 * read-only checks decide whether an SSH key reaches a proxy through an identity, for bulk and for
 * full-data models.
 */
package app.utils;

import app.di.ServiceContainer;
import app.sync.HostMapper2;

import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.fragments.hostngroups.GroupEditor;
import com.server.auditor.ssh.client.synchronization.api.adapters.SshConfigIdentityApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.TelnetConfigIdentityApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.credentialssharing.SharedSshConfigIdentityApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.credentialssharing.SharedTelnetConfigIdentityApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityBulk;
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityFullData;
import com.server.auditor.ssh.client.synchronization.api.models.proxy.ProxyBulk;
import com.server.auditor.ssh.client.synchronization.api.models.proxy.ProxyFullData;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyBulk;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyFullData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SharedIdentityHelper {

    private static final SharedSshConfigIdentityApiAdapter sharedSshApiAdapter;
    private static final SharedTelnetConfigIdentityApiAdapter sharedTelnetApiAdapter;
    private static final SharedSshConfigIdentityDBAdapter sharedSshDbAdapter;
    private static final SharedTelnetConfigIdentityDBAdapter sharedTelnetDbAdapter;
    private static final SshConfigIdentityDBAdapter sshConfigDbAdapter;
    private static final SshConfigIdentityApiAdapter sshConfigApiAdapter;
    private static final TelnetConfigIdentityDBAdapter telnetConfigDbAdapter;
    private static final TelnetConfigIdentityApiAdapter telnetConfigApiAdapter;
    private static final ProxyDBAdapter proxyDbAdapter;
    private static final HostsDBAdapter hostsDbAdapter;
    private static final GroupDBAdapter groupDbAdapter;
    private static final HostMapper2 hostDbRepository;

    private static final CredentialsModeResolver credentialsModeResolver;

    /**
     * Both names refer to one IdentityCleaner; its constructor is private and called only here.
     */
    public static final IdentityCleaner instance = new IdentityCleaner();
    public static final IdentityCleaner INSTANCE = instance;

    public static SharedSshConfigIdentityApiAdapter getSharedSshApiAdapter() {
        return sharedSshApiAdapter;
    }

    public static SharedTelnetConfigIdentityApiAdapter getSharedTelnetApiAdapter() {
        return sharedTelnetApiAdapter;
    }

    public static SharedSshConfigIdentityDBAdapter getSharedSshDbAdapter() {
        return sharedSshDbAdapter;
    }

    public static SharedTelnetConfigIdentityDBAdapter getSharedTelnetDbAdapter() {
        return sharedTelnetDbAdapter;
    }

    public static SshConfigIdentityDBAdapter getSshConfigDbAdapter() {
        return sshConfigDbAdapter;
    }

    public static SshConfigIdentityApiAdapter getSshConfigApiAdapter() {
        return sshConfigApiAdapter;
    }

    public static TelnetConfigIdentityDBAdapter getTelnetConfigDbAdapter() {
        return telnetConfigDbAdapter;
    }

    public static TelnetConfigIdentityApiAdapter getTelnetConfigApiAdapter() {
        return telnetConfigApiAdapter;
    }

    public static ProxyDBAdapter getProxyDbAdapter() {
        return proxyDbAdapter;
    }

    public static HostsDBAdapter getHostsDbAdapter() {
        return hostsDbAdapter;
    }

    public static GroupDBAdapter getGroupDbAdapter() {
        return groupDbAdapter;
    }

    static {
        // The static block runs once on first use of the class; if any ServiceContainer call
        // throws, class initialization fails and later uses get NoClassDefFoundError.
        sharedSshApiAdapter = ServiceContainer.getInstance().getSharedSshConfigIdentityApiAdapter();
        sharedTelnetApiAdapter = ServiceContainer.getInstance().getSharedTelnetConfigIdentityApiAdapter();
        sharedSshDbAdapter = ServiceContainer.getInstance().getSharedSshConfigIdentityDBAdapter();
        sharedTelnetDbAdapter = ServiceContainer.getInstance().getSharedTelnetConfigIdentityDBAdapter();
        sshConfigDbAdapter = ServiceContainer.getInstance().getSshConfigIdentityDBAdapter();
        sshConfigApiAdapter = ServiceContainer.getInstance().getSshConfigIdentityApiAdapter();
        telnetConfigDbAdapter = ServiceContainer.getInstance().getTelnetConfigIdentityDBAdapter();
        telnetConfigApiAdapter = ServiceContainer.getInstance().getTelnetConfigIdentityApiAdapter();
        credentialsModeResolver = new CredentialsModeResolver();
        proxyDbAdapter = ServiceContainer.getInstance().getProxyDBAdapter();
        hostsDbAdapter = ServiceContainer.getInstance().getHostDBAdapter();
        hostDbRepository = ServiceContainer.getInstance().getHostDBRepository();
        groupDbAdapter = ServiceContainer.getInstance().getGroupDBAdapter();
    }

    // ── IdentityCleaner ───────────────────────────────────────────────────────

    public static final class IdentityCleaner {
        private IdentityCleaner() {}

        /**
         * Looks up the regular SSH config identity for the shared record's config and hands it to
         * postSshConfigIdentity, which creates one only when the lookup found nothing; a null
         * record does nothing.
         */
        private void ensureSshConfigIdentity(SharedSshConfigIdentityDBModel item) {
            if (item == null) return;
            SshConfigIdentityDBModel configIdentity =
                    getSshConfigDbAdapter().findItemBySshConfigId(item.getSshConfigId());
            postSshConfigIdentity(configIdentity, item.getSshConfigId(), item.getIdentityId());
        }

        /**
         * Telnet counterpart of ensureSshConfigIdentity, keyed by the telnet config id.
         */
        private void ensureTelnetConfigIdentity(SharedTelnetConfigIdentityDBModel item) {
            if (item == null) return;
            TelnetConfigIdentityDBModel configIdentity =
                    getTelnetConfigDbAdapter().findItemByTelnetConfigId(item.getTelnetConfigId());
            postTelnetConfigIdentity(configIdentity, item.getTelnetConfigId(), item.getIdentityId());
        }

        /**
         * Called by clearSharedSshConfigIdentity before the shared record is deleted.
         */
        private void handleSharedSshConfig(SharedSshConfigIdentityDBModel item) {
            ensureSshConfigIdentity(item);
        }

        private void handleSharedTelnetConfig(SharedTelnetConfigIdentityDBModel item) {
            ensureTelnetConfigIdentity(item);
        }

        /**
         * Resaves, through GroupEditor.saveGroup with true, each non-deleted group whose SSH or
         * Telnet config is shared under this identity or whose startup config uses one of this
         * identity's shared proxies, plus the group of each non-deleted host whose config is
         * shared under this identity. Matches are not deduplicated, so a group hit by several
         * records or hosts is saved once per hit; with no shared records nothing is saved.
         */
        public void clearSharedSshKey(long identityId) {
            List<SharedSshConfigIdentityDBModel> sharedSshConfigIdentities =
                    getSharedSshDbAdapter().listAllKindItemsByIdentityId(identityId);
            List<SharedTelnetConfigIdentityDBModel> sharedTelnetConfigIdentities =
                    getSharedTelnetDbAdapter().listAllKindItemsByIdentityId(identityId);

            // Builds a filter such as identity_id==7 and is_shared==1 for identity 7, selecting
            // only the shared proxies tied to this identity.
            String query = String.format("%s==%s and %s==%s",
                    "identity_id", Long.valueOf(identityId), "is_shared", 1);
            List<ProxyDBModel> sharedProxyIdentities = getProxyDbAdapter().getItemList(query);
            List<GroupDBModel> allGroups = getGroupDbAdapter().getItemListWhichNotDeleted();
            List<HostDBModel> allHosts = getHostsDbAdapter().getItemListWhichNotDeleted();
            // One editor is reused for every save in this call.
            GroupEditor groupEditor = new GroupEditor(null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, -1, 3, null);

            for (GroupDBModel group : allGroups) {
                for (SharedSshConfigIdentityDBModel sharedIdentity : sharedSshConfigIdentities) {
                    if (group.getSshConfigId() != null
                            && group.getSshConfigId() == sharedIdentity.getSshConfigId()) {
                        groupEditor.saveGroup(group, true);
                    }
                }

                for (SharedTelnetConfigIdentityDBModel sharedIdentity : sharedTelnetConfigIdentities) {
                    if (group.getTelnetConfigId() != null
                            && group.getTelnetConfigId() == sharedIdentity.getTelnetConfigId()) {
                        groupEditor.saveGroup(group, true);
                    }
                }

                for (ProxyDBModel sharedProxy : sharedProxyIdentities) {
                    DbAdapterAbstract configDbAdapter = ServiceContainer.getInstance()
                            .getRemoteConfigDBAdapter();
                    // A group without an SSH config has no startup config to point at a proxy, so
                    // it is skipped for proxy matching.
                    if (group.getSshConfigId() != null) {
                        // The adapter returns a general model; a record of another type under this
                        // local id would throw ClassCastException.
                        SshRemoteConfigDBModel startupConfig =
                                (SshRemoteConfigDBModel) configDbAdapter.getItemByLocalId(group.getSshConfigId());
                        if (startupConfig != null && startupConfig.getProxyId() != null
                                && startupConfig.getProxyId() == sharedProxy.getIdInDatabase()) {
                            groupEditor.saveGroup(group, true);
                        }
                    }
                }
            }

            // Hosts are not saved themselves; a matching host only causes its parent group to be
            // loaded and resaved, and hosts without a group id or whose group is not found are
            // skipped.
            for (HostDBModel host : allHosts) {
                for (SharedSshConfigIdentityDBModel sharedIdentity : sharedSshConfigIdentities) {
                    if (host.getSshConfigId() != null
                            && host.getSshConfigId() == sharedIdentity.getSshConfigId()
                            && host.getGroupId() != null) {
                        GroupDBModel group = getGroupDbAdapter().getItemByLocalId(host.getGroupId());
                        if (group != null) groupEditor.saveGroup(group, true);
                    }
                }

                for (SharedTelnetConfigIdentityDBModel sharedIdentity : sharedTelnetConfigIdentities) {
                    if (host.getTelnetConfigId() != null
                            && host.getTelnetConfigId() == sharedIdentity.getTelnetConfigId()
                            && host.getGroupId() != null) {
                        GroupDBModel group = getGroupDbAdapter().getItemByLocalId(host.getGroupId());
                        if (group != null) groupEditor.saveGroup(group, true);
                    }
                }
            }
        }

        /**
         * Posts a new SSH config identity linking the config to the identity through the API
         * adapter, but only when the passed lookup result is null, so an existing link is left as
         * it is.
         */
        private void postSshConfigIdentity(SshConfigIdentityDBModel configIdentity,
                                    long sshConfigId, long identityId) {
            if (configIdentity != null) return;
            SshConfigIdentityDBModel newConfigIdentity =
                    new SshConfigIdentityDBModel(sshConfigId, identityId);
            getSshConfigApiAdapter().postItem(newConfigIdentity);
        }

        /**
         * Telnet counterpart of postSshConfigIdentity, with the same rule of posting only when the
         * lookup result is null.
         */
        private void postTelnetConfigIdentity(TelnetConfigIdentityDBModel configIdentity,
                                       long telnetConfigId, long identityId) {
            if (configIdentity != null) return;
            TelnetConfigIdentityDBModel newConfigIdentity =
                    new TelnetConfigIdentityDBModel(telnetConfigId, identityId);
            getTelnetConfigApiAdapter().postItem(newConfigIdentity);
        }

        /**
         * The regular config identity is ensured from the shared record's ids before the shared
         * record is deleted through the API adapter; an id with no shared record does nothing.
         */
        public void clearSharedSshConfigIdentity(long sharedSshConfigId) {
            SharedSshConfigIdentityDBModel model =
                    getSharedSshDbAdapter().findItemBySharedSshConfigId(sharedSshConfigId);
            if (model != null) {
                handleSharedSshConfig(model);
                getSharedSshApiAdapter().deleteItem(model);
            }
        }

        /**
         * Telnet counterpart of clearSharedSshConfigIdentity, with the same order and the same
         * no-op for an unknown id.
         */
        public void clearSharedTelnetConfigIdentity(long sharedTelnetConfigId) {
            SharedTelnetConfigIdentityDBModel model =
                    getSharedTelnetDbAdapter().findItemBySharedTelnetConfigId(sharedTelnetConfigId);
            if (model != null) {
                handleSharedTelnetConfig(model);
                getSharedTelnetApiAdapter().deleteItem(model);
            }
        }

        /**
         * Linear scan of the non-deleted shared telnet records that returns the first whose telnet
         * config id equals configId, or null if none does; later matches are ignored.
         */
        public SharedTelnetConfigIdentityDBModel findByTelnetConfigId( long configId) {
            Iterable<SharedTelnetConfigIdentityDBModel> all =
                    getSharedTelnetDbAdapter().getItemListWhichNotDeleted();
            Iterator<SharedTelnetConfigIdentityDBModel> iterator = all.iterator();
            while (iterator.hasNext()) {
                SharedTelnetConfigIdentityDBModel item = iterator.next();
                if (item.getTelnetConfigId() == configId) {
                    return item;
                }
            }
            return null;
        }

        /**
         * Works in two passes: first collect the identities that use this key, then return true as
         * soon as any proxy's identity is one of them. Ids arrive either as strings, whose
         * trailing number is compared with local ids, or as numbers, compared with remote ids;
         * values of any other type never match.
         */
        public boolean isKeyLinkedToProxy( SshKeyBulk key,
                                           List<ProxyBulk> proxies,
                                           List<IdentityBulk> identities) {
            List<IdentityBulk> filteredIdentities = new ArrayList<>();
            for (IdentityBulk identity : identities) {
                // For a string id like ssh_key/42 the parsed 42 must equal the key's local id, and
                // a key without a local id never matches here.
                if (identity.getSshKeyId() instanceof String) {
                    long sshKeyId = parseTrailingId((String) identity.getSshKeyId());
                    if (key.getLocalId() != null && sshKeyId == key.getLocalId()) {
                        // contains relies on equals, so an identity equal to one already collected
                        // is added only once.
                        if (!filteredIdentities.contains(identity)) {
                            filteredIdentities.add(identity);
                        }
                    }
                } else if (identity.getSshKeyId() instanceof Number) {
                    long sshKeyId = ((Number) identity.getSshKeyId()).longValue();
                    // A numeric id is compared with the key's remote id instead.
                    if (sshKeyId == key.getRemoteId()) {
                        if (!filteredIdentities.contains(identity)) {
                            filteredIdentities.add(identity);
                        }
                    }
                }
            }

            for (ProxyBulk proxy : proxies) {
                if (proxy.getIdentityId() instanceof String) {
                    // String proxy identity ids are parsed the same way and compared with each
                    // collected identity's local id.
                    long proxyIdentityId = parseTrailingId((String) proxy.getIdentityId());
                    for (IdentityBulk filtered : filteredIdentities) {
                        if (filtered.getLocalId() != null && proxyIdentityId == filtered.getLocalId()) {
                            return true;
                        }
                    }
                } else if (proxy.getIdentityId() instanceof Number) {
                    // Numeric proxy identity ids are compared with the collected identities'
                    // remote ids.
                    long proxyIdentityId = ((Number) proxy.getIdentityId()).longValue();
                    for (IdentityBulk filtered : filteredIdentities) {
                        if (proxyIdentityId == filtered.getRemoteId()) {
                            return true;
                        }
                    }
                }
            }
            // No proxy refers to an identity that uses this key, which includes the case where
            // either list is empty.
            return false;
        }

        /**
         * Same two-pass check for full-data models, where keys, identities and proxies are linked
         * by nested objects whose getId values are compared directly; null links are skipped.
         */
        public boolean isKeyLinkedToProxyFull( SshKeyFullData key,
                                               List<ProxyFullData> proxies,
                                               List<IdentityFullData> identities) {
            List<IdentityFullData> filteredIdentities = new ArrayList<>();
            for (IdentityFullData identity : identities) {
                if (identity.getSshKeyId() != null && identity.getSshKeyId().getId() == key.getId()) {
                    if (!filteredIdentities.contains(identity)) {
                        filteredIdentities.add(identity);
                    }
                }
            }

            for (ProxyFullData proxy : proxies) {
                if (proxy.getIdentityId() != null) {
                    int proxyIdentityId = proxy.getIdentityId().getId();
                    for (IdentityFullData filtered : filteredIdentities) {
                        if (proxyIdentityId == filtered.getId()) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        // Takes the number after the last '/', or -1 when it is not a number
        private long parseTrailingId( String urlOrId) {
            // With no '/' lastIndexOf gives -1, so the whole string is parsed: "42" gives 42,
            // "a/b/17" gives 17, and "a/x" gives -1.
            String afterSlash = urlOrId.substring(kotlin.text.StringsKt.lastIndexOf$default(urlOrId, '/', 0, false, 6, null) + 1);
            Long result = kotlin.text.StringsKt.toLongOrNull(afterSlash);
            long id = -1L;
            if (result != null) {
                id = result.longValue();
            }
            return id;
        }
    }
}
