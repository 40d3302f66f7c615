/*
 * Narrows lists of vault-scoped items (groups, hosts, identities, keys, known hosts, multikeys,
 * port-forwarding rules, packages, session logs, snippet-screen rows and snippets) to those
 * selected by the checked vaults. Each filter walks its input once and copies kept items, in input
 * order, into a new ArrayList. With at least one checked vault, an item stays if matchesVault
 * accepts it for any of those vaults. With none, most filters fall back to
 * VaultKeyUtils.isShownByDefault, while packages and snippets keep every item. The Companion
 * builds default instances and decides whether an entity is accessible when shared.
 */
package app.vault.filter;

import app.di.ServiceContainer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.KnownHost;
import com.server.auditor.ssh.client.models.PackageItem;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem;
import com.server.auditor.ssh.client.room.AppDatabase;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;

import java.util.ArrayList;
import java.util.List;

import app.hosts.model.VaultKeyDbModel;
import app.hosts.model.SessionLogAndLastConnection;

import app.connections.VaultRepository;

import app.snippets2.SnippetsPackagesAdapter;

import app.keygen2.SshKeyItem;

/**
 * Holds only the two collaborators passed at construction; the filter methods keep no state
 * between calls, so each result depends only on that call's arguments.
 */
public final class VaultsFilter {

    /**
     * The only Companion instance created here; the static methods below delegate to it.
     */
    public static final VaultsFilter.Companion Companion = new VaultsFilter.Companion();

    /**
     * Nothing is cached here, so each call constructs a new VaultRepository and a new VaultsFilter
     * through Companion.createDefault.
     */
    public static VaultsFilter create() {
        return Companion.createDefault();
    }

    /**
     * Forwards to create, so every call yields a distinct instance and results should not be
     * compared by identity.
     */
    public static VaultsFilter getInstance() {
        return create();
    }

    /**
     * Static entry point for Java callers; the rule itself lives in Companion.isAccessible.
     */
    public static boolean isAccessible(VaultKeyId entityVaultKeyId, boolean shared) {
        return Companion.isAccessible(entityVaultKeyId, shared);
    }

    private final VaultRepository vaultsRepository;
    private final ServiceContainer saFactory;


    /**
     * Both collaborators are stored exactly as given, with no null check.
     */
    public VaultsFilter(VaultRepository vaultsRepository, ServiceContainer saFactory) {
        this.vaultsRepository = vaultsRepository;
        this.saFactory = saFactory;
    }

    // Bit 2 of defaultsMask means saFactory was not given and the shared instance is used.
    public VaultsFilter(VaultRepository vaultsRepository, ServiceContainer saFactory, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: createDefault passes mask 2 with a null container, so this resolves to
        // ServiceContainer.getInstance(); with mask 0 the given container is kept, even if it is
        // null.
        this(vaultsRepository, (defaultsMask & 2) != 0 ? ServiceContainer.getInstance() : saFactory);
    }

    /**
     * Keeps each group whose vault key passes the vault rule; an empty checkedVaults means no
     * explicit choice, so the group's own default visibility decides instead. A null from
     * getVaultKeyId() makes the Kotlin check throw in either branch.
     */
    public final List<GroupDBModel> filterGroups(List<VaultKeyDbModel> checkedVaults, List<GroupDBModel> groupsList) {
        Intrinsics.checkNotNullParameter(checkedVaults, "checkedVaults");
        Intrinsics.checkNotNullParameter(groupsList, "groupsList");
        ArrayList<GroupDBModel> result = new ArrayList<>();
        for (GroupDBModel group : groupsList) {
            boolean matchesVault;
            // Any-match over the checked vaults: the loop stops at the first vault that accepts
            // the group, so with vaults A and B where A matches, B is never tested.
            if (!checkedVaults.isEmpty()) {
                matchesVault = false;
                for (VaultKeyDbModel vault : checkedVaults) {
                    // The key is re-read and null-checked on each vault iteration even though it
                    // is the same value each time.
                    VaultKeyId vaultKeyId = group.getVaultKeyId();
                    Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
                    if (matchesVault(vault, vaultKeyId)) {
                        matchesVault = true;
                        break;
                    }
                }
            } else {
                // No vault selected: visibility comes from VaultKeyUtils.isShownByDefault on the
                // group's own key.
                VaultKeyId vaultKeyId = group.getVaultKeyId();
                Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
                matchesVault = VaultKeyUtils.isShownByDefault(vaultKeyId);
            }
            if (matchesVault) {
                result.add(group);
            }
        }
        return result;
    }

