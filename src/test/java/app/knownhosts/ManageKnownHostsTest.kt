package app.knownhosts

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState
import com.server.auditor.ssh.client.navigation.ui.compose.OptionsItem
import com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostsScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import editors.SaversDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Manage known hosts: the vaults dashboard's Known Hosts row opens the first commit's known
 * hosts list, which shows the stored known hosts; a long press selects one and offers the
 * selection's actions (move to vault, add host, remove), a tap selects another, and Remove in the
 * top bar's More deletes both from the list; Add host opens the new host editor at a known host's
 * address, which saves; a tapped host opens its screen with the stored key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ManageKnownHostsTest {

    @get:Rule(order = 0)
    val savers = SaversDatabase() // the host editor's save

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun closeDatabase() {
        val field = SQLiteHelper::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as SQLiteHelper?)?.close()
        field.set(null, null)
        ServiceContainer.reset()
    }

    private fun list(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { list(view.getChildAt(it)) }
        else -> null
    }

    /** The rows' host names of this test's known hosts (tests before it may have saved others). */
    private fun rows(domain: String = ".example.com"): List<String> {
        val recycler = list(compose.activity.window.decorView) ?: return emptyList()
        return (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.header_text)!!.text.toString() }
            .filter { it.contains(domain) }
    }

    private fun row(name: String): View {
        val recycler = list(compose.activity.window.decorView)!!
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.header_text)!!.text.toString() == name }
    }

    @Test
    fun manageKnownHosts() {
        val adapter = ServiceContainer.getInstance().getKnownHostsDBAdapter()
        // Known hosts an earlier test left in the process's database go first.
        adapter.getAllItems().forEach { adapter.removeItemByLocalId(it.idInDatabase) }
        adapter.add(KnownHostsDBModel("old.example.com", "ssh-ed25519 AAAA1"))
        adapter.add(KnownHostsDBModel("older.example.com", "ssh-ed25519 AAAA0"))
        adapter.add(KnownHostsDBModel("[kept.example.com]:2222", "ssh-ed25519 AAAA2"))

        // The dashboard is shown once the start has settled.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Keychain").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Known Hosts").performClick()
        compose.waitUntil(30_000) { rows().size == 3 }
        // The port's brackets are left out of a row's name.
        assertEquals(setOf("old.example.com", "older.example.com", "kept.example.com:2222"), rows().toSet())

        compose.runOnUiThread { row("old.example.com").performLongClick() }
        compose.waitForIdle()
        val viewModel = KnownHostsScreenViewModel.getActiveInstance()!!
        val actionMode = viewModel.actionMode.value as ActionModeState.ActionMode
        assertEquals(1, actionMode.selected)
        assertEquals(
            listOf("Move to vault", "Add host", "Remove"),
            actionMode.options.map { (it as OptionsItem.OptionsItemData).name },
        )

        // A second host tapped joins the selection; the top bar's More lists its actions, Remove deletes both.
        compose.runOnUiThread { row("older.example.com").performClick() }
        assertOffered(2, listOf("Move to vault", "Remove"))
        compose.onNodeWithContentDescription("More").performClick()
        compose.onNodeWithText("Remove").performClick()
        compose.waitUntil(30_000) { rows() == listOf("kept.example.com:2222") }
        assertTrue(adapter.itemListWhichNotDeleted.none { it.hostname.startsWith("old") })
        assertTrue(viewModel.actionMode.value is ActionModeState.BaseMode)

        // Add host opens New Host at the known host's address and port; the host saves.
        compose.runOnUiThread { row("kept.example.com:2222").performLongClick() }
        assertOffered(1, listOf("Move to vault", "Add host", "Remove"))
        compose.onNodeWithContentDescription("More").performClick()
        compose.onNodeWithText("Add host").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("New Host").fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        assertEquals("kept.example.com", compose.activity.findViewById<TextView>(R.id.host_edit_text)!!.text.toString())
        assertEquals("2222", compose.activity.findViewById<TextView>(R.id.port_edit_text)!!.text.toString())
        compose.onNode(hasClickAction() and !hasContentDescription("Back")).performClick()
        compose.waitUntil(30_000) { rows() == listOf("kept.example.com:2222") }
        val host = ServiceContainer.getInstance().hostDBAdapter.itemListWhichNotDeleted.single { it.address == "kept.example.com" }
        assertEquals(2222, ServiceContainer.getInstance().sshConfigDBAdapter.getItemByLocalId(host.sshConfigId).port)

        // A tapped row opens the known host's screen: its name and stored key.
        compose.runOnUiThread { row("kept.example.com:2222").performClick() }
        compose.waitUntil(30_000) { compose.activity.findViewById<TextView>(R.id.editForKnownHostKey)?.text?.isNotEmpty() == true }
        assertEquals("kept.example.com:2222", compose.activity.findViewById<TextView>(R.id.editForTitleOfKnownHost)!!.text.toString())
        assertEquals("ssh-ed25519 AAAA2", compose.activity.findViewById<TextView>(R.id.editForKnownHostKey)!!.text.toString())
    }

    /** A known host's screen lists the saved hosts at its address, a bracketed IPv6 one too. */
    @Test
    fun knownHostInfoListsTheSavedHostsAtItsIPv6Address() {
        val db = ServiceContainer.getInstance()
        db.hostDBAdapter.add(HostDBModel().apply { title = "link-local"; address = "fe80::1" })
        db.knownHostsDBAdapter.add(KnownHostsDBModel("[fe80::1]:22", "ssh-ed25519 AAAA5"))

        compose.waitUntil(20_000) { compose.onAllNodesWithText("Keychain").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Known Hosts").performClick()
        compose.waitUntil(30_000) { rows("fe80::1") == listOf("fe80::1:22") }
        compose.runOnUiThread { row("fe80::1:22").performClick() }

        fun hosts(): List<String> {
            val recycler = compose.activity.findViewById<RecyclerView>(R.id.known_hosts_recycler_view) ?: return emptyList()
            return (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.header_text)!!.text.toString() }
        }
        runCatching { compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); hosts().isNotEmpty() } }
        assertEquals(listOf("link-local"), hosts())
    }

    /**
     * Waits for the action mode to offer [expected] for [selected] hosts; says what it offers if not.
     * The menu's vault check comes back to the main thread, whose looper the rule's wait leaves alone.
     */
    private fun assertOffered(selected: Int, expected: List<String>) {
        fun offered(): Pair<Int, List<String>>? {
            val actionMode = KnownHostsScreenViewModel.getActiveInstance()?.actionMode?.value as? ActionModeState.ActionMode
            return actionMode?.let { it.selected to it.options.map { option -> (option as OptionsItem.OptionsItemData).name } }
        }
        runCatching { compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); offered() == (selected to expected) } }
        assertEquals(selected to expected, offered())
    }

    /**
     * The selection's menu offers what the selected known hosts allow: no "Add host" for a host
     * already saved or for several hosts, no move or remove for a team vault the account can't reach.
     */
    @Test
    fun knownHostsSelectionOffersWhatTheHostsAllow() {
        val db = ServiceContainer.getInstance()
        db.hostDBAdapter.add(HostDBModel().apply { title = "saved"; address = "saved.example.org" })
        db.knownHostsDBAdapter.add(KnownHostsDBModel("saved.example.org", "ssh-ed25519 AAAA3"))
        db.knownHostsDBAdapter.add(KnownHostsDBModel("team.example.org", "ssh-ed25519 AAAA4").apply { vaultKeyId = VaultKeyId(77L) })

        // The dashboard is shown once the start has settled.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Keychain").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Known Hosts").performClick()
        compose.waitUntil(30_000) { rows(".example.org").size == 2 }

        compose.runOnUiThread { row("saved.example.org").performLongClick() }
        assertOffered(1, listOf("Move to vault", "Remove"))

        compose.runOnUiThread { row("team.example.org").performClick() }
        assertOffered(2, emptyList())

        compose.runOnUiThread { row("saved.example.org").performClick() }
        assertOffered(1, listOf("Add host"))
    }
}
