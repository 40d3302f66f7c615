/*
 * Checks the default hosts picker that the snippet editor opens, outside the home screen. The
 * activity's content is replaced with the snippets navigation graph inside the app theme. The
 * picker route is then pushed on top of the graph's start route with a list of preselected host
 * ids. The tests tap a group and a host and read the result from the start entry's saved state.
 * They also check that unchoosing the only host disables "Set as default", and that a query with
 * no match empties the list. The database singletons are reset around each test.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.di.ServiceContainer
import app.theme.TermiusThemeKt
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.snippetsDestinations
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The snippet editor opens the default hosts picker with the snippet's hosts; a group row
 * opens its hosts, a tapped host is added to the choice, and "Set as default" goes back with the
 * chosen ids handed to the editor's entry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ChooseSnippetDefaultHostsTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Set only when the replaced content first composes; read after that to navigate and to
     * inspect the back stack.
     */
    private lateinit var navController: NavHostController

    /** Each test opens a fresh local database: the helper is kept per process otherwise. */
    @Before
    @After
    fun freshDatabase() {
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    /**
     * The snippets graph as the vaults tab registers it, in the program's theme, in place of the
     * home screen; its picker opened as the editor opens it (the editor waits in src/pending).
     */
    private fun openPicker(initialHostIds: List<Long>) {
        // Creates the nav controller during composition, so the field is assigned only once
        // setContent has composed.
        val content: @Composable () -> Unit = {
            navController = rememberNavController()
            NavHost(navController, startDestination = SnippetsNavGraphRoute.SnippetsRoute) {
                snippetsDestinations(navController)
            }
        }
        compose.runOnUiThread {
            compose.activity.setContent {
                // TermiusTheme is called with the composer passed explicitly, so the composable
                // lambda is cast to the Function2<Composer, Int, Unit> form that the call takes.
                @Suppress("UNCHECKED_CAST")
                TermiusThemeKt.TermiusTheme(false, content as Function2<Composer, Int, Unit>, currentComposer, 0, 1)
            }
        }
        // The navigate below needs navController, which exists only after this first composition.
        compose.waitForIdle()
        compose.runOnUiThread {
            // The picker is pushed above SnippetsRoute, so leaving it pops back to that entry,
            // which stands for the editor.
            navController.navigate(
                SnippetsNavGraphRoute.SelectDefaultSnippetHostsRoute(VaultKeyId.personalVaultKeyId, initialHostIds)
            )
        }
    }

    private fun waitForRow(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun pickedHostsGoBackToTheEditor() {
        val db = ServiceContainer.getInstance()
        // Returned ids are kept to compare with what the picker hands back.
        val webId = db.hostDBAdapter.add(HostDBModel().apply { title = "web"; address = "10.0.0.1" })
        val prodId = db.groupDBAdapter.add(GroupDBModel("prod"))
        val dbId = db.hostDBAdapter.add(HostDBModel().apply { title = "db"; address = "10.0.0.2"; groupId = prodId })

        // "web" starts out chosen, as if the snippet already had it.
        openPicker(listOf(webId))
        waitForRow("prod")
        compose.onNodeWithText("Default hosts").assertExists()
        compose.onNodeWithText("prod").performClick()
        waitForRow("db")
        compose.onNodeWithText("db").performClick()
        // The matcher also needs a click action, so the "Set as default" control is tapped and not
        // some other node carrying the same text.
        compose.onNode(hasText("Set as default") and hasClickAction()).performClick()
        // Lets the pop back and the saved-state write finish before the back stack is read.
        compose.waitForIdle()

        val editorEntry = navController.currentBackStackEntry!!
        assertTrue(editorEntry.destination.hasRoute(SnippetsNavGraphRoute.SnippetsRoute::class))
        // The order is checked too: the preselected id comes first, then the host tapped inside
        // the group, for example [webId, dbId].
        assertEquals(listOf(webId, dbId), editorEntry.savedStateHandle.get<List<Long>>("selected_default_hosts_ids"))
    }

    @Test
    fun noHostChosenLeavesNothingToSet() {
        val db = ServiceContainer.getInstance()
        val webId = db.hostDBAdapter.add(HostDBModel().apply { title = "web"; address = "10.0.0.1" })

        // With "web" as the only chosen host, one tap leaves the choice empty.
        openPicker(listOf(webId))
        waitForRow("web")
        // Tapping the one chosen host takes it out of the choice: the button turns off.
        compose.onNodeWithText("web").performClick()
        compose.waitForIdle()
        compose.onNode(hasText("Set as default") and hasClickAction()).assertIsNotEnabled()
    }

    @Test
    fun searchWithoutMatchShowsNoResults() {
        val db = ServiceContainer.getInstance()
        db.hostDBAdapter.add(HostDBModel().apply { title = "web"; address = "10.0.0.1" })

        openPicker(emptyList())
        waitForRow("web")
        // Picks up the picker's view model from its back-stack entry, which is the current one
        // while the picker shows.
        val model = ViewModelProvider(navController.currentBackStackEntry!!)[ComposeDefaultSnippetHostsSelectViewModel::class.java]
        // The query goes straight into the model, skipping the search field; "zzz" matches neither
        // the host's title nor its address.
        compose.runOnUiThread { model.updateSearchQuery(TextFieldValue("zzz")) }
        waitForRow("No results found")
        compose.onNodeWithText("web").assertDoesNotExist()
    }
}
