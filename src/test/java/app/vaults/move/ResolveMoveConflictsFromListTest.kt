/*
 * A server route holds the first bulk sync POST that carries snippets, and two latches coordinate
 * it with the UI steps. Once the move is planned, the test captures the conflicts-screen intent
 * from the list activity and builds NavigationRouterActivity from it. It then taps Copy and checks
 * the rows before releasing the held request. After that it hands the screen's result back to the
 * list, waits until the moved rows are stored on the server under the team key, and runs one more
 * full sync to check they stay there.
 */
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
import apiserver.ApiServer
import app.connections.VaultRepository
import app.crypto2.signInToTeam
import app.crypto2.signOutOfTeam
import app.di.ServiceContainer
import app.hosts.model.VaultKeyDbModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet
import kotlinx.coroutines.runBlocking
import android.os.Looper
import com.server.auditor.ssh.client.synchronization.SyncIntentService
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity

/**
 * Resolving conflicts: two snippets moved together from the snippets list into the team
 * vault, each the startup snippet of an SSH config that stays behind; the one the move carries
 * along is a conflict, so the move opens the conflicts screen, which lists it; "Copy" settles it:
 * the other snippet and a copy of that one end in the team vault. The sync the list starts on planning the move is held
 * at the cloud until the move has run, so its answer comes after it: the moved rows stay moved, the
 * sync the screen's result starts sends them into the team vault, and they stay there after the next.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ResolveMoveConflictsFromListTest {

    /**
     * The server stays up for the whole test and is closed by the rule's after().
     */
    private val server = ApiServer()
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * As the outer rule, this runs fresh() before the activity is launched and its after() once
     * the activity is gone.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = fresh()
        override fun after() {
            signOutOfTeam()
            server.close()
            fresh()
        }
    }).around(compose)

    /**
     * Drops the cached database, container, interaction-repository and session-log singletons so
     * nothing from an earlier test is reused.
     */
    private fun fresh() {
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
        app.connections.HostInteractionRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.sessionlogs.resetSessionLogsDatabase()
    }

    /**
     * Depth-first search in child order that returns the first view of the given type passing the
     * test; a null root or no match gives null.
     */
    private fun <T : View> find(view: View?, type: Class<T>, test: (T) -> Boolean = { true }): T? = when {
        view == null -> null
        type.isInstance(view) && test(type.cast(view)!!) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type, test) }
        else -> null
    }

    /**
     * A list row is a direct child of a RecyclerView that contains a TextView with exactly this
     * text.
     */
    private fun row(root: View?, text: String): View? = find(root, View::class.java) { row ->
        row.parent is RecyclerView && find(row, TextView::class.java) { it.text.toString() == text } != null
    }

    @Test
    fun aMoveWhoseSnippetStaysInUseOpensTheConflictsScreenAndCopyingSettlesItInTheCloud() {
        val account = signInToTeam(server, 7L)
        // putArrived signals that the held request has reached the server, and release lets it go
        // on.
        val putArrived = CountDownLatch(1)
        val release = CountDownLatch(1)
        // Blocks only the first bulk POST whose snippet_set array is non-empty, for at most 30
        // seconds, and returns false for every call.
        server.routes.add { _, _, call, _, body ->
            if (call == "POST /v1/sync/bulk" && putArrived.count > 0 &&
                Json.parseToJsonElement(body).jsonObject["snippet_set"]?.jsonArray.orEmpty().isNotEmpty()
            ) {
                putArrived.countDown()
                release.await(30, TimeUnit.SECONDS)
            }
            false
        }
        val syncs = mutableListOf<Int>()
        // Records the result code of each full sync only, so later steps can count syncs and read
        // the last code.
        ServiceContainer.getInstance().syncServiceHelper.addListener { code, data ->
            if (data?.getString("bundle_action") == SyncIntentService.ACTION_FULL_SYNC) syncs += code
        }
        runBlocking {
            VaultRepository.createRepository().saveVault(VaultRepository.createPersonalVault())
            VaultRepository.createRepository().saveVault(VaultKeyDbModel(5, "Ops", 5, 7L, "Owner", true, true))
        }
        val db = ServiceContainer.getInstance()
        val snippets = db.snippetDBAdapter
        // Each snippet becomes the startup snippet of its own SSH config. add returns the
        // snippet's id, which the config references and which ids collects.
        val ids = listOf("uptime", "whoami").map { title ->
            snippets.add(SnippetDBModel(title, title)).also { id ->
                db.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { startupSnippetId = id })
            }
        }

        compose.onNodeWithText("Snippets").performClick()
        compose.waitUntil(20_000) { row(compose.activity.window.decorView, "whoami") != null }
        // The long click starts selection on "uptime", and the plain click then adds "whoami" to
        // it.
        compose.runOnUiThread { row(compose.activity.window.decorView, "uptime")!!.performLongClick() }
        compose.runOnUiThread { row(compose.activity.window.decorView, "whoami")!!.performClick() }
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("More").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("More").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Move to vault").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Move to vault").performClick()

        fun sheet() = compose.activity.supportFragmentManager.fragments.filterIsInstance<VaultSelectorBottomSheet>().firstOrNull()
        compose.waitUntil(20_000) {
            compose.runOnUiThread { find(sheet()?.view, RecyclerView::class.java)?.scrollToPosition(1) }
            row(sheet()?.view, "Ops") != null
        }
        compose.runOnUiThread { row(sheet()?.view, "Ops")!!.performClick() }

        // nextStartedActivityForResult removes each intent it returns, so the first match is kept
        // and any earlier, non-matching intents are dropped.
        var started: ShadowActivity.IntentForResult? = null
        compose.waitUntil(20_000) {
            compose.waitForIdle()
            started = started ?: shadowOf(compose.activity).nextStartedActivityForResult
                ?.takeIf { it.intent.action == "showOrdinaryConflictsScreen" }
            started != null
        }
        // Nothing moved while the conflict waits for the user's choice.
        ids.forEach { assertEquals(VaultKeyId.personalVaultKeyId, snippets.getItemByLocalId(it).vaultKeyId) }

        // The list's sync has sent the snippets as they were; its answer waits at the cloud.
        assertTrue(putArrived.await(30, TimeUnit.SECONDS))

        // Robolectric does not launch started activities, so the conflicts screen is built here
        // from the captured intent.
        val screen = Robolectric.buildActivity(NavigationRouterActivity::class.java, started!!.intent).setup().get()
        val listed = screen.findViewById<ViewGroup>(R.id.list_of_conflicts)
        assertTrue(find(listed, TextView::class.java) { it.text.toString() == "1 snippet" } != null)
        screen.findViewById<View>(R.id.copy_button)!!.performClick()
        assertTrue(screen.isFinishing)
        // This result code is handed back to the list activity below.
        assertEquals(1001, shadowOf(screen).resultCode)
        // The snippet the conflict names stays for its config and its copy goes; the other goes itself.
        val moved = snippets.getItemListWhichNotDeleted().filter { it.vaultKeyId == VaultKeyId(7L) }.map { it.idInDatabase }
        // One copy of "uptime" and the original "whoami" are in the team vault.
        assertEquals(listOf("uptime Copy", "whoami"), moved.map { snippets.getItemByLocalId(it).title }.sorted())
        // Exactly one moved id is an original row, whoami's; the other is the new copy.
        assertEquals(1, moved.count { it in ids })
        // Released only after the move has run, so the held sync's answer arrives after the rows
        // changed.
        release.countDown()
        // Delivers the screen's result to the list activity as if the screen had returned it.
        compose.runOnUiThread { shadowOf(compose.activity).receiveResult(started!!.intent, shadowOf(screen).resultCode, null) }

        // True when every moved row is synced (status 0), sits in vault 7, and its server object,
        // found by idOnServer, is encrypted with "7".
        fun inCloud() = synchronized(server) {
            moved.map { snippets.getItemByLocalId(it) }.all { row ->
                row.status == 0 && row.vaultKeyId == VaultKeyId(7L) &&
                    account.objects["snippet_set"]?.get(row.idOnServer)?.json?.get("encrypted_with")?.jsonPrimitive?.content == "7"
            }
        }
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); inCloud() }
        // Counts the syncs so far, so the wait below sees the extra full sync finish and its code
        // can be checked as 200.
        val done = syncs.size
        ServiceContainer.getInstance().syncServiceHelper.startFullSync()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); syncs.size > done }
        assertEquals(200, syncs.last())
        assertTrue(inCloud())
    }
}
