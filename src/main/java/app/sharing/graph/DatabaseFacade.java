/*
 * Answers lookups about hosts, groups, identities, keys, certificates, configs, proxies, snippets,
 * chains, tags and identity links by delegating to seventeen table adapters fixed at construction.
 * The adapters come either from the caller or, argument by argument under a bit mask, from a
 * service container, and the no-argument constructor takes them all from the shared container
 * instance. Lookups by a boxed Long id return null for a null id without touching the adapter.
 * Several methods narrow an adapter's result to one vault by comparing VaultKeyId values, and the
 * static Companion offers pure list filters over selected models that need no adapters.
 */
package app.sharing.graph;

import app.di.ServiceContainer;

import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.TagDBModel;
import com.server.auditor.ssh.client.database.models.TagHostDBModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The local records the entity graph and the copiers follow links through, read from the tables'
 * adapters (by default those the service container hands out).
 */
public final class DatabaseFacade {
    /**
     * Each query method below reads from exactly one of these adapters, except
     * getTagTitlesByHostId, which joins tag links to tags.
     */
    private final HostsDBAdapter hosts;
    private final GroupDBAdapter groups;
    private final IdentityDBAdapter identities;
    private final SshKeyDBAdapter sshKeys;
    private final SshCertificateDBAdapter certificates;
    private final SshConfigDBAdapter sshConfigs;
    private final TelnetConfigDBAdapter telnetConfigs;
    private final ProxyDBAdapter proxies;
    private final SnippetDBAdapter snippets;
    private final SnippetHostDBAdapter snippetHosts;
    private final ChainHostsDBAdapter chainHosts;
    private final TagDBAdapter tags;
    private final TagHostDBAdapter tagHosts;
    private final SshConfigIdentityDBAdapter sshConfigIdentities;
    private final TelnetConfigIdentityDBAdapter telnetConfigIdentities;
    private final SharedSshConfigIdentityDBAdapter sharedSshConfigIdentities;
    private final SharedTelnetConfigIdentityDBAdapter sharedTelnetConfigIdentities;

    /**
     * Stores each adapter exactly as given, with no null checks, so a null adapter fails with
     * NullPointerException only when a method that uses it runs.
     */
    public DatabaseFacade(HostsDBAdapter hosts, GroupDBAdapter groups, IdentityDBAdapter identities, SshKeyDBAdapter sshKeys, SshCertificateDBAdapter certificates, SshConfigDBAdapter sshConfigs, TelnetConfigDBAdapter telnetConfigs, ProxyDBAdapter proxies, SnippetDBAdapter snippets, SnippetHostDBAdapter snippetHosts, ChainHostsDBAdapter chainHosts, TagDBAdapter tags, TagHostDBAdapter tagHosts, SshConfigIdentityDBAdapter sshConfigIdentities, TelnetConfigIdentityDBAdapter telnetConfigIdentities, SharedSshConfigIdentityDBAdapter sharedSshConfigIdentities, SharedTelnetConfigIdentityDBAdapter sharedTelnetConfigIdentities, ServiceContainer container) {
        this.hosts = hosts;
        this.groups = groups;
        this.identities = identities;
        this.sshKeys = sshKeys;
        this.certificates = certificates;
        this.sshConfigs = sshConfigs;
        this.telnetConfigs = telnetConfigs;
        this.proxies = proxies;
        this.snippets = snippets;
        this.snippetHosts = snippetHosts;
        this.chainHosts = chainHosts;
        this.tags = tags;
        this.tagHosts = tagHosts;
        this.sshConfigIdentities = sshConfigIdentities;
        this.telnetConfigIdentities = telnetConfigIdentities;
        this.sharedSshConfigIdentities = sharedSshConfigIdentities;
        this.sharedTelnetConfigIdentities = sharedTelnetConfigIdentities;
    }

