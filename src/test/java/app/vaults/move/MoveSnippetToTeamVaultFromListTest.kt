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
import app.connections.VaultRepository
import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J53 from a list: a selected snippet's "Move to vault" sheet lists the vaults; the team vault
 * tapped, the snippet moves into it (shared, marked to be sent).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MoveSnippetToTeamVaultFromListTest {

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = fresh()
        override fun after() = fresh()
    }).around(compose)

    private fun fresh() {
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
        app.sessionlogs.resetSessionLogsDatabase()
    }

    private fun <T : View> find(view: View?, type: Class<T>, test: (T) -> Boolean = { true }): T? = when {
        view == null -> null
        type.isInstance(view) && test(type.cast(view)!!) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type, test) }
        else -> null
    }

    @Test
    fun snippetPickedIntoTheTeamVaultMovesThere() {
        runBlocking {
            VaultRepository.createRepository().saveVault(VaultRepository.createPersonalVault())
            VaultRepository.createRepository().saveVault(VaultRepository.createTeamVault("Owner"))
        }
        val snippets = ServiceContainer.getInstance().getSnippetDBAdapter()
        snippets.add(SnippetDBModel("uptime", "uptime"))
        val id = snippets.getItemListWhichNotDeleted().single().idInDatabase

        compose.onNodeWithText("Snippets").performClick()
        compose.waitUntil(20_000) { (find(compose.activity.window.decorView, RecyclerView::class.java)?.childCount ?: 0) > 1 }
        compose.runOnUiThread { find(compose.activity.window.decorView, RecyclerView::class.java)!!.getChildAt(1).performLongClick() }
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("More").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("More").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Move to vault").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Move to vault").performClick()

        fun teamRow(): View? {
            val sheet = compose.activity.supportFragmentManager.fragments.filterIsInstance<VaultSelectorBottomSheet>().firstOrNull()
            return find(sheet?.view, View::class.java) { row ->
                row.parent is RecyclerView && find(row, TextView::class.java) { it.text.toString() == "Team Vault" } != null
            }
        }
        compose.waitUntil(20_000) { teamRow() != null }
        compose.runOnUiThread { teamRow()!!.performClick() }

        compose.waitUntil(20_000) { compose.waitForIdle(); snippets.getItemByLocalId(id).vaultKeyId == VaultKeyId.teamVaultKeyId() }
        val moved = snippets.getItemByLocalId(id)
        assertTrue(moved.isShared)
        compose.waitUntil(20_000) { compose.activity.supportFragmentManager.fragments.none { it is VaultSelectorBottomSheet } }
    }
}
