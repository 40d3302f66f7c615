/*
 * Drives the team vault setup against in-process API and team servers: snippets are stored in a
 * fresh local database, the setup activity is started either from the snippets screen or directly
 * by intent, and each step is advanced by clicking views or Compose nodes and waiting for the next
 * one to appear. The rule chain resets the database before the Compose rule launches MainActivity;
 * after the test it closes the API server, sets night mode back to off, clears the API key and
 * resets the database again. Results are checked against what the team server records per account
 * and against the snippets' vault key ids in the local database.
 */
package app.snippets2

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.appcompat.app.AppCompatDelegate
import android.app.Activity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import apiserver.ApiServer
import apiserver.TeamServer
import app.di.ServiceContainer
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ScreenDump
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.fragments.SetupTeamVaultCredentialsModeScreen
import com.server.auditor.ssh.client.fragments.SetupTeamVaultInviteColleaguesScreen
import com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamCalteTo
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity.SetupTeamCalteToStartDestination.Onboarding
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Set up a team vault: a selected snippet's "Move to vault" sheet ends in a "New vault" row,
 * which opens the team vault setup with that snippet to share; the setup goes from its onboarding
 * through the credentials mode to the entities to share, whose share makes the team on the cloud,
 * moves the chosen snippet into the team vault and shows the success screen. With shared
 * credentials the invite colleagues step comes before the entities; the team is made with the
 * addresses invited there, and the success screen tells how many. Step 3's Move button lies whole in
 * the 411x891 window, in Light and Dark, and a tap at its centre moves the ticked snippets
 * (target/setup-team-vault-entities-light.png, -dark.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class SetupTeamVaultFromSnippetsTest {

    /**
     * Not a rule by itself: it runs inside the chain below, so the database is reset before
     * MainActivity starts.
     */
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * The API server answers the app's cloud calls once its base URL is stored in preferences.
     */
    private val api = ApiServer()
    /**
     * The team server works on the same API server; its teamTrials, keyed by account username, are
     * read back to see which invites a team was made with.
     */
    private val team = TeamServer(api)

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = freshDatabase()
        // Undoes the global state the tests change: the Dark theme's night mode, the signed-in key
        // and the database.
        override fun after() {
            api.close()
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            TermiusStorage.getInstance().setApiKey(null)
            freshDatabase()
        }
    }).around(compose)

    private fun freshDatabase() {
        // SQLiteHelper keeps its instance in a static field; clearing it by reflection and
        // resetting the service container make the next lookup build a new helper.
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    /**
     * Depth-first search for the first view of the given type that passes test; a null root gives
     * null, so a sheet that does not exist yet needs no separate check.
     */
    private fun <T : View> find(view: View?, type: Class<T>, test: (T) -> Boolean = { true }): T? = when {
        view == null -> null
        type.isInstance(view) && test(type.cast(view)!!) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type, test) }
        else -> null
    }

    /** Taps step 3's Move button at its centre, as a user does, once it lies whole in [setup]'s window; saves the screen. */
    private fun tapMove(setup: Activity, label: String, picture: String) {
        val button = compose.onNodeWithText(label)
        // Bounds are in window pixels, the same units as the decor view's width and height checked
        // below.
        val bounds = button.fetchSemanticsNode().boundsInWindow
        // The picture is saved before the check, so a misplaced button still leaves a screenshot.
        ScreenDump.png(setup, File("target/$picture.png"))
        val window = setup.window.decorView
        assertTrue("$label at $bounds in ${window.width}x${window.height}",
            bounds.left >= 0 && bounds.top >= 0 && bounds.right <= window.width && bounds.bottom <= window.height)
        // performTouchInput sends a pointer tap at the node's centre instead of invoking its click
        // action directly.
        button.performTouchInput { click() }
    }

    @Test
    fun newVaultRowOpensTeamVaultSetupWithTheSelectedSnippets() {
        val snippets = ServiceContainer.getInstance().getSnippetDBAdapter()
        snippets.add(SnippetDBModel("uptime", "uptime"))
        snippets.add(SnippetDBModel("disk", "df -h"))
        // Local ids of both snippets, compared later with what the setup receives and with their
        // vault keys.
        val ids = snippets.getItemListWhichNotDeleted().map { it.idInDatabase }

        compose.onNodeWithText("Snippets").performClick()
        // Row 0 is the Snippets header, so more than one child means snippet rows are bound.
        compose.waitUntil(20_000) { (find(compose.activity.window.decorView, RecyclerView::class.java)?.childCount ?: 0) > 1 }
        compose.runOnUiThread {
            val list = find(compose.activity.window.decorView, RecyclerView::class.java)!!
            // A long press on the first snippet starts the selection; the tap on the second adds
            // it, so both are selected.
            list.getChildAt(1).performLongClick()
            list.getChildAt(2).performClick()
        }
        // The selection's bar keeps Move to vault under More; each wait lets the Compose node
        // appear before it is clicked.
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("More").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("More").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Move to vault").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Move to vault").performClick()

        // The new-vault row is the RecyclerView child that contains new_vault_label, not the label
        // itself; it is looked up again on each call because the sheet may not exist yet when the
        // wait begins.
        fun newVaultRow(): View? {
            val sheet = compose.activity.supportFragmentManager.fragments.filterIsInstance<VaultSelectorBottomSheet>().firstOrNull()
            return find(sheet?.view, View::class.java) { it.findViewById<View>(R.id.new_vault_label) != null && it.id != R.id.new_vault_label && it.parent is RecyclerView }
        }
        compose.waitUntil(20_000) { newVaultRow() != null }
        compose.runOnUiThread { newVaultRow()!!.performClick() }
        compose.waitForIdle()

        // The row starts another activity; the shadow records the intent without launching it.
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(NavigationPopUpWhenLargeActivity::class.java.name, started.component!!.className)
        // The Onboarding start carries the selected snippets as typed identifiers, compared as
        // sets so their order does not matter.
        val onboarding = (started.getParcelableExtra<SetupTeamCalteTo>("navigation_destination"))!!.startDestination as Onboarding
        assertEquals(ids.map { TypedEntityIdentifier(it, SnippetDBModel::class.java) }.toSet(), onboarding.teamVaultItems.toSet())

        val storage = TermiusStorage.getInstance()
        // Points the sync client at the local API server and signs in a new account, so the
        // setup's cloud calls reach it.
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
        val account = api.createAccount("ann@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, "salt", "hmac"))
        // The recorded intent is launched by hand, so the setup opens with the same destination
        // and items.
        ActivityScenario.launch<NavigationPopUpWhenLargeActivity>(started).use { scenario ->
            lateinit var setup: NavigationPopUpWhenLargeActivity
            // The activity is kept for the view lookups that follow.
            scenario.onActivity { setup = it }
            compose.waitUntil(20_000) { compose.onAllNodesWithText("Launch team vault setup").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Launch team vault setup").performClick()
            // Idling the main looper inside the wait runs the posted navigation work until the
            // credentials view exists.
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); setup.findViewById<View>(R.id.personal_credentials) != null }
            compose.runOnUiThread {
                // Personal credentials skip the invite step, so Next leads to the entities.
                setup.findViewById<View>(R.id.personal_credentials)!!.performClick()
                setup.findViewById<View>(R.id.next_button)!!.performClick()
            }
            compose.waitUntil(20_000) { compose.onAllNodesWithText("uptime").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("uptime").performClick()
            compose.onNodeWithText("disk").performClick()
            // The label counts the ticked snippets, so the tap only finds the button when both are
            // ticked.
            tapMove(setup, "Move 2 items", "setup-team-vault-entities-light")

            compose.waitUntil(20_000) { compose.onAllNodesWithText("2 items have been moved to the team vault").fetchSemanticsNodes().isNotEmpty() }
            // The nav host's primary navigation fragment is the screen currently shown.
            val host = setup.supportFragmentManager.findFragmentById(R.id.setup_team_vault_nav_host) as NavHostFragment
            assertTrue(host.childFragmentManager.primaryNavigationFragment is SetupTeamVaultSuccessScreen)
            // The pair recorded for the account holds an empty string and no invited addresses,
            // since this path has no invite step.
            assertEquals("" to emptyList<String>(), team.teamTrials[account.username])
            // Every moved snippet now has the team vault key id in the local database.
            ids.forEach { assertEquals(VaultKeyId.teamVaultKeyId(), snippets.getItemByLocalId(it).vaultKeyId) }
            compose.onNodeWithText("Done").performClick()
            // Done finishes the setup activity.
            compose.waitUntil(20_000) { setup.isFinishing }
        }
    }

    @Test
    fun sharedCredentialsInviteAColleagueAndARefusedShareShowsTheErrorAndRetryMakesTheTeamWithTheInvite() {
        val snippets = ServiceContainer.getInstance().getSnippetDBAdapter()
        (1..14).forEach { snippets.add(SnippetDBModel("snippet $it", "echo $it")) }
        // The stored Dark theme is why the after hook sets night mode back to off.
        TermiusStorage.getInstance().setTheme("Dark")
        // Starts the setup directly with no preselected items, so the snippets are ticked on step
        // 3.
        val intent = Intent(compose.activity, NavigationPopUpWhenLargeActivity::class.java)
            .putExtra("navigation_destination", SetupTeamCalteTo(Onboarding(emptyList(), "funnel")))
        ActivityScenario.launch<NavigationPopUpWhenLargeActivity>(intent).use { scenario ->
            lateinit var setup: NavigationPopUpWhenLargeActivity
            scenario.onActivity { setup = it }
            // The setup screen now shown, read from the nav host's child fragment manager.
            fun current() = (setup.supportFragmentManager.findFragmentById(R.id.setup_team_vault_nav_host) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment
            compose.waitUntil(20_000) { compose.onAllNodesWithText("Launch team vault setup").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Launch team vault setup").performClick()
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); setup.findViewById<View>(R.id.next_button) != null }
            // Next waits for a credentials mode.
            compose.runOnUiThread { setup.findViewById<View>(R.id.next_button)!!.performClick() }
            ShadowLooper.idleMainLooper()
            // With no mode chosen, Next leaves the credentials mode screen in place.
            assertTrue(current() is SetupTeamVaultCredentialsModeScreen)
            compose.runOnUiThread {
                setup.findViewById<View>(R.id.shared_credentials)!!.performClick()
                setup.findViewById<View>(R.id.next_button)!!.performClick()
            }

            // Shared credentials: step 2 of 3 invites colleagues; an address that is no email stops it.
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); setup.findViewById<View>(R.id.send_invites_button) != null }
            val email = setup.findViewById<TextInputEditText>(R.id.team_member_email_input_field)!!
            assertEquals("Step 2 of 3", setup.findViewById<TextView>(R.id.setup_step_info)!!.text.toString())
            // An entry without a domain keeps the invite screen and puts an error on the input
            // layout.
            compose.runOnUiThread { email.setText("bob"); setup.findViewById<View>(R.id.send_invites_button)!!.performClick() }
            ShadowLooper.idleMainLooper()
            assertTrue(current() is SetupTeamVaultInviteColleaguesScreen)
            assertTrue(setup.findViewById<TextInputLayout>(R.id.team_member_email_input_layout)!!.error != null)
            // A well-formed address lets the setup move on to step 3.
            compose.runOnUiThread { email.setText("bob@example.com"); setup.findViewById<View>(R.id.send_invites_button)!!.performClick() }
            compose.waitUntil(20_000) { compose.onAllNodesWithText("Step 3 of 3").fetchSemanticsNodes().isNotEmpty() }

            // 14 snippets: the list scrolls to the last while the Move button stays whole in the window.
            compose.waitUntil(20_000) { compose.onAllNodesWithText("snippet 1").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("snippet 1").performClick()
            // Scrolls the list that holds the first snippet until the fourteenth is shown, then
            // ticks it.
            compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("snippet 1"))).performScrollToNode(hasText("snippet 14"))
            compose.onNodeWithText("snippet 14").performClick()

            // Signed out, the cloud makes no team: the internal error screen; signed in, Retry makes it.
            tapMove(setup, "Move 2 items", "setup-team-vault-entities-dark")
            // No account is signed in yet, so the move fails and the error screen's retry button
            // appears.
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); setup.findViewById<View>(R.id.retry_button) != null }
            // Signing in only now, then Retry, repeats the share with the invite kept from step 2.
            TermiusStorage.getInstance().preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
            val account = api.createAccount("ann@example.com")
            TermiusStorage.getInstance().setApiKey(ApiKey(account.username, account.token, "salt", "hmac"))
            compose.runOnUiThread { setup.findViewById<View>(R.id.retry_button)!!.performClick() }
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); current() is SetupTeamVaultSuccessScreen }
            // The team was made with the single address invited on step 2.
            assertEquals("" to listOf("bob@example.com"), team.teamTrials[account.username])
            compose.waitUntil(20_000) { compose.onAllNodesWithText("1 person has been invited to join your team vault").fetchSemanticsNodes().isNotEmpty() }
            // Only the two ticked snippets moved; the other twelve keep their vault key.
            assertEquals(listOf("snippet 1", "snippet 14"), snippets.getItemListWhichNotDeleted()
                .filter { it.vaultKeyId == VaultKeyId.teamVaultKeyId() }.map { it.title }.sorted())
        }
    }
}