    /**
     * Each bit of the mask set takes the adapter for that argument from the container (the last
     * argument, by default the program's service container).
     */
    public DatabaseFacade(HostsDBAdapter hosts, GroupDBAdapter groups, IdentityDBAdapter identities, SshKeyDBAdapter sshKeys, SshCertificateDBAdapter certificates, SshConfigDBAdapter sshConfigs, TelnetConfigDBAdapter telnetConfigs, ProxyDBAdapter proxies, SnippetDBAdapter snippets, SnippetHostDBAdapter snippetHosts, ChainHostsDBAdapter chainHosts, TagDBAdapter tags, TagHostDBAdapter tagHosts, SshConfigIdentityDBAdapter sshConfigIdentities, TelnetConfigIdentityDBAdapter telnetConfigIdentities, SharedSshConfigIdentityDBAdapter sharedSshConfigIdentities, SharedTelnetConfigIdentityDBAdapter sharedTelnetConfigIdentities, ServiceContainer container, int mask, DefaultConstructorMarker marker) {
        // Bit n of the mask picks the container's adapter for the n-th argument: 1 hosts, 2
        // groups, 4 identities, up to 65536 for shared telnet identity links. For example, mask 5
        // takes hosts and identities from the container and keeps the other fifteen as passed. The
        // defaults call is repeated for each set bit.
        this((mask & 1) != 0 ? defaults(container, mask).getHostDBAdapter() : hosts,
                (mask & 2) != 0 ? defaults(container, mask).getGroupDBAdapter() : groups,
                (mask & 4) != 0 ? defaults(container, mask).getIdentityDBAdapter() : identities,
                (mask & 8) != 0 ? defaults(container, mask).getSshKeyDBAdapter() : sshKeys,
                (mask & 16) != 0 ? defaults(container, mask).getSshCertificateDBAdapter() : certificates,
                (mask & 32) != 0 ? defaults(container, mask).getSshConfigDBAdapter() : sshConfigs,
                (mask & 64) != 0 ? defaults(container, mask).getTelnetConfigDBAdapter() : telnetConfigs,
                (mask & 128) != 0 ? defaults(container, mask).getProxyDBAdapter() : proxies,
                (mask & 256) != 0 ? defaults(container, mask).getSnippetDBAdapter() : snippets,
                (mask & 512) != 0 ? defaults(container, mask).getSnippetHostDBAdapter() : snippetHosts,
                (mask & 1024) != 0 ? defaults(container, mask).getChainHostsDBAdapter() : chainHosts,
                (mask & 2048) != 0 ? defaults(container, mask).getTagDBAdapter() : tags,
                (mask & 4096) != 0 ? defaults(container, mask).getTagHostDBAdapter() : tagHosts,
                (mask & 8192) != 0 ? defaults(container, mask).getSshConfigIdentityDBAdapter() : sshConfigIdentities,
                (mask & 16384) != 0 ? defaults(container, mask).getTelnetConfigIdentityDBAdapter() : telnetConfigIdentities,
                (mask & 32768) != 0 ? defaults(container, mask).getSharedSshConfigIdentityDBAdapter() : sharedSshConfigIdentities,
                (mask & 65536) != 0 ? defaults(container, mask).getSharedTelnetConfigIdentityDBAdapter() : sharedTelnetConfigIdentities,
                container);
    }

    /**
     * Uses the shared ServiceContainer instance when bit 131072 is set or no container was passed;
     * otherwise uses the container argument.
     */
    private static ServiceContainer defaults(ServiceContainer container, int mask) {
        return (mask & 131072) != 0 || container == null ? ServiceContainer.getInstance() : container;
    }

    public DatabaseFacade() {
        // 262143 is 2^18 − 1, which sets all seventeen adapter bits plus bit 131072. Every adapter
        // therefore comes from ServiceContainer.getInstance(), and the null arguments are never
        // used.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null);
    }

