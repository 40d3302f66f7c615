/*
 * Checks moving a known host into a team vault and restoring the vault sheet after the activity is
 * recreated. The first test signs into a team on a local ApiServer and saves a personal vault and
 * the team vault "Ops". It then drives MainActivity: long press the known host's row, open More,
 * choose Move to vault, and tap Ops in VaultSelectorBottomSheet. It asserts the database row and
 * the payload the server received. The rule chain wraps the compose rule in an ExternalResource,
 * so singletons are reset before the activity launches, and after the test the team is signed out,
 * the server is closed and the singletons are reset again.
 */
package app.knownhosts

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.connections.VaultRepository
import app.crypto2.signInToTeam
import app.crypto2.signOutOfTeam
import app.calteto.CalteToData
import app.calteto.VaultSelectorFlowData
import app.di.ServiceContainer
import app.hosts.model.VaultKeyDbModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet
import com.server.auditor.ssh.client.widget.VaultSelectorListener
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Move between vaults: a known host selected in the known hosts list, "Move to vault" (under
 * the top bar's More) opens
 * the vault sheet; the team vault tapped, the known host moves into it (shared), and the sync the
 * move starts sends it to the cloud encrypted with the team vault's key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MoveKnownHostBetweenVaultsTest {

    private val server = ApiServer()
    /**
     * The compose rule has no rule annotation of its own; it runs only inside the chain, which
     * puts its activity launch after fresh().
     */
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = fresh()
        // Sign-out and server shutdown come before the final reset, so the next test starts with
        // no account, no server and no cached database.
        override fun after() {
            signOutOfTeam()
            server.close()
            fresh()
        }
    }).around(compose)

    private fun fresh() {
        // The helper is not closed here, only dropped, so the next access builds a new one. The
        // host interaction repository and the session logs database are reset the same way, so no
        // test sees another's data.
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
        app.connections.HostInteractionRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.sessionlogs.resetSessionLogsDatabase()
    }

    /**
     * Depth-first search in tree order that returns the first view of the given type for which
     * test holds, checking a view before its children. test only runs on views that are instances
     * of the type, and a null root yields null.
     */
    private fun <T : View> find(view: View?, type: Class<T>, test: (T) -> Boolean = { true }): T? = when {
        view == null -> null
        type.isInstance(view) && test(type.cast(view)!!) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type, test) }
        else -> null
    }

    /**
     * A row is a direct child of a RecyclerView whose header text equals the name; it stays null
     * until the list has bound that row, which the wait at 468 relies on.
     */
    private fun row(name: String): View? = find(compose.activity.window.decorView, View::class.java) { row ->
        row.parent is RecyclerView && row.findViewById<TextView?>(R.id.header_text)?.text?.toString() == name
    }

    @Test
    fun knownHostPickedIntoTheTeamVaultMovesThere() {
        // The team id 7 here is the one the Ops vault below is saved with, and the VaultKeyId the
        // moved row and the sent payload are checked against.
        val account = signInToTeam(server, 7L)
        runBlocking {
            VaultRepository.createRepository().saveVault(VaultRepository.createPersonalVault())
            VaultRepository.createRepository().saveVault(VaultKeyDbModel(5, "Ops", 5, 7L, "Owner", true, true))
        }
        val knownHosts = ServiceContainer.getInstance().getKnownHostsDBAdapter()
        knownHosts.add(KnownHostsDBModel("moved.example.net", "ssh-ed25519 AAAA9"))
        // The new row's local id is found by hostname, for the database checks after the move.
        val id = knownHosts.itemListWhichNotDeleted.single { it.hostname == "moved.example.net" }.idInDatabase

        compose.waitUntil(20_000) { compose.onAllNodesWithText("Keychain").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Known Hosts").performClick()
        compose.waitUntil(30_000) { row("moved.example.net") != null }
        compose.runOnUiThread { row("moved.example.net")!!.performLongClick() }
        // The top bar's More lists the selection's actions.
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithContentDescription("More").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("More").performClick()
        compose.onNodeWithText("Move to vault").performClick()

        fun sheet() = compose.activity.supportFragmentManager.fragments.filterIsInstance<VaultSelectorBottomSheet>().firstOrNull()
        // A team row is any sheet list row that has a TextView reading "Ops" somewhere among its
        // descendants.
        fun teamRow(): View? = find(sheet()?.view, View::class.java) { row ->
            row.parent is RecyclerView && find(row, TextView::class.java) { it.text.toString() == "Ops" } != null
        }
        compose.waitUntil(20_000) {
            // Each poll scrolls the sheet's list to position 1, so that item is laid out as a
            // child and can be found even if it starts off screen.
            compose.runOnUiThread { find(sheet()?.view, RecyclerView::class.java)?.scrollToPosition(1) }
            teamRow() != null
        }
        compose.runOnUiThread { teamRow()!!.performClick() }

        // The move is done once the stored row's vault key id becomes 7; the row must then also be
        // marked shared.
        compose.waitUntil(20_000) { compose.waitForIdle(); knownHosts.getItemByLocalId(id).vaultKeyId == VaultKeyId(7L) }
        assertTrue(knownHosts.getItemByLocalId(id).isShared)

        // The server's account objects are read under the server's lock. singleOrNull yields null
        // while no known host has arrived, or if more than one has.
        fun sent() = synchronized(server) { account.objects["knownhost_set"].orEmpty().values.singleOrNull()?.json }
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); sent()?.get("encrypted_with")?.jsonPrimitive?.content == "7" }
        // AAAA9 is the known host's key text, so its absence shows the payload sent for a team
        // vault carries no readable key.
        assertFalse(sent().toString().contains("AAAA9"))
    }

    /** Turned or restored with the vault sheet open, the screen brings the sheet back, listing the vaults. */
    @Test
    fun vaultSheetComesBackWhenTheScreenIsRecreated() {
        // The personal vault is saved so that the sheet has a "Personal Vault" row to show after
        // recreation.
        runBlocking { VaultRepository.createRepository().saveVault(VaultRepository.createPersonalVault()) }
        val flow = VaultSelectorFlowData(VaultKeyIdSpecification.NotSpecified, false, "Move", false, true, false, VaultKeyId.personalVaultKeyId(), "no_credentials_sharing")
        compose.runOnUiThread {
            // The listener does nothing, because the test only checks what the restored sheet
            // lists.
            VaultSelectorBottomSheet(flow, listener = object : VaultSelectorListener { override fun onVaultSelected(calteToData: CalteToData) {} })
                .show(compose.activity.supportFragmentManager, "vaults")
        }
        compose.waitForIdle()
        // Recreation rebuilds the activity, so the sheet is looked up again by its "vaults" tag in
        // the new fragment manager rather than kept as a reference.
        compose.activityRule.scenario.recreate()
        fun sheet() = compose.activity.supportFragmentManager.findFragmentByTag("vaults") as VaultSelectorBottomSheet?
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // The test passes once a TextView reading "Personal Vault" is inside the restored
            // sheet; if that never happens, waitUntil fails on timeout.
            find(sheet()?.view, TextView::class.java) { it.text.toString() == "Personal Vault" } != null
        }
    }
}
