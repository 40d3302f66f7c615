/*
 * End-to-end test that drives MainActivity's UI through the Compose rule under Robolectric,
 * against a local ApiServer. It signs into team 7, saves the personal vault and the "Ops" team
 * vault, and adds a snippet. It then selects the snippet in the Snippets list with a long click,
 * opens More and then Move to vault, and taps the Ops row in VaultSelectorBottomSheet. Finally it
 * waits for the stored row to reach the team vault and for the server's copy to show
 * encrypted_with "7" without the plain title.
 */
package app.vaults.move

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
import android.os.Looper
import apiserver.ApiServer
import app.crypto2.signInToTeam
import app.crypto2.signOutOfTeam
import app.hosts.model.VaultKeyDbModel
import app.connections.VaultRepository
import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.serialization.json.jsonPrimitive
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From a list: a selected snippet's "Move to vault" sheet lists the vaults; the team vault
 * tapped, the snippet moves into it (shared), and the sync the move starts sends it to the cloud
 * encrypted with the team vault's key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MoveSnippetToTeamVaultFromListTest {

    /**
     * The server stays up for the whole test and is closed by the rule's after().
     */
    private val server = ApiServer()
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = fresh()
        override fun after() {
            signOutOfTeam()
            server.close()
            fresh()
        }
    }).around(compose)

    private fun fresh() {
        // Drops the cached database, container, interaction-repository and session-log singletons
        // so nothing from an earlier test is reused.
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
        app.connections.HostInteractionRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.sessionlogs.resetSessionLogsDatabase()
    }

    /**
     * Depth-first search in child order that returns the first view of the given type passing the
     * test; a null root or no match gives null.
     */
    private fun <T : View> find(view: View?, type: Class<T>, test: (T) -> Boolean = { true }): T? = when {
        view == null -> null
        type.isInstance(view) && test(type.cast(view)!!) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type, test) }
        else -> null
    }

    @Test
    fun snippetPickedIntoTheTeamVaultMovesThere() {
        // The returned account is used at the end to read what the server stored.
        val account = signInToTeam(server, 7L)
        runBlocking {
            VaultRepository.createRepository().saveVault(VaultRepository.createPersonalVault())
            // The team vault is saved with key id 7L, which the snippet's vault key is later
            // compared to as VaultKeyId(7L).
            VaultRepository.createRepository().saveVault(VaultKeyDbModel(5, "Ops", 5, 7L, "Owner", true, true))
        }
        val snippets = ServiceContainer.getInstance().getSnippetDBAdapter()
        snippets.add(SnippetDBModel("uptime", "uptime"))
        // single() also checks that the database started empty.
        val id = snippets.getItemListWhichNotDeleted().single().idInDatabase

        compose.onNodeWithText("Snippets").performClick()
        // The snippet is taken as the list's child 1, so the wait is for at least two children.
        compose.waitUntil(20_000) { (find(compose.activity.window.decorView, RecyclerView::class.java)?.childCount ?: 0) > 1 }
        compose.runOnUiThread { find(compose.activity.window.decorView, RecyclerView::class.java)!!.getChildAt(1).performLongClick() }
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("More").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("More").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Move to vault").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Move to vault").performClick()

        // Looked up afresh each time, since the sheet fragment appears and disappears
        // asynchronously.
        fun sheet() = compose.activity.supportFragmentManager.fragments.filterIsInstance<VaultSelectorBottomSheet>().firstOrNull()
        // A row is a direct child of a RecyclerView that contains a TextView reading "Ops".
        fun teamRow(): View? {
            return find(sheet()?.view, View::class.java) { row ->
                row.parent is RecyclerView && find(row, TextView::class.java) { it.text.toString() == "Ops" } != null
            }
        }
        compose.waitUntil(20_000) {
            // The sheet shows its first rows: the team vault's row is scrolled to.
            compose.runOnUiThread { find(sheet()?.view, RecyclerView::class.java)?.scrollToPosition(1) }
            teamRow() != null
        }
        compose.runOnUiThread { teamRow()!!.performClick() }

        // waitForIdle inside the condition lets pending UI work run before each database check.
        compose.waitUntil(20_000) { compose.waitForIdle(); snippets.getItemByLocalId(id).vaultKeyId == VaultKeyId(7L) }
        assertTrue(snippets.getItemByLocalId(id).isShared)
        // The sheet is expected to dismiss itself once the move is done.
        compose.waitUntil(20_000) { compose.activity.supportFragmentManager.fragments.none { it is VaultSelectorBottomSheet } }

        // The server records objects from its own thread, so reads lock on it; the result is null
        // until exactly one snippet is stored.
        fun sent() = synchronized(server) { account.objects["snippet_set"].orEmpty().values.singleOrNull()?.json }
        // Idling the main looper lets the sync that the move started make progress between checks.
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); sent()?.get("encrypted_with")?.jsonPrimitive?.content == "7" }
        // The stored JSON must not contain the snippet's plain text.
        assertFalse(sent().toString().contains("uptime"))
    }
}