    /**
     * Same any-match rule as filterGroups, applied to stored host rows; input order is kept and a
     * null vault key id throws.
     */
    public final List<HostDBModel> filterDbHosts(List<VaultKeyDbModel> checkedVaults, List<HostDBModel> hostsList) {
        Intrinsics.checkNotNullParameter(checkedVaults, "checkedVaults");
        Intrinsics.checkNotNullParameter(hostsList, "hostsList");
        ArrayList<HostDBModel> result = new ArrayList<>();
        for (HostDBModel host : hostsList) {
            boolean matchesVault;
            if (!checkedVaults.isEmpty()) {
                matchesVault = false;
                for (VaultKeyDbModel vault : checkedVaults) {
                    VaultKeyId vaultKeyId = host.getVaultKeyId();
                    Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
                    if (matchesVault(vault, vaultKeyId)) {
                        matchesVault = true;
                        break;
                    }
                }
            } else {
                VaultKeyId vaultKeyId = host.getVaultKeyId();
                Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
                matchesVault = VaultKeyUtils.isShownByDefault(vaultKeyId);
            }
            if (matchesVault) {
                result.add(host);
            }
        }
        return result;
    }

    /**
     * Same rule as filterDbHosts, applied to Host models rather than database rows.
     */
    public final List<Host> filterHosts(List<VaultKeyDbModel> checkedVaults, List<Host> hostsList) {
        Intrinsics.checkNotNullParameter(checkedVaults, "checkedVaults");
        Intrinsics.checkNotNullParameter(hostsList, "hostsList");
        ArrayList<Host> result = new ArrayList<>();
        for (Host host : hostsList) {
            boolean matchesVault;
            if (!checkedVaults.isEmpty()) {
                matchesVault = false;
                for (VaultKeyDbModel vault : checkedVaults) {
                    VaultKeyId vaultKeyId = host.getVaultKeyId();
                    Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
                    if (matchesVault(vault, vaultKeyId)) {
                        matchesVault = true;
                        break;
                    }
                }
            } else {
                VaultKeyId vaultKeyId = host.getVaultKeyId();
                Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
                matchesVault = VaultKeyUtils.isShownByDefault(vaultKeyId);
            }
            if (matchesVault) {
                result.add(host);
            }
        }
        return result;
    }

    /**
     * Same any-match rule and default-visibility fallback as the other filters, applied to
     * identities.
     */
    public final List<Identity> filterIdentities(List<VaultKeyDbModel> checkedVaults, List<Identity> identities) {
        Intrinsics.checkNotNullParameter(checkedVaults, "checkedVaults");
        Intrinsics.checkNotNullParameter(identities, "identities");
        ArrayList<Identity> result = new ArrayList<>();
        for (Identity identity : identities) {
            boolean matchesVault;
            if (!checkedVaults.isEmpty()) {
                matchesVault = false;
                for (VaultKeyDbModel vault : checkedVaults) {
                    VaultKeyId vaultKeyId = identity.getVaultKeyId();
                    Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
                    if (matchesVault(vault, vaultKeyId)) {
                        matchesVault = true;
                        break;
                    }
                }
            } else {
                VaultKeyId vaultKeyId = identity.getVaultKeyId();
                Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
                matchesVault = VaultKeyUtils.isShownByDefault(vaultKeyId);
            }
            if (matchesVault) {
                result.add(identity);
            }
        }
        return result;
    }

    /**
     * Same any-match rule and default-visibility fallback, applied to SSH key items.
     */
    public final List<SshKeyItem> filterKeys(List<VaultKeyDbModel> checkedVaults, List<SshKeyItem> keys) {
        Intrinsics.checkNotNullParameter(checkedVaults, "checkedVaults");
        Intrinsics.checkNotNullParameter(keys, "keys");
        ArrayList<SshKeyItem> result = new ArrayList<>();
        for (SshKeyItem key : keys) {
            boolean matchesVault;
            if (!checkedVaults.isEmpty()) {
                matchesVault = false;
                for (VaultKeyDbModel vault : checkedVaults) {
                    VaultKeyId vaultKeyId = key.getVaultKeyId();
                    Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
                    if (matchesVault(vault, vaultKeyId)) {
                        matchesVault = true;
                        break;
                    }
                }
            } else {
                VaultKeyId vaultKeyId = key.getVaultKeyId();
                Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
                matchesVault = VaultKeyUtils.isShownByDefault(vaultKeyId);
            }
            if (matchesVault) {
                result.add(key);
            }
        }
        return result;
    }

