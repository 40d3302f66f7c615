package app.snippets2

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The snippets list's selection (the first commit's `SnippetsFragment`): a long press selects a
 * snippet and the top bar offers the selection's actions; Duplicate stores a copy, and Delete on two
 * selected snippets asks once and removes both.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ManageSelectedSnippetsTest {

    val compose = createAndroidComposeRule<MainActivity>()

    /** Each test opens a fresh local database before its screen starts: the helper is kept per process otherwise. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = freshDatabase()
        override fun after() = freshDatabase()
    }).around(compose)

    private fun freshDatabase() {
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    private fun list(): RecyclerView? = find(compose.activity.window.decorView)

    private fun find(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    private fun headers(): List<String> = list()?.let { rows ->
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.header_text)!!.text.toString() }
    }.orEmpty()

    private fun waitForRows(rows: List<String>) = compose.waitUntil(20_000) { headers() == rows }

    /** The selection's bar shows Edit and puts the other actions under More. */
    private fun action(name: String) {
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("More").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("More").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(name).performClick()
    }

    private fun stored(): List<String> =
        ServiceContainer.getInstance().getSnippetDBAdapter().getItemListWhichNotDeleted().map { it.title }.sorted()

    @Test
    fun selectedSnippetIsDuplicatedThenTwoAreDeleted() {
        val snippets = ServiceContainer.getInstance().getSnippetDBAdapter()
        snippets.add(SnippetDBModel("df", "df -h"))
        snippets.add(SnippetDBModel("uptime", "uptime"))

        compose.onNodeWithText("Snippets").performClick()
        waitForRows(listOf("Snippets", "df", "uptime"))

        compose.runOnUiThread { list()!!.getChildAt(2).performLongClick() }
        action("Duplicate")
        waitForRows(listOf("Snippets", "df", "uptime", "uptime"))
        assertEquals(listOf("df", "uptime", "uptime"), stored())

        // Two selected rows: a long press starts the selection, a tap adds to it.
        compose.runOnUiThread { list()!!.getChildAt(1).performLongClick() }
        action("Remove")
        compose.runOnUiThread { list()!!.getChildAt(3).performClick() }
        compose.waitForIdle()
        action("Remove")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        compose.runOnUiThread { dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        waitForRows(listOf("Snippets", "uptime"))
        assertEquals(listOf("uptime"), stored())
    }
}
