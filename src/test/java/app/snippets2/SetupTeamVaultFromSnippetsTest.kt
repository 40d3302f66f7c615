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
import androidx.compose.ui.test.performClick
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

/**
 * J55, set up a team vault: a selected snippet's "Move to vault" sheet ends in a "New vault" row,
 * which opens the team vault setup with that snippet to share; the setup goes from its onboarding
 * through the credentials mode to the entities to share, whose share makes the team on the cloud,
 * moves the chosen snippet into the team vault and shows the success screen. With shared
 * credentials the invite colleagues step comes before the entities; the team is made with the
 * addresses invited there, and the success screen tells how many.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SetupTeamVaultFromSnippetsTest {

    val compose = createAndroidComposeRule<MainActivity>()
    private val api = ApiServer()
    private val team = TeamServer(api)

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = freshDatabase()
        override fun after() {
            api.close()
            TermiusStorage.getInstance().setApiKey(null)
            freshDatabase()
        }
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

        val storage = TermiusStorage.getInstance()
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
        val account = api.createAccount("ann@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, "salt", "hmac"))
        ActivityScenario.launch<NavigationPopUpWhenLargeActivity>(started).use { scenario ->
            lateinit var setup: NavigationPopUpWhenLargeActivity
            scenario.onActivity { setup = it }
            compose.waitUntil(20_000) { compose.onAllNodesWithText("Launch team vault setup").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Launch team vault setup").performClick()
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); setup.findViewById<View>(R.id.personal_credentials) != null }
            compose.runOnUiThread {
                setup.findViewById<View>(R.id.personal_credentials)!!.performClick()
                setup.findViewById<View>(R.id.next_button)!!.performClick()
            }
            compose.waitUntil(20_000) { compose.onAllNodesWithText("uptime").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("uptime").performClick()
            compose.onNodeWithText("Move 1 items").performClick()

            compose.waitUntil(20_000) { compose.onAllNodesWithText("1 item has been moved to the team vault").fetchSemanticsNodes().isNotEmpty() }
            val host = setup.supportFragmentManager.findFragmentById(R.id.setup_team_vault_nav_host) as NavHostFragment
            assertTrue(host.childFragmentManager.primaryNavigationFragment is SetupTeamVaultSuccessScreen)
            assertEquals("" to emptyList<String>(), team.teamTrials[account.username])
            assertEquals(VaultKeyId.teamVaultKeyId(), snippets.getItemByLocalId(id).vaultKeyId)
            compose.onNodeWithText("Done").performClick()
            compose.waitUntil(20_000) { setup.isFinishing }
        }
    }

    @Test
    fun sharedCredentialsInviteAColleagueAndARefusedShareShowsTheErrorAndRetryMakesTheTeamWithTheInvite() {
        val intent = Intent(compose.activity, NavigationPopUpWhenLargeActivity::class.java)
            .putExtra("navigation_destination", SetupTeamCalteTo(Onboarding(emptyList(), "funnel")))
        ActivityScenario.launch<NavigationPopUpWhenLargeActivity>(intent).use { scenario ->
            lateinit var setup: NavigationPopUpWhenLargeActivity
            scenario.onActivity { setup = it }
            fun current() = (setup.supportFragmentManager.findFragmentById(R.id.setup_team_vault_nav_host) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment
            compose.waitUntil(20_000) { compose.onAllNodesWithText("Launch team vault setup").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Launch team vault setup").performClick()
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); setup.findViewById<View>(R.id.next_button) != null }
            // Next waits for a credentials mode.
            compose.runOnUiThread { setup.findViewById<View>(R.id.next_button)!!.performClick() }
            ShadowLooper.idleMainLooper()
            assertTrue(current() is SetupTeamVaultCredentialsModeScreen)
            compose.runOnUiThread {
                setup.findViewById<View>(R.id.shared_credentials)!!.performClick()
                setup.findViewById<View>(R.id.next_button)!!.performClick()
            }

            // Shared credentials: step 2 of 3 invites colleagues; an address that is no email stops it.
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); setup.findViewById<View>(R.id.send_invites_button) != null }
            val email = setup.findViewById<TextInputEditText>(R.id.team_member_email_input_field)!!
            assertEquals("Step 2 of 3", setup.findViewById<TextView>(R.id.setup_step_info)!!.text.toString())
            compose.runOnUiThread { email.setText("bob"); setup.findViewById<View>(R.id.send_invites_button)!!.performClick() }
            ShadowLooper.idleMainLooper()
            assertTrue(current() is SetupTeamVaultInviteColleaguesScreen)
            assertTrue(setup.findViewById<TextInputLayout>(R.id.team_member_email_input_layout)!!.error != null)
            compose.runOnUiThread { email.setText("bob@example.com"); setup.findViewById<View>(R.id.send_invites_button)!!.performClick() }
            compose.waitUntil(20_000) { compose.onAllNodesWithText("Step 3 of 3").fetchSemanticsNodes().isNotEmpty() }

            // Signed out, the cloud makes no team: the internal error screen; signed in, Retry makes it.
            compose.onNodeWithText("Continue").performClick()
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); setup.findViewById<View>(R.id.retry_button) != null }
            TermiusStorage.getInstance().preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
            val account = api.createAccount("ann@example.com")
            TermiusStorage.getInstance().setApiKey(ApiKey(account.username, account.token, "salt", "hmac"))
            compose.runOnUiThread { setup.findViewById<View>(R.id.retry_button)!!.performClick() }
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); current() is SetupTeamVaultSuccessScreen }
            assertEquals("" to listOf("bob@example.com"), team.teamTrials[account.username])
            compose.waitUntil(20_000) { compose.onAllNodesWithText("1 person has been invited to join your team vault").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
