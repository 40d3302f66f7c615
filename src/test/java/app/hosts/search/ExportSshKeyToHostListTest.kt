/*
 * Builds the key export host list with a real HostsSearchLoader over in-memory host and group
 * lists. It flattens the rows to strings so one assertion checks a whole screen: headers become
 * "#title", groups "title(count)" and hosts their alias. Each test ends by closing and clearing
 * the database singleton and resetting the service container.
 */
package app.hosts.search

import app.di.ServiceContainer
import app.di.ServiceLocator
import app.sync.HostPreloader
import app.team.cache.GetTeamAccessStatusUseCase
import app.account2.TeamRepository
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.HeaderItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The key export host picker lists, through [HostsSearchLoader], the SSH hosts of the key's
 * vault under the shown group and its subgroups (Telnet-only hosts and other vaults' hosts left
 * out, also from the groups' counts); a gone group shows the top level; the search keeps the rows
 * that hold every typed word.
 */
@RunWith(RobolectricTestRunner::class)
class ExportSshKeyToHostListTest {

    /**
     * SQLiteHelper keeps its instance in a static field; closing it and nulling the field through
     * reflection makes the next test open a new database instead of reusing this one.
     */
    @After
    fun closeDatabase() {
        val field = SQLiteHelper::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as SQLiteHelper?)?.close()
        field.set(null, null)
        ServiceContainer.reset()
    }

    private val personal = VaultKeyId.personal()

    /**
     * Ids and parent links come from the arguments, so a tree is built by passing an earlier
     * group's id as parent; every group sits in the personal vault.
     */
    private fun group(id: Long, title: String, parent: Long?) = GroupDBModel(title).apply {
        idInDatabase = id
        parentGroupId = parent
        vaultKeyId = personal
    }

    /**
     * The address is the alias plus ".example", so a query word such as "example" can match a host
     * row.
     */
    private fun host(id: Long, alias: String, type: ConnectionType, group: GroupDBModel?, vault: VaultKeyId = personal) =
        Host("$alias.example").apply {
            setId(id)
            setAlias(alias)
            setType(type)
            setGroup(group)
            setVaultKeyId(vault)
        }

    private fun titles(state: HostsScreenRepository.HostScreenDbItems, groupId: Long?, query: String = ""): List<String> =
        runBlocking {
            val loader = HostsSearchLoader(
                hostsDBAdapter = ServiceContainer.getInstance().hostDBAdapter,
                hostDBRepositoryOptimized = HostPreloader(),
                groupDBAdapter = ServiceContainer.getInstance().groupDBAdapter,
                tagDBAdapter = ServiceContainer.getInstance().tagDBAdapter,
                tagHostDBAdapter = ServiceContainer.getInstance().tagHostDBAdapter,
                dbDispatcher = ServiceLocator.cacheDispatcher,
                getTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(TeamRepository(ServiceLocator.getSecureStorage()))
            )
            val built = loader.buildViewState(state, groupId, personal, emptyList(), "export_key_test_sort_type")
            // The search filters the view state that is already built, after the group and vault
            // filtering.
            loader.applySearchQuery(built, query).items.map {
                when (it) {
                    is HeaderItem -> "#" + it.title
                    is GroupItem -> it.group.title + "(" + it.group.countAllNestedHosts + ")"
                    is HostItem -> it.host.alias
                    else -> "?"
                }
            }
        }

    @Test
    fun listsTheVaultsSshHostsOfTheGroupTreeAndFiltersBySearch() {
        val web = group(1, "web", null)
        val prod = group(2, "prod", 1)
        val items = HostsScreenRepository.HostScreenDbItems(
            mutableListOf(
                host(10, "alpha", ConnectionType.ssh, prod),
                host(11, "bravo", ConnectionType.telnet, web),
                host(12, "charlie", ConnectionType.both_ssh_telnet, null),
                host(13, "delta", ConnectionType.ssh, web, VaultKeyId.teamVaultKeyId()),
            ),
            mutableListOf(web, prod),
        )

        // At the top, bravo is Telnet-only and delta is in the team vault, so neither appears nor
        // counts. web shows 1 because alpha sits in its subgroup prod, and alpha is listed
        // alongside the ungrouped charlie.
        assertEquals(listOf("#Groups", "web(1)", "#Hosts", "alpha", "charlie"), titles(items, null))
        assertEquals(listOf("#Groups", "prod(1)", "#Hosts", "alpha"), titles(items, 1))
        // Group 99 is not in the list, so the top level is shown, the same as with null.
        assertEquals(listOf("#Groups", "web(1)", "#Hosts", "alpha", "charlie"), titles(items, 99))
        // Words match ignoring case and surrounding spaces: "CHAR" and "example" both hold only
        // for charlie's row, and the Groups header goes once no group matches.
        assertEquals(listOf("#Hosts", "charlie"), titles(items, null, "  CHAR  example "))
        // No single row holds both words; the title of alpha's group, web, does not count toward
        // alpha's row.
        assertEquals(emptyList<String>(), titles(items, null, "alpha web"))
    }
}
