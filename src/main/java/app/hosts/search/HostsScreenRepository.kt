/*
 * Turns the database's host, group and tag rows into list states for several host screens.
 * loadDbItems reads everything once on the database dispatcher and returns a snapshot, and every
 * builder then works on that snapshot in memory through buildScreenState. buildScreenState picks
 * one group level, sorts it, and lays it out as header and item rows. The other builders filter or
 * extend that result, and applySearchQuery narrows any state by a text query. buildScreenState
 * writes nested host counts into the shared GroupDBModel objects, so all states built from one
 * snapshot see the same counts.
 */
package app.hosts.search

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.HeaderItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostContainer
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupSorter
import com.server.auditor.ssh.client.fragments.hostngroups.HostNgroupsDefaults
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.hostinfo.HostIconUtil
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import app.hosts.model.VaultKeyDbModel
import app.team.cache.GetTeamAccessStatusUseCase
import app.vault.filter.VaultsFilter
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.hostngroups.BaseChildrenTask
import com.server.auditor.ssh.client.ui.connections.data.RecentConnection
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The hosts screen's data: the vault's hosts, groups and tags read from the database, and the list
 * of one group level (its subgroups, then the hosts in it and its subgroups), filtered by a search.
 */
class HostsScreenRepository(
    private val hostsDBAdapter: HostsDBAdapter,
    private val groupDBAdapter: GroupDBAdapter,
    private val tagDBAdapter: TagDBAdapter,
    private val tagHostDBAdapter: TagHostDBAdapter,
    private val dbDispatcher: CoroutineDispatcher,
) {

    constructor(
        hostsDbAdapter: HostsDBAdapter,
        groupsDbAdapter: GroupDBAdapter,
        tagDbAdapter: TagDBAdapter,
        tagHostDbAdapter: TagHostDBAdapter,
        cacheDispatcher: CoroutineDispatcher,
        vaultsFilter: VaultsFilter,
        termiusStorage: TermiusStorage,
        getTeamAccessStatusUseCase: GetTeamAccessStatusUseCase,
    ) : this(hostsDbAdapter, groupsDbAdapter, tagDbAdapter, tagHostDbAdapter, cacheDispatcher)

    /**
     * Holds one database read. The groups in allGroups are the same instances the hosts point to,
     * and buildScreenState mutates them.
     */
    data class HostScreenDbItems(
        val allHosts: MutableList<Host> = mutableListOf(),
        val allGroups: MutableList<GroupDBModel> = mutableListOf(),
        val tags: MutableList<TagDBModel> = mutableListOf(),
        val tagHosts: MutableList<TagHostDBModel> = mutableListOf(),
    )

    suspend fun loadDbItems(): HostScreenDbItems =
        withContext(dbDispatcher) {
            // Groups are read first because toHost resolves each host's group from this list.
            val groups = groupDBAdapter.itemListWhichNotDeleted
            HostScreenDbItems(
                hostsDBAdapter.itemListWhichNotDeleted.map { toHost(it, groups) }.toMutableList(),
                groups,
                tagDBAdapter.itemListWhichNotDeleted,
                tagHostDBAdapter.itemListWhichNotDeleted,
            )
        }

    /**
     * Copies a host row into a Host. The group is found by id among the loaded groups and is null
     * when none matches, which leaves the host only in the top-level list. An osModelType text
     * that matches no enum name becomes null.
     */
    private fun toHost(model: HostDBModel, groups: List<GroupDBModel>): Host {
        val host = Host(model.address)
        host.id = model.idInDatabase
        host.alias = model.title
        host.group = groups.firstOrNull { it.idInDatabase == model.groupId }
        host.osModelType = HostIconUtil.OsModelType.entries.firstOrNull { it.name == model.osModelType }
        // The cases are checked in order: SSH and telnet configs together give both_ssh_telnet, a
        // telnet config alone gives telnet, then a local config gives local, and ssh is the
        // fallback. For example, sshConfigId 5 with localConfigId 7 and no telnet config gives
        // local.
        host.type = when {
            model.sshConfigId != null && model.telnetConfigId != null -> ConnectionType.both_ssh_telnet
            model.telnetConfigId != null -> ConnectionType.telnet
            model.localConfigId != null -> ConnectionType.local
            else -> ConnectionType.ssh
        }
        return host
    }

    /**
     * The list of the group [groupId] (the top level when null, or when the group is gone), its groups
     * and hosts each in the [sortType] order.
     */
    fun buildScreenState(
        dbItems: HostScreenDbItems,
        groupId: Long?,
        sortType: TermiusSortType = HostNgroupsDefaults.DEFAULT_SORT_TYPE,
    ): HostsScreenViewModel.HostsScreenState {
        // An id that matches no group leaves parentGroup null, just as a null id does, and so
        // falls back to the top level.
        val parentGroup = dbItems.allGroups.firstOrNull { it.idInDatabase == groupId }
        val activeGroupId = parentGroup?.idInDatabase
        // At the top level activeGroupId is null, so this line keeps the groups that have no
        // parent.
        val groups = dbItems.allGroups.filter { it.parentGroupId == activeGroupId }.sortedWith(HostGroupSorter.groupComparator(sortType))
        // Null means no filter, so the top level lists every host, while a group lists the hosts
        // of itself and all its descendants. Example: groups A (id 1, no parent) and B (id 2,
        // parent 1), with host h1 in A, h2 in B and h3 in no group. The top level shows A and h1,
        // h2, h3, and group 1 shows B and h1, h2.
        val groupIds = if (activeGroupId == null) null else descendantGroupIds(dbItems.allGroups, activeGroupId)
        val hosts = dbItems.allHosts
            .filter { groupIds == null || it.group?.idInDatabase in groupIds }
            .sortedWith(HostGroupSorter.hostComparator(sortType))
        for (group in groups) {
            val nested = descendantGroupIds(dbItems.allGroups, group.idInDatabase)
            // Counts the hosts in the group and all its descendants and stores the count on the
            // shared GroupDBModel. In the example above, A gets 2 and B gets 1.
            group.countAllNestedHosts = dbItems.allHosts.count { it.group?.idInDatabase in nested }
        }
        // Each non-empty section gets a header before it, and an empty section gets no header.
        val items = mutableListOf<HostContainer>()
        if (groups.isNotEmpty()) {
            items.add(HeaderItem("Groups"))
            groups.mapTo(items) { GroupItem(it) }
        }
        if (hosts.isNotEmpty()) {
            items.add(HeaderItem("Hosts"))
            hosts.mapTo(items) { HostItem(it) }
        }
        return HostsScreenViewModel.HostsScreenState(
            items = items,
            selectedGroupId = activeGroupId,
            parentGroup = parentGroup,
            allHosts = dbItems.allHosts,
            groups = dbItems.allGroups,
            tags = dbItems.tags,
            tagHosts = dbItems.tagHosts,
        )
    }

    /**
     * Walks the group tree one level at a time from rootGroupId and returns the root plus every
     * descendant. The !in result check skips ids already found, so a cycle in the parent links
     * still ends the loop. Example: with 2 under 1 and 3 under 2, root 1 gives {1, 2, 3}.
     */
    private fun descendantGroupIds(groups: List<GroupDBModel>, rootGroupId: Long): Set<Long> {
        val result = linkedSetOf(rootGroupId)
        var level = listOf(rootGroupId)
        while (level.isNotEmpty()) {
            level = groups.filter { it.parentGroupId in level && it.idInDatabase !in result }.map { it.idInDatabase }
            result.addAll(level)
        }
        return result
    }

    /**
     * The list of the group [groupDBModelId] for a picker: in group select mode only the groups
     * (without [instanceId], the group being edited, so that it can't go into itself), in the
     * order stored under [key].
     */
    fun listItems(
        dbItems: HostScreenDbItems,
        groupDBModelId: Long?,
        showEmptyGroups: Boolean,
        commandSnippetItems: List<Any>,
        isGroupSelectMode: Boolean,
        isForGroupCreation: Boolean,
        showInvisibleAccess: Boolean,
        instanceId: Long?,
        vaultKeyIdSpecification: VaultKeyIdSpecification,
        vaults: List<VaultKeyDbModel>,
        key: String,
    ): HostsScreenViewModel.HostsScreenState {
        // Outside group select mode, the full screen state is returned unchanged.
        val state = buildScreenState(dbItems, groupDBModelId, HostGroupSorter.sortType(key))
        if (!isGroupSelectMode) return state
        // Keeps only group rows, which drops the hosts, and rebuilds the header. If the excluded
        // group was the only group at this level, the list comes back empty.
        val groups = state.items.filterIsInstance<GroupItem>().filter { it.group.idInDatabase != instanceId }
        val items = mutableListOf<HostContainer>()
        if (groups.isNotEmpty()) items.add(HeaderItem("Groups"))
        items.addAll(groups)
        return state.copy(items = items)
    }

    /**
     * The list of the group [groupId] for the chain host picker: its groups, and its hosts without
     * [ignoredHosts] (the hosts already in the chain and the host the chain is for), in the order
     * stored under [sortKey].
     */
    fun searchItems(
        dbItems: HostScreenDbItems,
        searchQuery: String?,
        groupId: Long?,
        isMoveMode: Boolean,
        ignoredHosts: List<Host?>,
        isSearchMode: Boolean,
        showGroups: Boolean,
        showHosts: Boolean,
        expandedGroups: List<GroupDBModel>?,
        vaultKeyIdSpecification: VaultKeyIdSpecification,
        vaults: List<VaultKeyDbModel>,
        isLocalDataOnly: Boolean,
        sortKey: String,
        selectedIds: List<Long>?,
    ): HostsScreenViewModel.HostsScreenState {
        // Null entries are skipped when the ignore set is built.
        val ignoredIds = ignoredHosts.mapNotNull { it?.id }.toSet()
        val state = buildScreenState(dbItems, groupId, HostGroupSorter.sortType(sortKey))
        val groups = state.items.filterIsInstance<GroupItem>()
        // Hosts are matched by id rather than by object, so a separately built Host with the same
        // id is also removed.
        val hosts = state.items.filterIsInstance<HostItem>().filter { it.host.id !in ignoredIds }
        // The headers are rebuilt, so a section that the filter emptied loses its header.
        val items = mutableListOf<HostContainer>()
        if (groups.isNotEmpty()) items.add(HeaderItem("Groups"))
        items.addAll(groups)
        if (hosts.isNotEmpty()) items.add(HeaderItem("Hosts"))
        items.addAll(hosts)
        return state.copy(items = items)
    }

    /**
     * Keeps the rows of the list whose title (or, for hosts, address) holds every word of the
     * query; an empty query keeps the list as it is.
     */
    fun applySearchQuery(state: HostsScreenViewModel.HostsScreenState, query: String): HostsScreenViewModel.HostsScreenState {
        // Lowercases with Locale.ENGLISH so that case folding does not depend on the device
        // locale, then splits on runs of whitespace. The filter drops the single empty string that
        // split returns for an empty query. Example: "  Web prod " gives ["web", "prod"].
        val words = query.lowercase(Locale.ENGLISH).trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        // A query that is empty or only whitespace leaves the items as they are and only records
        // the raw query in searchValue.
        if (words.isEmpty()) return state.copy(searchValue = query)
        val groups = state.items.filterIsInstance<GroupItem>().filter { item ->
            words.all { item.group.title.lowercase(Locale.ENGLISH).contains(it) }
        }
        // Each word may match either the header text or the address independently. For example, a
        // host titled "web" whose address contains "prod" matches the query "web prod".
        val hosts = state.items.filterIsInstance<HostItem>().filter { item ->
            words.all { item.host.headerText.lowercase(Locale.ENGLISH).contains(it) || item.host.host.lowercase(Locale.ENGLISH).contains(it) }
        }
        // Only the group and host rows already in state are searched, and the result is rebuilt
        // with fresh headers.
        val items = mutableListOf<HostContainer>()
        if (groups.isNotEmpty()) items.add(HeaderItem("Groups"))
        items.addAll(groups)
        if (hosts.isNotEmpty()) items.add(HeaderItem("Hosts"))
        items.addAll(hosts)
        return state.copy(items = items, searchValue = query)
    }

    /**
     * The new-connection screen's list of the group [rootId]: at the top level the recent
     * connections come first; groups and hosts in the order stored under [sortKey].
     */
    fun loadSearchItems(
        groupsAndHosts: HostScreenDbItems,
        recentConnectionItems: List<RecentConnection>,
        rootId: Long?,
        showChildHostsFromGroup: Boolean,
        expandedGroupIds: List<Long>,
        isMoveMode: Boolean,
        isSearchMode: Boolean,
        isLocalDataOnly: Boolean,
        expandedGroups: List<GroupDBModel>?,
        vaultKeyIdSpecification: VaultKeyIdSpecification,
        openedVaultsSettings: List<VaultKeyDbModel>,
        sortKey: String,
    ): HostsScreenViewModel.HostsScreenState {
        // Inside a group, the recent connections are not shown.
        val state = buildScreenState(groupsAndHosts, rootId, HostGroupSorter.sortType(sortKey))
        if (state.parentGroup != null) return state
        // Wraps each recent connection in an anonymous BaseChildrenTask so that it can sit in the
        // same item list, ahead of the group and host headers.
        val recent = recentConnectionItems.map { item ->
            object : BaseChildrenTask() {
                override val historyItem: HistoryItem = item
            }
        }
        return state.copy(items = recent + state.items)
    }

    /**
     * Delegates to applySearchQuery without changes; searchQueryResult does the same.
     */
    fun search(state: HostsScreenViewModel.HostsScreenState, query: String): HostsScreenViewModel.HostsScreenState =
        applySearchQuery(state, query)

    /**
     * The new SFTP connection's list of the group [groupId]: its groups and hosts in the order
     * stored under [selectHostSortTypeKey] (no port forwarding rows are kept in this list).
     */
    fun searchItems(
        allHostsDBModels: HostScreenDbItems,
        groupId: Long?,
        isSearchMode: Boolean,
        portForwardingItems: List<Any>,
        isShowPfrHostItem: Boolean,
        isShowProHosts: Boolean,
        sortingEnabled: Boolean,
        groupIds: List<Long>?,
        vaultKeyIdSpecification: VaultKeyIdSpecification,
        vaultKeyFilers: List<VaultKeyDbModel>,
        selectHostSortTypeKey: String,
    ): HostsScreenViewModel.HostsScreenState =
        buildScreenState(allHostsDBModels, groupId, HostGroupSorter.sortType(selectHostSortTypeKey))

    fun searchQueryResult(state: HostsScreenViewModel.HostsScreenState, query: String): HostsScreenViewModel.HostsScreenState =
        applySearchQuery(state, query)
}