    /**
     * Same any-match rule and default-visibility fallback, applied to known-host entries.
     */
    public final List<KnownHost> filterKnownHosts(List<VaultKeyDbModel> checkedVaults, List<KnownHost> knownHosts) {
        Intrinsics.checkNotNullParameter(checkedVaults, "checkedVaults");
        Intrinsics.checkNotNullParameter(knownHosts, "knownHosts");
        ArrayList<KnownHost> result = new ArrayList<>();
        for (KnownHost knownHost : knownHosts) {
            boolean matchesVault;
            if (!checkedVaults.isEmpty()) {
                matchesVault = false;
                for (VaultKeyDbModel vault : checkedVaults) {
                    VaultKeyId vaultKeyId = knownHost.getVaultKeyId();
                    Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
                    if (matchesVault(vault, vaultKeyId)) {
                        matchesVault = true;
                        break;
                    }
                }
            } else {
                VaultKeyId vaultKeyId = knownHost.getVaultKeyId();
                Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
                matchesVault = VaultKeyUtils.isShownByDefault(vaultKeyId);
            }
            if (matchesVault) {
                result.add(knownHost);
            }
        }
        return result;
    }

    /**
     * Same rule as the other filters, but the vault key id is passed straight to matchesVault and
     * isShownByDefault without the Kotlin not-null check used elsewhere.
     */
    public final List<SshMultiKeyItem> filterMultikeys(List<VaultKeyDbModel> checkedVaults, List<SshMultiKeyItem> multikeys) {
        Intrinsics.checkNotNullParameter(checkedVaults, "checkedVaults");
        Intrinsics.checkNotNullParameter(multikeys, "multikeys");
        ArrayList<SshMultiKeyItem> result = new ArrayList<>();
        for (SshMultiKeyItem sshMultiKeyItem : multikeys) {
            boolean matchesVault;
            if (!checkedVaults.isEmpty()) {
                matchesVault = false;
                for (VaultKeyDbModel vault : checkedVaults) {
                    if (matchesVault(vault, sshMultiKeyItem.getVaultKeyId())) {
                        matchesVault = true;
                        break;
                    }
                }
            } else {
                matchesVault = VaultKeyUtils.isShownByDefault(sshMultiKeyItem.getVaultKeyId());
            }
            if (matchesVault) {
                result.add(sshMultiKeyItem);
            }
        }
        return result;
    }

    /**
     * Same any-match rule and default-visibility fallback, applied to port-forwarding rule view
     * items.
     */
    public final List<PFRuleViewItem> filterPortForwardingRules(List<VaultKeyDbModel> checkedVaults, List<PFRuleViewItem> rulesList) {
        Intrinsics.checkNotNullParameter(checkedVaults, "checkedVaults");
        Intrinsics.checkNotNullParameter(rulesList, "rulesList");
        ArrayList<PFRuleViewItem> result = new ArrayList<>();
        for (PFRuleViewItem pfRuleViewItem : rulesList) {
            boolean matchesVault;
            if (!checkedVaults.isEmpty()) {
                matchesVault = false;
                for (VaultKeyDbModel vault : checkedVaults) {
                    VaultKeyId vaultKeyId = pfRuleViewItem.getVaultKeyId();
                    Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
                    if (matchesVault(vault, vaultKeyId)) {
                        matchesVault = true;
                        break;
                    }
                }
            } else {
                VaultKeyId vaultKeyId = pfRuleViewItem.getVaultKeyId();
                Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
                matchesVault = VaultKeyUtils.isShownByDefault(vaultKeyId);
            }
            if (matchesVault) {
                result.add(pfRuleViewItem);
            }
        }
        return result;
    }

    /**
     * Unlike most filters here, an empty checkedVaults keeps every package rather than consulting
     * isShownByDefault; with checked vaults the usual any-match rule applies, and the key is not
     * null-checked first.
     */
    public final List<PackageItem> filterPackages(List<VaultKeyDbModel> checkedVaults, List<PackageItem> packagesList) {
        Intrinsics.checkNotNullParameter(checkedVaults, "checkedVaults");
        Intrinsics.checkNotNullParameter(packagesList, "packagesList");
        ArrayList<PackageItem> result = new ArrayList<>();
        for (PackageItem packageItem : packagesList) {
            boolean matchesVault;
            if (!checkedVaults.isEmpty()) {
                matchesVault = false;
                for (VaultKeyDbModel vault : checkedVaults) {
                    if (matchesVault(vault, packageItem.getVaultKeyId())) {
                        matchesVault = true;
                        break;
                    }
                }
            } else {
                // Without checked vaults every package is kept.
                matchesVault = true;
            }
            if (matchesVault) {
                result.add(packageItem);
            }
        }
        return result;
    }

