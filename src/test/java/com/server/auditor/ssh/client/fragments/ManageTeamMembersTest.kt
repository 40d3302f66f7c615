/*
 * Drives the invite flow against in-process API and team servers. Before each test, signIn points
 * the app at the API server, signs an account in and sets the logs promotion banner; signOut
 * undoes each step and closes the server. The test stores one uploaded session log, so the
 * promotions show on the logs screen. It taps invite members and takes the intent that started
 * NavigationPopUpWhenLargeActivity from the main activity's shadow. It then relaunches that intent
 * in a second scenario, which fills, sends and re-sends the invitations and then opens the
 * presence list.
 */
package com.server.auditor.ssh.client.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import apiserver.ApiServer
import apiserver.TeamServer
import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.hosts.model.LastConnectionDbModel
import app.sessionlogs.SessionLogInserter
import app.sessionlogs.SessionLogsStorageRepository
import app.sessionlogs.SessionLogsUploader
import app.sessionlogs.resetSessionLogsDatabase
import com.google.android.material.textfield.TextInputEditText
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsPromoBannerRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Manage team members: the session logs' invite members promotion opens the team presence
 * flow at invite colleagues; the filled addresses are invited into the team as members, and one
 * the cloud refuses stays with the reason until it is sent again alone. Invites sent's Done shows
 * the team presence screen: the team's members, then the invitations not accepted yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ManageTeamMembersTest {

    /**
     * The rule launches no activity; both activities come from ActivityScenario, and the rule only
     * finds and taps Compose nodes in whichever one is showing.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The team server is built on this API server, so both go away when signOut closes the API
     * server.
     */
    private val api = ApiServer()
    private val team = TeamServer(api)
    /**
     * A process-wide storage instance, so anything signIn writes into it has to be cleared again
     * in signOut.
     */
    private val storage = TermiusStorage.getInstance()

    @Before
    fun signIn() {
        // Reset here and again in signOut, so each test starts and ends with the same session-logs
        // database state.
        resetSessionLogsDatabase()
        // commit() writes synchronously, so the base URL is stored before any activity or client
        // reads it.
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
        val account = api.createAccount("ann@example.com")
        // Storing the account's token as the API key is what signs the app in; the salt and hmac
        // values are literal strings here.
        storage.setApiKey(ApiKey(account.username, account.token, "salt", "hmac"))
        SessionLogsPromoBannerRepository().setBannerType(SessionLogsPromoBannerRepository.SessionLogsPromoBannerType.ENABLE_SHARING)
    }

    @After
    fun signOut() {
        // Teardown runs in the reverse order of signIn: banner, API key, server, then database.
        SessionLogsPromoBannerRepository().setBannerType(null)
        storage.setApiKey(null)
        api.close()
        resetSessionLogsDatabase()
    }

    /**
     * Collects views of the given type in depth-first pre-order, the root included. In the invite
     * form the first address field comes before the one added below it, so index 1 is the second
     * field.
     */
    private fun <T : View> all(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it), type) } } ?: emptyList())

    /**
     * Checks the condition before idling, so a condition that already holds returns at once.
     * Otherwise it idles the main looper and sleeps 50 ms per round, and fails with "timed out"
     * once 20 s have passed.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    @Test
    fun invitesFromTheLogsPromotionAndListsMembersAndPendingInvitations() {
        // Members are keyed by the inviting account's email; the one existing member is the first
        // row expected in the presence list. The refused address is the one the first send must
        // leave in the form.
        team.members["ann@example.com"] = listOf(Triple(7L, "bob@example.com", "Bob Stone"))
        team.refusedInvitations += "joe@example.com"
        val context = RuntimeEnvironment.getApplication()
        // The promotions show above the logs table: one log is kept.
        val connection = LastConnectionDbModel(
            title = "staging", username = "root", host = "127.0.0.1", connectionType = "ssh", errorMessage = null,
            startupSnippetExpression = null, colorScheme = null, charset = null, localShellPath = null,
            localShellArgc = null, hostOs = null, moshServerCommand = null, deviceId = null, proxyType = null,
            proxyHost = null, proxyPort = null, proxyUsername = null, proxyPassword = null, envVariables = null,
            _encryptedWith = null, hostLocalId = 1, createdAt = "2026-12-14", updatedAt = null, timestamp = null,
            actorId = null, customTags = emptyList(), protocol = null, sessionLogFilename = "staging",
            sessionLogFileSecretKey = null, sessionLogFileStatus = SessionLogFileStatus.UPLOADED,
        )
        // The connection is inserted first and its returned id is copied into the model, so the
        // session log is tied to that stored row; runBlocking finishes both inserts before the
        // activity launches.
        runBlocking {
            val id = LastConnectionRepository.getInstance().insertConnection(connection)
            SessionLogInserter(SessionLogRepository.getInstance(), SessionLogsUploader(
                storage, LastConnectionRepository.getInstance(), SessionLogRepository.getInstance(), SessionLogsStorageRepository(),
            )).insertSessionLog(connection.copy(id = id), 12, "2026-12-14T03:00:00Z", "sum")
        }

        // The first scenario only produces the intent: use closes it and returns the lambda's
        // value.
        val started = ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNodeWithText(context.getString(R.string.vaults_navigation_logs)).performClick()
            compose.waitUntil(20_000) { compose.onAllNodesWithText(context.getString(R.string.invite_members)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(context.getString(R.string.invite_members)).performClick()
            compose.waitForIdle()
            var intent: android.content.Intent? = null
            // generateSequence drains the started activities until nextStartedActivity returns
            // null, and firstOrNull keeps the first one aimed at the flow activity.
            scenario.onActivity { activity ->
                intent = generateSequence { shadowOf(activity).nextStartedActivity }
                    .firstOrNull { it.component?.className == NavigationPopUpWhenLargeActivity::class.java.name }
            }
            intent!!
        }

        // Launching the captured intent keeps whatever extras the logs promotion put in it.
        ActivityScenario.launch<NavigationPopUpWhenLargeActivity>(started).use { scenario ->
            lateinit var flow: NavigationPopUpWhenLargeActivity
            scenario.onActivity { flow = it }
            fun root() = flow.window.decorView
            idleUntil { all(root(), TextInputEditText::class.java).isNotEmpty() }
            // Running inside onActivity does the edits and clicks on the main thread. The add
            // button creates the second field, which becomes index 1 in the collected list.
            scenario.onActivity {
                all(root(), TextInputEditText::class.java).single().setText("eve@example.com")
                flow.findViewById<View>(R.id.add_another_email_button)!!.performClick()
                all(root(), TextInputEditText::class.java)[1].setText("joe@example.com")
                flow.findViewById<View>(R.id.send_invites_button)!!.performClick()
            }
            // The refused address stays on the screen with the reason; Eve's invitation went.
            idleUntil { all(root(), com.google.android.material.textfield.TextInputLayout::class.java).any { it.error != null } }
            // After the first send, only the accepted address is recorded on the server.
            assertEquals(listOf("eve@example.com"), team.invitations["ann@example.com"])
            // Only the refused address is left in the form, so this second send invites it alone;
            // done_button appears once nothing is left unsent.
            scenario.onActivity { flow.findViewById<View>(R.id.send_invites_button)!!.performClick() }
            idleUntil { flow.findViewById<View>(R.id.done_button) != null }
            // The invitations are stored in the order they were accepted.
            assertEquals(listOf("eve@example.com", "joe@example.com"), team.invitations["ann@example.com"])

            scenario.onActivity { flow.findViewById<View>(R.id.done_button)!!.performClick() }
            // The wait counts four rows, though only the first three titles are checked: the
            // member first, then the two invitations.
            idleUntil { (flow.findViewById<RecyclerView>(R.id.team_members_presence)?.childCount ?: 0) == 4 }
            val list = flow.findViewById<RecyclerView>(R.id.team_members_presence)!!
            val titles = (0 until 3).map { list.getChildAt(it)!!.findViewById<TextView>(R.id.title)!!.text.toString() }
            assertEquals(listOf("Bob Stone", "eve@example.com", "joe@example.com"), titles)
            // Row 1 is the first invitation, and its status marker is visible.
            assertEquals(View.VISIBLE, list.getChildAt(1)!!.findViewById<View>(R.id.invitation_status)!!.visibility)
        }
    }
}
