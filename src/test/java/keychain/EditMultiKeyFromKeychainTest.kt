/*
 * Drives the keychain screen under Robolectric to open a team multi-key that each test writes
 * straight into the database, then checks the editor that opens for the team's plan. openMultiKey
 * sets the team name and plan, adds the row, opens the Keychain tab and taps the row. It returns
 * the key's local id, so a test can read the stored username back. The rule chain wraps compose,
 * so the cleanup runs after the activity is gone. The third test points the sync client at the
 * local ApiServer and fills TeamServer's member and device lists for the signed-in account.
 */
package keychain

import android.content.ClipboardManager
import android.os.Looper
import apiserver.ApiServer
import apiserver.TeamServer
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.MultiKeyDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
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
 * A team's multi-key: its keychain row opens the multi-key editor, whose username, on a plan
 * that edits shared vaults, is saved from the top bar and the editor closes to the list; on the
 * free plan the username is only shown; signed in, the editor lists the team's devices with their
 * public keys (from the cloud) and copies the generated ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class EditMultiKeyFromKeychainTest {

    /**
     * The inner rule of the chain below, so the outer cleanup's after runs only once this activity
     * has finished.
     */
    val compose = createAndroidComposeRule<MainActivity>()
    private val api = ApiServer()
    private val team = TeamServer(api)

    /** The database is closed, and the team and plan cleared, once the activity is gone. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // Undoes the process-wide state a test leaves behind: the server, the stored key, team and
        // plan, and the SQLiteHelper singleton, which is closed and nulled through reflection so
        // the next test opens a new one.
        override fun after() {
            api.close()
            TermiusStorage.getInstance().setApiKey(null)
            TermiusStorage.getInstance().setTeamName(null)
            // The plan goes back to "Free" rather than null, the plan the second test relies on.
            TermiusStorage.getInstance().setPlanType("Free")
            val field = SQLiteHelper::class.java.getDeclaredField("instance")
            field.isAccessible = true
            (field.get(null) as SQLiteHelper?)?.close()
            field.set(null, null)
            ServiceContainer.reset()
        }
    }).around(compose)

    /**
     * Depth-first and parent before children; returns the first view that matches, or null when
     * none in the tree does.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    private fun root(): View = compose.activity.window.decorView

    /**
     * Each poll first idles the Robolectric main looper, so work posted to the main thread runs
     * before the condition is checked again; it gives up after 20 seconds.
     */
    private fun until(condition: () -> Boolean) =
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /** The keychain list's row that shows [text]. */
    private fun row(text: String): View? {
        // Climbs from the matching text to the child of the RecyclerView, the list item that takes
        // the click; the text must sit inside a RecyclerView.
        var view = find(root()) { it is TextView && it.text.toString() == text } ?: return null
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    private fun username(): EditText? = root().findViewById(R.id.username_input_field)

    /**
     * Storage must hold the team and plan before Keychain is opened, since the list's row title
     * ("Multikey acme") is built from the team name.
     */
    private fun openMultiKey(planType: String): Long {
        TermiusStorage.getInstance().setTeamName("acme").setPlanType(planType)
        val id = ServiceContainer.getInstance().multiKeyDBAdapter.add(MultiKeyDBModel("acme", "deploy"))
        compose.onNodeWithText("Keychain").performClick()
        until { row("Multikey acme") != null }
        compose.runOnUiThread { row("Multikey acme")!!.performClick() }
        // Either field group counts as opened, because the plan decides whether the editor or the
        // viewer is shown.
        until { find(root()) { it.id == R.id.username_editor_fields || it.id == R.id.username_viewer_fields } != null }
        return id
    }

    @Test
    fun editMultiKeyUsername() {
        val id = openMultiKey("Team")
        until { username()?.text?.toString() == "deploy" }
        // The edit runs on the UI thread, where views may be changed.
        compose.runOnUiThread { username()!!.setText("ops") }
        // The check button, the top bar's one button without a description.
        val save = hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)
        compose.onNode(save).performSemanticsAction(SemanticsActions.OnClick)

        // Waits for the database write first, then for the editor to close (username() null) with
        // the list back.
        until { ServiceContainer.getInstance().multiKeyDBAdapter.getItemByLocalId(id).username == "ops" }
        until { row("Multikey acme") != null && username() == null }
    }

    @Test
    fun freePlanOnlyShowsTheUsername() {
        openMultiKey("Free")
        until { root().findViewById<TextView>(R.id.username_viewer_value)?.text?.toString() == "deploy" }
        // On the free plan the editor fields stay in the layout but are GONE, so the non-null
        // assertion holds.
        assertEquals(View.GONE, root().findViewById<View>(R.id.username_editor_fields)!!.visibility)
    }

    @Test
    fun listsTheTeamsDevicesAndCopiesTheirKeys() {
        val storage = TermiusStorage.getInstance()
        // commit writes synchronously, so the local base URL is stored before the app builds its
        // REST client.
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
        val account = api.createAccount("ann@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, "salt", "hmac"))
        // Only device 10, owned by member 1, carries a public key; member 2's laptop has none.
        team.members[account.username] = listOf(Triple(1L, "ann@example.com", "Ann"), Triple(2L, "bob@example.com", "Bob"))
        team.teamDevices[account.username] = listOf(
            TeamServer.TeamDevice(10, 1, "phone", "15", "ssh-ed25519 AAAAann", "2026-03-05T10:00:00Z"),
            TeamServer.TeamDevice(20, 2, "laptop", "14"),
        )

        openMultiKey("Team")
        // The fetched keys hide the progress and fill the list: a header, each user's rows, a footer.
        until { root().findViewById<View>(R.id.fetching_keys_indicator)?.visibility == View.GONE }
        // 13 is the whole list's item count, header and footer included, not the number of
        // devices.
        assertEquals(13, root().findViewById<RecyclerView>(R.id.keys_recycler)!!.adapter!!.itemCount)

        val copy = { root().findViewById<View>(R.id.copy_exporting_public_keys)!! }
        // The copy button has no listener until the keys are loaded, so clicking earlier would do
        // nothing.
        until { copy().hasOnClickListeners() }
        compose.runOnUiThread { copy().performClick() }
        val clipboard = compose.activity.getSystemService(ClipboardManager::class.java)!!
        // The clip must equal exactly the one public key the team server returned.
        until { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == "ssh-ed25519 AAAAann" }
    }
}