    /**
     * Matching uses the vault key of each entry's last connection, not of the log itself;
     * getLastConnection() is dereferenced directly, so each entry must carry one.
     */
    public final List<SessionLogAndLastConnection> filterSessionLogs(List<VaultKeyDbModel> checkedVaults, List<SessionLogAndLastConnection> sessionLogsAndLastConnections) {
        Intrinsics.checkNotNullParameter(checkedVaults, "checkedVaults");
        Intrinsics.checkNotNullParameter(sessionLogsAndLastConnections, "sessionLogsAndLastConnections");
        ArrayList<SessionLogAndLastConnection> result = new ArrayList<>();
        for (SessionLogAndLastConnection sessionLogInfo : sessionLogsAndLastConnections) {
            boolean matchesVault;
            if (!checkedVaults.isEmpty()) {
                matchesVault = false;
                for (VaultKeyDbModel vault : checkedVaults) {
                    if (matchesVault(vault, sessionLogInfo.getLastConnection().getVaultKeyId())) {
                        matchesVault = true;
                        break;
                    }
                }
            } else {
                matchesVault = VaultKeyUtils.isShownByDefault(sessionLogInfo.getLastConnection().getVaultKeyId());
            }
            if (matchesVault) {
                result.add(sessionLogInfo);
            }
        }
        return result;
    }

    /**
     * Filters the mixed rows of the snippets and packages list, where a row may carry a header
     * title, a package and a snippet. A row survives if it is a header, or if its package or its
     * snippet passes the vault rule. A missing item or a null vault key id counts as not matching,
     * so no null check can throw here.
     */
    public final List<SnippetsPackagesAdapter.AdapterItem> filterContainers(List<VaultKeyDbModel> checkedVaults, List<SnippetsPackagesAdapter.AdapterItem> containersList) {
        Intrinsics.checkNotNullParameter(checkedVaults, "checkedVaults");
        Intrinsics.checkNotNullParameter(containersList, "containersList");
        ArrayList<SnippetsPackagesAdapter.AdapterItem> result = new ArrayList<>();
        for (SnippetsPackagesAdapter.AdapterItem adapterItem : containersList) {
            // Header items are always kept.
            boolean z = adapterItem.headerTitle != null;
            // z2 holds the snippet's default-visibility result and is only assigned in the
            // no-vault branch.
            boolean z2 = false;
            PackageItem packageItem = adapterItem.packageItem;
            SnippetItem snippetItem = adapterItem.snippetItem;
            // Example: with checked vault V, a row holding a package in V and no snippet gets z3
            // true on V and is kept; a row whose package and snippet both sit in other vaults ends
            // the loop unmatched and is skipped.
            if (!checkedVaults.isEmpty()) {
                boolean matchesVault = false;
                for (VaultKeyDbModel vaultKeyDbModel : checkedVaults) {
                    VaultKeyId vaultKeyId;
                    boolean z3;
                    if (packageItem != null && (vaultKeyId = packageItem.getVaultKeyId()) != null) {
                        z3 = matchesVault(vaultKeyDbModel, vaultKeyId);
                    } else {
                        z3 = false;
                    }
                    VaultKeyId vaultKeyId2;
                    boolean z4;
                    if (snippetItem != null && (vaultKeyId2 = snippetItem.getVaultKeyId()) != null) {
                        z4 = matchesVault(vaultKeyDbModel, vaultKeyId2);
                    } else {
                        z4 = false;
                    }
                    // The header test sits inside the loop, so a header row is kept on the first
                    // vault iteration; this works because checkedVaults is non-empty in this
                    // branch.
                    if (z || z3 || z4) {
                        matchesVault = true;
                        break;
                    }
                }
                // continue skips the shared add at the bottom; rows that matched fall through to
                // it.
                if (!matchesVault) {
                    continue;
                }
            } else {
                // No vault selected: the package and the snippet are each checked with
                // isShownByDefault, and a missing item or null key counts as hidden.
                VaultKeyId vaultKeyId;
                boolean matchesVault;
                if (packageItem != null && (vaultKeyId = packageItem.getVaultKeyId()) != null) {
                    matchesVault = VaultKeyUtils.isShownByDefault(vaultKeyId);
                } else {
                    matchesVault = false;
                }
                if (snippetItem != null) {
                    VaultKeyId var3 = snippetItem.getVaultKeyId();
                    if (var3 != null) {
                        z2 = VaultKeyUtils.isShownByDefault(var3);
                    }
                }
                // The three flags are OR-ed, so a row whose package is hidden by default but whose
                // snippet is shown still passes.
                if (!z && !matchesVault && !z2) {
                    continue;
                }
            }
            // The single add point for both branches, reached only by rows that were not skipped
            // with continue.
            result.add(adapterItem);
        }
        return result;
    }