    /**
     * A null id short-circuits to null. Otherwise the Long is unboxed for the adapter, and the
     * same pattern holds for the other Long-id getters below.
     */
    public IdentityDBModel getIdentityByLocalId(Long id) {
        return id == null ? null : identities.getItemByLocalId(id);
    }

    public HostDBModel getHostByLocalId(Long id) {
        return id == null ? null : hosts.getItemByLocalId(id);
    }

    /**
     * Takes a primitive long, so there is no null shortcut here. What comes back when no host
     * matches is up to the adapter.
     */
    public HostDBModel getHostBySshConfigId(long sshConfigId) {
        return hosts.getItemBySshConfigId(sshConfigId);
    }

    public HostDBModel getHostByTelnetConfigId(long telnetConfigId) {
        return hosts.getItemByTelnetConfigId(telnetConfigId);
    }

    public SshRemoteConfigDBModel getSshConfigByLocalId(Long id) {
        return id == null ? null : sshConfigs.getItemByLocalId(id);
    }

    public SshRemoteConfigDBModel getSshConfigByProxyId(long proxyId) {
        return sshConfigs.getItemByProxyId(proxyId);
    }

    public TelnetRemoteConfigDBModel getTelnetConfigByLocalId(Long id) {
        return id == null ? null : telnetConfigs.getItemByLocalId(id);
    }

    public SshKeyDBModel getSshKeyByLocalId(Long id) {
        return id == null ? null : sshKeys.getItemByLocalId(id);
    }

    public ProxyDBModel getProxyByLocalId(Long id) {
        return id == null ? null : proxies.getItemByLocalId(id);
    }

    public SnippetDBModel getSnippetByLocalId(Long id) {
        return id == null ? null : snippets.getItemByLocalId(id);
    }

    public SshConfigIdentityDBModel findSshConfigIdentityBySshConfigId(long sshConfigId) {
        return sshConfigIdentities.findItemBySshConfigId(sshConfigId);
    }

    public TelnetConfigIdentityDBModel findTelnetConfigIdentityByTelnetConfigId(long telnetConfigId) {
        return telnetConfigIdentities.findItemByTelnetConfigId(telnetConfigId);
    }

    public SharedSshConfigIdentityDBModel findSharedSshConfigIdentityById(long sshConfigId) {
        return sharedSshConfigIdentities.findItemBySharedSshConfigId(sshConfigId);
    }

    public SharedTelnetConfigIdentityDBModel findSharedTelnetConfigIdentityById(long telnetConfigId) {
        return sharedTelnetConfigIdentities.findItemBySharedTelnetConfigId(telnetConfigId);
    }

    public List<GroupDBModel> listGroupsByGroupId(long groupId) {
        return groups.getItemsListByGroupId(groupId);
    }

    public List<HostDBModel> listHostsByGroupId(long groupId) {
        return hosts.getItemsListByGroupId(groupId);
    }

    public List<SnippetDBModel> listSnippetsByPackageId(long packageId) {
        return snippets.getSnippetModelsByPackageId(packageId);
    }

    public List<SnippetHostDBModel> listSnippetHostsBySnippetId(long snippetId) {
        return snippetHosts.getSnippetHostsBySnippetId(snippetId);
    }

    public List<SshCertificateDBModel> listCertificatesForSshKey(long sshKeyId) {
        return certificates.getCertificatesBySshKeyId(sshKeyId);
    }

    public List<IdentityDBModel> listIdentitiesBySshKeyId(long sshKeyId) {
        return identities.listItemsBySshKeyId(sshKeyId);
    }

    /**
     * Returns a raw List, so callers must cast the elements themselves. The same holds for the
     * three methods that follow and for the two vault filters further down.
     */
    public List listSshConfigIdentitiesByIdentityId(long identityId) {
        return sshConfigIdentities.listItemsByIdentityId(identityId);
    }

    public List listTelnetConfigIdentitiesByIdentityId(long identityId) {
        return telnetConfigIdentities.listItemsByIdentityId(identityId);
    }

