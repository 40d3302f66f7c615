package app.snippets2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The empty states: the snippets screen opened from the vaults dashboard tells an empty list
 * apart (the first commit's VaultsCollectingFlow over the view model's rows): no snippets at the
 * root, an empty package once it is opened, and nothing once the root has rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ShowSnippetsEmptyStatesTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** Each test opens a fresh local database: the helper is kept per process otherwise. */
    @Before
    @After
    fun freshDatabase() {
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun find(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    /** The list's row [row] once it shows [title]. */
    private fun row(row: Int, title: String): View? = find(compose.activity.window.decorView)?.getChildAt(row)
        ?.takeIf { it.findViewById<TextView>(R.id.header_text)?.text?.toString() == title }

    @Test
    fun emptySnippetsListTellsWhyItIsEmpty() {
        compose.onNodeWithText("Snippets").performClick()
        compose.waitUntil(20_000) { shown("No snippets yet") }

        ServiceContainer.getInstance().getSnippetPackageDBAdapter()
            .add(SnippetPackageDBModel("Deploy", false, VaultKeyId.personalVaultKeyId))
        compose.waitUntil(20_000) { row(1, "Deploy") != null && !shown("No snippets yet") }

        compose.runOnUiThread { row(1, "Deploy")!!.performClick() }
        compose.waitUntil(20_000) { shown("This package is empty") && shown("Add snippets to this package") }
    }

    /** A search that matches no snippet says that nothing was found, not that there are no snippets. */
    @Test
    fun searchThatMatchesNothingSaysSo() {
        ServiceContainer.getInstance().getSnippetDBAdapter().add(SnippetDBModel("uptime", "uptime"))
        compose.onNodeWithText("Snippets").performClick()
        compose.waitUntil(20_000) { row(1, "uptime") != null }

        // The bar's first button after back is the search icon.
        val buttons = compose.onAllNodes(hasClickAction())
        val search = buttons.fetchSemanticsNodes().withIndex().filter { (_, node) ->
            node.boundsInRoot.top < 200f && node.config.getOrNull(SemanticsProperties.ContentDescription) == null
        }.minBy { it.value.boundsInRoot.left }.index
        buttons[search].performTouchInput { click() }
        "zzz".forEach { compose.onNode(hasSetTextAction()).performTextInput("$it") }

        compose.waitUntil(20_000) { shown("No results found") }
        assertFalse(shown("No snippets yet"))
    }
}
