package app.snippets2

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamCalteTo
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity.SetupTeamCalteToStartDestination.Onboarding
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J55, set up a team vault: a selected snippet's "Move to vault" sheet ends in a "New vault" row,
 * which opens the team vault setup with that snippet to share.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SetupTeamVaultFromSnippetsTest {

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = freshDatabase()
        override fun after() = freshDatabase()
    }).around(compose)

    private fun freshDatabase() {
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    private fun <T : View> find(view: View?, type: Class<T>, test: (T) -> Boolean = { true }): T? = when {
        view == null -> null
        type.isInstance(view) && test(type.cast(view)!!) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type, test) }
        else -> null
    }

    @Test
    fun newVaultRowOpensTeamVaultSetupWithTheSelectedSnippet() {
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

        fun newVaultRow(): View? {
            val sheet = compose.activity.supportFragmentManager.fragments.filterIsInstance<VaultSelectorBottomSheet>().firstOrNull()
            return find(sheet?.view, View::class.java) { it.findViewById<View>(R.id.new_vault_label) != null && it.id != R.id.new_vault_label && it.parent is RecyclerView }
        }
        compose.waitUntil(20_000) { newVaultRow() != null }
        compose.runOnUiThread { newVaultRow()!!.performClick() }
        compose.waitForIdle()

        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(NavigationPopUpWhenLargeActivity::class.java.name, started.component!!.className)
        val onboarding = (started.getParcelableExtra<SetupTeamCalteTo>("navigation_destination"))!!.startDestination as Onboarding
        assertEquals(listOf(TypedEntityIdentifier(id, SnippetDBModel::class.java)), onboarding.teamVaultItems)
    }
}