    public List listSharedSshConfigIdentitiesByIdentityId(long identityId) {
        return sharedSshConfigIdentities.listItemsByIdentityId(identityId);
    }

    public List listSharedTelnetConfigIdentitiesByIdentityId(long identityId) {
        return sharedTelnetConfigIdentities.listItemsByIdentityId(identityId);
    }

    public ChainHostsDBModel getZennoLiaByConfigId(long sshConfigId) {
        return chainHosts.getZennoLiaByConfigId(sshConfigId);
    }

    /** The jump chains of the vault that go through the host. */
    public List<ChainHostsDBModel> getChainHostsUsedByHostForVault(long hostId, VaultKeyId vaultKeyId) {
        // Keeps only the chains whose vault key equals the given one. vaultKeyId must not be null,
        // because equals is called on it. A chain with a null key never matches, and the adapter's
        // order is kept.
        List<ChainHostsDBModel> result = new ArrayList<>();
        for (ChainHostsDBModel chain : chainHosts.getChainsWhichUsedHost(hostId)) {
            if (vaultKeyId.equals(chain.getVaultKeyId())) {
                result.add(chain);
            }
        }
        return result;
    }

    /** The titles of the host's tags. */
    public List<String> getTagTitlesByHostId(long hostId) {
        // Follows each non-deleted tag link to its tag and collects the tag's title. A link whose
        // tag lookup returns null is skipped, so two links with one valid tag yield one title.
        // Duplicate links to the same tag yield that title twice.
        List<String> titles = new ArrayList<>();
        for (TagHostDBModel link : tagHosts.getTagHostsByHostIdWhichNotDeleted(hostId)) {
            TagDBModel tag = tags.getItemByLocalId(link.getTagId());
            if (tag != null) {
                titles.add(tag.getTitle());
            }
        }
        return titles;
    }

    public GroupDBModel getGroupByLocalId(long id) {
        return groups.getItemByLocalId(id);
    }

    public List<SnippetHostDBModel> listSnippetHostsByHostId(long hostId) {
        return snippetHosts.getSnippetHostsByHostId(hostId);
    }

    /** The links of the identity to the config (at most one is expected). */
    public List<SshConfigIdentityDBModel> listSshConfigIdentitiesByIdentityAndConfig(Long identityId, Long sshConfigId) {
        // A null identity id yields an empty list without a query. The config id may be null,
        // because Objects.equals then matches only links whose config id is also null. For
        // example, links with config ids 3, null and 7 matched against 7 give just the last one.
        List<SshConfigIdentityDBModel> result = new ArrayList<>();
        if (identityId == null) {
            return result;
        }
        for (SshConfigIdentityDBModel link : sshConfigIdentities.listItemsByIdentityId(identityId)) {
            if (java.util.Objects.equals(link.getSshConfigId(), sshConfigId)) {
                result.add(link);
            }
        }
        return result;
    }

    /**
     * Follows the same rules as the SSH version above, applied to telnet config links.
     */
    public List<TelnetConfigIdentityDBModel> listTelnetConfigIdentitiesByIdentityAndConfig(Long identityId, Long telnetConfigId) {
        List<TelnetConfigIdentityDBModel> result = new ArrayList<>();
        if (identityId == null) {
            return result;
        }
        for (TelnetConfigIdentityDBModel link : telnetConfigIdentities.listItemsByIdentityId(identityId)) {
            if (java.util.Objects.equals(link.getTelnetConfigId(), telnetConfigId)) {
                result.add(link);
            }
        }
        return result;
    }

    /** The proxies of the vault that sign in with the identity. */
    public List getProxiesByIdentityIdForVault(long identityId, VaultKeyId vaultKeyId) {
        // Narrows the identity's proxies to the given vault by key equality. vaultKeyId must be
        // non-null, and proxies with a null key are dropped.
        List<ProxyDBModel> result = new ArrayList<>();
        for (ProxyDBModel proxy : proxies.getProxiesByIdentityId(identityId)) {
            if (vaultKeyId.equals(proxy.getVaultKeyId())) {
                result.add(proxy);
            }
        }
        return result;
    }