    /**
     * Like filterPackages, an empty checkedVaults keeps every snippet; otherwise a snippet is kept
     * if any checked vault matches its vault key id, which must not be null.
     */
    public final List<SnippetItem> filterSnippets(List<VaultKeyDbModel> checkedVaults, List<SnippetItem> snippetsList) {
        Intrinsics.checkNotNullParameter(checkedVaults, "checkedVaults");
        Intrinsics.checkNotNullParameter(snippetsList, "snippetsList");
        ArrayList<SnippetItem> result = new ArrayList<>();
        for (SnippetItem snippet : snippetsList) {
            boolean boolean0;
            if (!checkedVaults.isEmpty()) {
                boolean0 = false;
                for (VaultKeyDbModel dbKey : checkedVaults) {
                    VaultKeyId vaultKeyId = snippet.getVaultKeyId();
                    Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
                    if (matchesVault(dbKey, vaultKeyId)) {
                        boolean0 = true;
                        break;
                    }
                }
            } else {
                // Without checked vaults every snippet is kept.
                boolean0 = true;
            }
            if (boolean0) {
                result.add(snippet);
            }
        }
        return result;
    }

    /**
     * Decides whether one checked vault claims an entity. Personal entities belong to whichever
     * checked vault is marked default, whatever its id; any other entity needs a vault key equal
     * to the vault's own key id. Example: a personal entity against a non-default vault with a
     * different id gives false; a team entity whose id equals vault.toVaultKeyId() gives true
     * through the equality test.
     */
    private final boolean matchesVault(VaultKeyDbModel vault, VaultKeyId entityVaultKeyId) {
        boolean vaultEnabled = Companion.isPersonalVault(entityVaultKeyId) && vault.isDefault();
        // Intrinsics.areEqual is a null-aware equals, so a null entity id only matches when
        // toVaultKeyId() is also null.
        boolean sameVault = Intrinsics.areEqual(entityVaultKeyId, vault.toVaultKeyId());
        return vaultEnabled || sameVault;
    }

    /**
     * Its private constructor leaves the outer Companion field as the instance that the static
     * helpers use.
     */
    public static final class Companion {

        private Companion() {}

        /**
         * Only shared entities can be accessible, and then only with a personal or team key.
         * Example: shared false gives false for any key; shared true with a personal key gives
         * true; shared true with a key that is neither gives false.
         */
        public final boolean isAccessible(VaultKeyId entityVaultKeyId, boolean shared) {
            Intrinsics.checkNotNullParameter(entityVaultKeyId, "entityVaultKeyId");
            return shared && (this.isPersonalVault(entityVaultKeyId) || this.isTeamVault(entityVaultKeyId));
        }

        /**
         * Builds a repository over the vault-key DAO of the application database, then calls the
         * four-argument constructor with mask 2 and a null container, so the shared
         * ServiceContainer is used.
         */
        public final VaultsFilter createDefault() {
            return new VaultsFilter(new VaultRepository(
                    AppDatabase.Companion.getDatabase(
                            TermiusApplication.getTermiusAppContext()).vaultKeyDao()), null, 2, null);
        }

        /**
         * Team membership is decided by VaultRepository's own key check rather than by
         * VaultKeyUtils.
         */
        private final boolean isTeamVault(VaultKeyId vaultKeyId) {
            return VaultRepository.Companion.isTeamVaultKeyId(vaultKeyId);
        }

        /**
         * Personal keys are recognized by VaultKeyUtils; both matchesVault and isAccessible depend
         * on this test.
         */
        private final boolean isPersonalVault(VaultKeyId vaultKeyId) {
            return VaultKeyUtils.isPersonal(vaultKeyId);
        }
    }
}
