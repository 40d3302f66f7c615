package app.snippets2

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The vaults dashboard's snippets row opens the snippets screen, which lists the packages
 * (with their snippet counts) and the snippets that have no package, a script's variables marked; a package row opens its
 * snippets, and back returns to the root.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ListSnippetsAndPackagesTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** Each test opens a fresh local database: the helper is kept per process otherwise. */
    @Before
    @After
    fun freshDatabase() {
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    private fun list(): RecyclerView = find(compose.activity.window.decorView)!!

    private fun find(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    private fun text(row: Int, id: Int) = list().getChildAt(row).findViewById<TextView>(id)!!.text.toString()

    /** The header line of each row, after the rows read off the main thread have come. */
    private fun rows(first: String): List<String> {
        compose.waitUntil(20_000) {
            find(compose.activity.window.decorView).let { it != null && it.childCount > 0 && text(0, R.id.header_text) == first }
        }
        return (0 until list().childCount).map { text(it, R.id.header_text) }
    }

    @Test
    fun snippetsRowListsPackagesAndSnippetsThenOpensAPackage() {
        val container = ServiceContainer.getInstance()
        val deploy = container.getSnippetPackageDBAdapter().add(SnippetPackageDBModel("Deploy", false, VaultKeyId.personalVaultKeyId))
        listOf("restart nginx", "tail logs").forEach { title ->
            container.getSnippetDBAdapter().add(SnippetDBModel(title, "echo $title").apply { packageId = deploy })
        }
        container.getSnippetDBAdapter().add(SnippetDBModel("uptime", "uptime"))
        container.getSnippetDBAdapter().add(SnippetDBModel("list", "ls <dir>").apply {
            scriptStructure = """[{"type":"TEXT","content":"ls "},{"type":"VARIABLE","content":"dir"}]"""
        })

        compose.onNodeWithText("Snippets").performClick()
        assertEquals(listOf("Packages", "Deploy", "Snippets", "list", "uptime"), rows("Packages"))
        assertEquals("2 snippets", text(1, R.id.footer_text))
        // A variable of the script shows padded (on a rounded background) in the row's second line.
        assertEquals("ls \u00a0\u00a0dir\u00a0\u00a0", text(3, R.id.footer_text))

        compose.runOnUiThread { list().getChildAt(1).performClick() }
        assertEquals(listOf("Snippets", "restart nginx", "tail logs"), rows("Snippets"))
        compose.onNodeWithText("Deploy").assertExists()

        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        assertEquals(listOf("Packages", "Deploy", "Snippets", "list", "uptime"), rows("Packages"))
    }

    /** The top bar's search icon opens the search field; the typed text narrows the rows, and back closes it. */
    @Test
    fun topBarSearchNarrowsTheRows() {
        val container = ServiceContainer.getInstance()
        container.getSnippetPackageDBAdapter().add(SnippetPackageDBModel("Deploy", false, VaultKeyId.personalVaultKeyId))
        container.getSnippetDBAdapter().add(SnippetDBModel("df", "df -h"))
        container.getSnippetDBAdapter().add(SnippetDBModel("uptime", "uptime"))

        compose.onNodeWithText("Snippets").performClick()
        assertEquals(listOf("Packages", "Deploy", "Snippets", "df", "uptime"), rows("Packages"))
        // The bar's first button after back is the search icon.
        val buttons = compose.onAllNodes(hasClickAction())
        val search = buttons.fetchSemanticsNodes().withIndex().filter { (_, node) ->
            node.boundsInRoot.top < 200f && node.config.getOrNull(SemanticsProperties.ContentDescription) == null
        }.minBy { it.value.boundsInRoot.left }.index
        buttons[search].performClick()
        compose.onNode(hasSetTextAction()).performTextInput("-h")
        assertEquals(listOf("Snippets", "df"), rows("Snippets"))

        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        assertEquals(listOf("Packages", "Deploy", "Snippets", "df", "uptime"), rows("Packages"))
    }

    /** The typed text is coloured where it stands in the rows that the search keeps. */
    @Test
    fun topBarSearchColoursTheMatchInTheRows() {
        ServiceContainer.getInstance().getSnippetDBAdapter().add(SnippetDBModel("uptime", "uptime -p"))

        compose.onNodeWithText("Snippets").performClick()
        assertEquals(listOf("Snippets", "uptime"), rows("Snippets"))
        val buttons = compose.onAllNodes(hasClickAction())
        val search = buttons.fetchSemanticsNodes().withIndex().filter { (_, node) ->
            node.boundsInRoot.top < 200f && node.config.getOrNull(SemanticsProperties.ContentDescription) == null
        }.minBy { it.value.boundsInRoot.left }.index
        buttons[search].performClick()
        "time".forEach { compose.onNode(hasSetTextAction()).performTextInput(it.toString()) }
        compose.waitUntil(20_000) {
            val title = list().getChildAt(1)?.findViewById<TextView>(R.id.header_text)?.text as? Spanned
            title?.getSpans(0, title.length, ForegroundColorSpan::class.java)?.map { title.getSpanStart(it) to title.getSpanEnd(it) } == listOf(2 to 6)
        }
    }
}
