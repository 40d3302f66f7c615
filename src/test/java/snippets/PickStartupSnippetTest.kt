package snippets

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.widget.EditText
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceContainer
import app.theme.TermiusThemeKt
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.snippetsDestinations
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The snippet picker the host and group editors open for a host's startup snippet
 * (`SelectSnippetRoute`, registered in `snippetsDestinations`): the first commit's
 * `ComposeSnippetSelectScreen` hosts its list fragment `SnippetsPickerFragment`, which lists the editor's
 * vault's packages and snippets (another vault's are left out); a package opens its snippets and a
 * tapped snippet goes back to the editor with its id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class PickStartupSnippetTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private lateinit var navController: NavHostController

    /** Each test opens a fresh local database: the helper is kept per process otherwise. */
    @Before
    @After
    fun freshDatabase() {
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    /** The snippets graph as the vaults tab registers it, its picker opened as the editors open it. */
    private fun openPicker(vaultKeyId: VaultKeyId) {
        val content: @Composable () -> Unit = {
            navController = rememberNavController()
            NavHost(navController, startDestination = SnippetsNavGraphRoute.SnippetsRoute) {
                snippetsDestinations(navController)
            }
        }
        compose.runOnUiThread {
            compose.activity.setContent {
                @Suppress("UNCHECKED_CAST")
                TermiusThemeKt.TermiusTheme(false, content as Function2<Composer, Int, Unit>, currentComposer, 0, 1)
            }
        }
        compose.waitForIdle()
        compose.runOnUiThread { navController.navigate(SnippetsNavGraphRoute.SelectSnippetRoute(vaultKeyId, false)) }
    }

    /** The picker fragment's list (the snippets screen below it has a list of its own). */
    private fun list(): RecyclerView? = find(compose.activity.window.decorView)

    private fun find(view: View): RecyclerView? = (view as? RecyclerView)?.takeIf { it.id == R.id.recycler_view }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    private fun headers(): List<String> = list()?.let { rows ->
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.header_text)!!.text.toString() }
    }.orEmpty()

    private fun waitForRows(rows: List<String>): List<String> {
        compose.waitUntil(20_000) { headers() == rows }
        return headers()
    }

    @Test
    fun tappedSnippetGoesBackToTheEditor() {
        val container = ServiceContainer.getInstance()
        val deploy = container.getSnippetPackageDBAdapter().add(SnippetPackageDBModel("Deploy", false, VaultKeyId.personalVaultKeyId))
        val restart = container.getSnippetDBAdapter().add(SnippetDBModel("restart nginx", "systemctl restart nginx").apply { packageId = deploy })
        container.getSnippetDBAdapter().add(SnippetDBModel("uptime", "uptime"))
        container.getSnippetDBAdapter().add(SnippetDBModel("team only", "id").apply { vaultKeyId = VaultKeyId.teamVaultKeyId() })

        openPicker(VaultKeyId.personalVaultKeyId)
        waitForRows(listOf("Packages", "Deploy", "Snippets", "uptime"))
        assertEquals(1, compose.onAllNodesWithText("Select snippet").fetchSemanticsNodes().size)

        compose.runOnUiThread { list()!!.getChildAt(1).performClick() }
        waitForRows(listOf("Snippets", "restart nginx"))
        compose.runOnUiThread { list()!!.getChildAt(1).performClick() }

        compose.waitUntil(20_000) { navController.currentBackStackEntry?.destination?.hasRoute(SnippetsNavGraphRoute.SnippetsRoute::class) == true }
        assertEquals(restart, navController.currentBackStackEntry!!.savedStateHandle.get<Long>("selected_snippet_id"))
    }
    /** The picker's search keeps the rows whose name, title or script holds the query; its sort orders them. */
    @Test
    fun searchNarrowsAndSortOrdersTheRows() {
        val container = ServiceContainer.getInstance()
        container.getSnippetPackageDBAdapter().add(SnippetPackageDBModel("Deploy", false, VaultKeyId.personalVaultKeyId))
        container.getSnippetDBAdapter().add(SnippetDBModel("df", "df -h"))
        container.getSnippetDBAdapter().add(SnippetDBModel("uptime", "uptime"))

        openPicker(VaultKeyId.personalVaultKeyId)
        waitForRows(listOf("Packages", "Deploy", "Snippets", "df", "uptime"))
        val model = ViewModelProvider(navController.currentBackStackEntry!!)[SnippetsScreenViewModel::class.java]
        compose.runOnUiThread { model.updateSearchQuery(TextFieldValue("-H")) }
        waitForRows(listOf("Snippets", "df"))
        compose.runOnUiThread {
            model.updateSearchQuery(TextFieldValue(""))
            model.updateSnippetsScreenSortingMode(TermiusSortType.ByNameDescending)
        }
        waitForRows(listOf("Packages", "Deploy", "Snippets", "uptime", "df"))
    }

    /**
     * The picker's add button opens the editor on a new snippet; its save stores the snippet and
     * hands it back through the picker to the editor below. Each step back runs on a frame, so the
     * wait lets the frames run (a bare `waitUntil` saw the row only after 20 s, or not at all).
     */
    @Test
    fun newSnippetFromThePickerIsSavedAndPicked() {
        openPicker(VaultKeyId.personalVaultKeyId)
        compose.onNodeWithContentDescription("New item").performClick()
        compose.onNodeWithText("New snippet").performClick()
        compose.waitUntil(20_000) { compose.activity.findViewById<EditText>(R.id.snippet_script_edit_text)?.isAttachedToWindow == true }
        compose.runOnUiThread {
            compose.activity.findViewById<EditText>(R.id.snippet_name_edit_text)!!.setText("uptime")
            compose.activity.findViewById<EditText>(R.id.snippet_script_edit_text)!!.setText("uptime")
        }
        compose.waitForIdle()
        compose.onAllNodes(hasClickAction() and hasContentDescription("Back").not()).onFirst().performClick()

        val start = System.currentTimeMillis()
        while (navController.currentBackStackEntry?.destination?.hasRoute(SnippetsNavGraphRoute.SnippetsRoute::class) != true) {
            check(System.currentTimeMillis() - start < 20_000) { "the picker did not go back to the editor" }
            compose.waitForIdle()
            Thread.sleep(50)
        }
        val saved = ServiceContainer.getInstance().getSnippetDBAdapter().getItemListWhichNotDeleted().single()
        assertEquals("uptime", saved.expression)
        assertEquals(saved.idInDatabase, navController.currentBackStackEntry!!.savedStateHandle.get<Long>("selected_snippet_id"))
    }
}