    /** The SSH configs of the vault that run the snippet when they connect. */
    public List getSshConfigsUsingStartupSnippet(long snippetId, VaultKeyId vaultKeyId) {
        // Filters the SSH configs whose startup snippet is this one, keeping those whose vault key
        // equals the given, non-null key, in adapter order.
        List<SshRemoteConfigDBModel> result = new ArrayList<>();
        for (SshRemoteConfigDBModel config : sshConfigs.getItemsByStartupSnippetId(snippetId)) {
            if (vaultKeyId.equals(config.getVaultKeyId())) {
                result.add(config);
            }
        }
        return result;
    }

    /**
     * A single shared instance, so Java callers reach these helpers through
     * DatabaseFacade.Companion.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The models a move to the target vault takes: the models themselves, as known hosts
         * (the list screens' entities here) hang nothing else off them.
         */
        public java.util.List collectRelatedModels(java.util.List models, com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId targetVaultKeyId) {
            // Returns a new list with the same elements in the same order. Changing the result
            // leaves the argument list untouched, but the models themselves are shared.
            return new java.util.ArrayList(models);
        }

        /** The snippets among the snippets list's selected models. */
        public java.util.List<com.server.auditor.ssh.client.database.models.SnippetDBModel> filterSnippets(java.util.List<com.server.auditor.ssh.client.database.models.SyncableModel> models) {
            // instanceof keeps SnippetDBModel and its subclasses, and it is false for null, so
            // null entries are dropped. The input order is preserved.
            java.util.List<com.server.auditor.ssh.client.database.models.SnippetDBModel> snippets = new java.util.ArrayList<>();
            for (com.server.auditor.ssh.client.database.models.SyncableModel model : models) {
                if (model instanceof com.server.auditor.ssh.client.database.models.SnippetDBModel) {
                    snippets.add((com.server.auditor.ssh.client.database.models.SnippetDBModel) model);
                }
            }
            return snippets;
        }

        /** The packages among the snippets list's selected models. */
        public java.util.List<com.server.auditor.ssh.client.database.models.SnippetPackageDBModel> filterSnippetPackages(java.util.List<com.server.auditor.ssh.client.database.models.SyncableModel> models) {
            // Follows the same rule as filterSnippets, for SnippetPackageDBModel. A model that is
            // neither type appears in neither result.
            java.util.List<com.server.auditor.ssh.client.database.models.SnippetPackageDBModel> packages = new java.util.ArrayList<>();
            for (com.server.auditor.ssh.client.database.models.SyncableModel model : models) {
                if (model instanceof com.server.auditor.ssh.client.database.models.SnippetPackageDBModel) {
                    packages.add((com.server.auditor.ssh.client.database.models.SnippetPackageDBModel) model);
                }
            }
            return packages;
        }

        /** The models a move or copy to the target vault takes: those not in it already. */
        public java.util.List<com.server.auditor.ssh.client.database.models.SyncableModel> filterModelsNotInVault(java.util.List<com.server.auditor.ssh.client.database.models.SyncableModel> models, com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId targetVaultKeyId) {
            // Compares with Objects.equals, so null keys are handled. With a non-null target, a
            // model with a null key counts as outside the vault and is kept. With a null target,
            // only models that have a key are kept. For example, keys A, B and null with target A
            // leave the B and null models.
            java.util.List<com.server.auditor.ssh.client.database.models.SyncableModel> moved = new java.util.ArrayList<>();
            for (com.server.auditor.ssh.client.database.models.SyncableModel model : models) {
                if (!java.util.Objects.equals(model.getVaultKeyId(), targetVaultKeyId)) {
                    moved.add(model);
                }
            }
            return moved;
        }
    }
}
