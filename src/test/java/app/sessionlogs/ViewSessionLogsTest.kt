package app.sessionlogs

import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.connections.SessionLogsAndLastConnectionsRepository
import app.hosts.model.LastConnectionDbModel
import app.hosts.model.SessionLogBookmark
import app.vault.sharing.VaultKeyAccessChecker
import android.os.Looper
import app.sessionlog.SessionLogItem
import app.sessionlog.SessionLogItemBookmarkState
import app.sessionlog.VaultLogsWarning
import app.connections.VaultRepository
import app.hosts.model.VaultKeyDbModel
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsScreenPromotion
import com.server.auditor.ssh.client.ui.sessionlogs.data.VaultLogsSettingApiPayload
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsScreenAction
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsViewModel
import ui.sessionlogs.presentation.CommentMode
import ui.sessionlogs.presentation.SessionLogsPromotionState
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import app.hosts.model.SessionLogDbModel
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogUploadStatus
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeoutOrNull
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Rule
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config

/**
 * The session logs are listed with the connection each records, a log is bookmarked with a
 * comment, and the logs picked in the list are deleted with their files.
 */
@RunWith(RobolectricTestRunner::class)
class ViewSessionLogsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    // The database and its repositories are one per process (other tests open them too): reset both ways.
    @Before
    @After
    fun closeDatabase() = resetSessionLogsDatabase()

    private fun connection(title: String, createdAt: String = "2026-12-14") = LastConnectionDbModel(
        title = title, username = "root", host = "127.0.0.1", connectionType = "ssh", errorMessage = null,
        startupSnippetExpression = null, colorScheme = null, charset = null, localShellPath = null,
        localShellArgc = null, hostOs = null, moshServerCommand = null, deviceId = null, proxyType = null,
        proxyHost = null, proxyPort = null, proxyUsername = null, proxyPassword = null, envVariables = null,
        _encryptedWith = null, hostLocalId = 1, createdAt = createdAt, updatedAt = null, timestamp = null,
        actorId = null, customTags = emptyList(), protocol = null, sessionLogFilename = title,
        sessionLogFileSecretKey = null, sessionLogFileStatus = SessionLogFileStatus.UPLOADED,
    )

    @Test
    fun listsBookmarksAndDeletesLogs() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val files = SessionLogsStorageRepository()
        val sessionLogs = SessionLogRepository.getInstance()
        val ids = listOf("web", "db").map { title ->
            val id = LastConnectionRepository.getInstance().insertConnection(connection(title))
            File(files.getSessionLogPath(context, title)!!).writeText("log of $title")
            SessionLogInserter(sessionLogs, SessionLogsUploader(
                com.server.auditor.ssh.client.app.TermiusStorage.getInstance(), LastConnectionRepository.getInstance(), sessionLogs, files,
            )).insertSessionLog(connection(title).copy(id = id), 12, "2026-12-14T03:00:00Z", "sum")
            id
        }
        val list = SessionLogsAndLastConnectionsRepository.getInstance()
        assertEquals(listOf("web", "db"), list.lastConnections.first().map { it.lastConnection.title })
        assertEquals(12L, list.getByLastConnectionId(ids[0])!!.sessionLog.size)

        // A comment is bookmarked only for a signed-in user; it is trimmed.
        val storage = com.server.auditor.ssh.client.app.TermiusStorage.getInstance()
        val bookmarks = SessionLogBookmarkUpdater(
            sessionLogs, LastConnectionRepository.getInstance(),
            LastConnectionVaultChecker(storage, LastConnectionRepository.getInstance(), VaultKeyAccessChecker()),
            AnalyticsTracker.getInstance(),
        )
        bookmarks.updateSessionLogBookmark(ids[1], "  deploy  ")
        assertNull(sessionLogs.getSessionLogById(ids[1])!!.bookmark)
        storage.insensitiveKeyValueRepository.edit().putInt("user_profile_user_id", 5).commit()
        bookmarks.updateSessionLogBookmark(ids[1], "  deploy  ")
        assertEquals(SessionLogBookmark("deploy", 1), sessionLogs.getSessionLogById(ids[1])!!.bookmark)

        SessionLogsWithFilesCleaner(list, files, sessionLogs).deleteSessionLogs(context, listOf(ids[0]))
        assertNull(files.findSessionLog(context, "web"))
        assertEquals(listOf("db"), list.lastConnections.first().map { it.lastConnection.title })
    }

    /** Idles the main looper until [found] gives a value; the list is read and prepared off the main thread. */
    private inline fun <T> waitFor(what: String, found: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no $what")
    }

    private fun SessionLogsViewModel.rows() = uiState.value.sessionLogsTableData.data.map { it as SessionLogItem }

    /**
     * The session logs screen's view model, as the screen makes it for the activity: it lists the
     * recorded logs newest first, the date column's sort turns the order round and back, a bookmark needs a
     * signed-in user (the screen is asked to open sign-in), a bookmarked log goes first under the
     * Saved sort, and the comment editor saves its comment as the log's bookmark.
     */
    @Test
    fun screensViewModelListsSortsBookmarksAndComments() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val files = SessionLogsStorageRepository()
        val sessionLogs = SessionLogRepository.getInstance()
        val ids = listOf("old" to "2026-12-13 03:00:00", "new" to "2026-12-14 03:00:00").map { (title, createdAt) ->
            val id = LastConnectionRepository.getInstance().insertConnection(connection(title, createdAt))
            SessionLogInserter(sessionLogs, SessionLogsUploader(
                com.server.auditor.ssh.client.app.TermiusStorage.getInstance(), LastConnectionRepository.getInstance(), sessionLogs, files,
            )).insertSessionLog(connection(title, createdAt).copy(id = id), 12, "2026-12-14T03:00:00Z", "sum")
            id
        }

        val model = SessionLogsViewModel(context)
        val listed = waitFor("rows") { model.rows().takeIf { it.size == 2 } }
        assertEquals(listOf("new", "old"), listed.map { it.hostname })
        assertEquals("Dec 14, 2026", listed[0].sessionCreationDate)

        model.onSessionLogDateSortClick()
        waitFor("ascending rows") { model.rows().map { it.hostname }.takeIf { it == listOf("old", "new") } }
        model.onSessionLogDateSortClick()
        waitFor("descending rows") { model.rows().map { it.hostname }.takeIf { it == listOf("new", "old") } }

        // Signed out, bookmarking asks the screen to open sign-in and changes nothing.
        model.onSessionLogItemBookmarkClick(listed.first { it.hostname == "old" })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SessionLogsScreenAction.OpenSignIn, withTimeoutOrNull(5_000) { model.screenActionFlow.firstOrNull() })
        assertNull(sessionLogs.getSessionLogById(ids[0])!!.bookmark)

        com.server.auditor.ssh.client.app.TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putInt("user_profile_user_id", 5).commit()
        model.onSessionLogItemBookmarkClick(model.rows().first { it.hostname == "old" })
        model.onSessionLogBookmarkSortClick()
        val saved = waitFor("the bookmarked log first") {
            model.rows().takeIf { it.first().hostname == "old" && it.first().bookmarkState is SessionLogItemBookmarkState.Bookmarked }
        }
        assertEquals(listOf("old", "new"), saved.map { it.hostname })

        model.onSessionLogItemCommentClick(saved[1])
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SessionLogsPromotionState.Shown(ids[1], CommentMode.Create.INSTANCE), model.sessionLogCommentEditorState.value)
        model.onSessionLogCommentSaveClick(ids[1], "  deploy  ")
        waitFor("the comment") { sessionLogs.getSessionLogById(ids[1])!!.bookmark }
        assertEquals(SessionLogsPromotionState.Hidden.INSTANCE, model.sessionLogCommentEditorState.value)
        assertEquals(SessionLogBookmark("deploy", 1), sessionLogs.getSessionLogById(ids[1])!!.bookmark)
    }

    /**
     * The comment editor opens only on what its user may edit or read: a signed-out user (who may
     * edit no log) sees a bookmark's comment, but a bookmark without one, or a log without a
     * bookmark, opens nothing.
     */
    @Test
    fun commentEditorOpensOnlyWhatTheUserMayEditOrRead() = runBlocking {
        val storage = com.server.auditor.ssh.client.app.TermiusStorage.getInstance()
        val sessionLogs = SessionLogRepository.getInstance()
        val bookmarks = SessionLogBookmarkUpdater(
            sessionLogs, LastConnectionRepository.getInstance(),
            LastConnectionVaultChecker(storage, LastConnectionRepository.getInstance(), VaultKeyAccessChecker()),
            AnalyticsTracker.getInstance(),
        )
        storage.insensitiveKeyValueRepository.edit().putInt("user_profile_user_id", 5).commit()
        val ids = listOf("noted" to "deploy", "empty" to "", "plain" to null).associate { (title, comment) ->
            val id = LastConnectionRepository.getInstance().insertConnection(connection(title))
            SessionLogInserter(sessionLogs, SessionLogsUploader(
                storage, LastConnectionRepository.getInstance(), sessionLogs, SessionLogsStorageRepository(),
            )).insertSessionLog(connection(title).copy(id = id), 12, "2026-12-14T03:00:00Z", "sum")
            if (comment != null) bookmarks.updateSessionLogBookmark(id, comment)
            title to id
        }
        storage.insensitiveKeyValueRepository.edit().remove("user_profile_user_id").commit()

        val model = SessionLogsViewModel(RuntimeEnvironment.getApplication())
        val rows = waitFor("rows") { model.rows().takeIf { it.size == 3 } }.associateBy { it.hostname }
        assertTrue(rows.values.none { it.bookmarkState.canEdit })
        model.onSessionLogItemCommentClick(rows.getValue("empty"))
        model.onSessionLogItemCommentClick(rows.getValue("plain"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SessionLogsPromotionState.Hidden.INSTANCE, model.sessionLogCommentEditorState.value)
        model.onSessionLogItemCommentClick(rows.getValue("noted"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            SessionLogsPromotionState.Shown(ids.getValue("noted"), CommentMode.View("deploy")),
            model.sessionLogCommentEditorState.value,
        )
    }

    /**
     * The list's empty screen and promotion, as the view model works them out: signed out with few
     * logs kept, setting up a vault is promoted until dismissed; one shared vault with its logs
     * turned off shows that (a signed-out user can't change it); with a second vault whose logs are
     * on, the screen says some vaults keep logs.
     */
    @Test
    fun emptyStateAndPromotionFollowTheVaultsAndTheAccount() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val database = AppDatabase.getInstance(context)
        val model = SessionLogsViewModel(context)
        waitFor("the set-up-a-vault promotion") {
            model.uiState.value.promotion.takeIf { it == SessionLogsScreenPromotion.SetupVault }
        }
        assertEquals(VaultLogsWarning.CommonWarning.INSTANCE, model.uiState.value.emptyState)
        model.onDismissSetupVaultPromotion()
        waitFor("no promotion once dismissed") { true.takeIf { model.uiState.value.promotion == null } }

        VaultLogsSettingsSynchronizer(database.vaultLogsSettingsDao()).syncSettingsFromApi(listOf(VaultLogsSettingApiPayload(70, false)))
        val vaults = VaultRepository(database.vaultKeyDao())
        vaults.saveVault(VaultKeyDbModel(7, "Ops", 70, 77L, "Owner", false, true))
        waitFor("the vault's logs turned off") {
            model.uiState.value.emptyState.takeIf { it == VaultLogsWarning.LogsDisabledInVault(false) }
        }

        vaults.saveVault(VaultKeyDbModel(8, "Dev", 80, 88L, "Owner", false, true))
        val someKeepLogs = waitFor("some vaults keeping logs") {
            model.uiState.value.emptyState.takeIf { it == VaultLogsWarning.SelectedMultipleVaults.INSTANCE }
        }
        assertEquals(VaultLogsWarning.SelectedMultipleVaults.INSTANCE, someKeepLogs)
    }

    /** The top of the table row that shows [hostname], once the screen shows it. */
    private fun rowTop(hostname: String) = compose.onNodeWithText(hostname).fetchSemanticsNode().boundsInRoot.top

    /**
     * The vaults dashboard's Logs row opens the session logs screen as the program opens it: its
     * table lists the recorded logs newest first, the Date header turns the order round and back,
     * and a log's row opens the page that points to the desktop app.
     */
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun logsRowOpensTheTableThatSortsAndOpensALog() {
        val context = RuntimeEnvironment.getApplication()
        val files = SessionLogsStorageRepository()
        val sessionLogs = SessionLogRepository.getInstance()
        listOf("staging" to "2026-12-13 03:00:00", "production" to "2026-12-14 03:00:00").forEach { (title, createdAt) ->
            runBlocking {
                val id = LastConnectionRepository.getInstance().insertConnection(connection(title, createdAt))
                SessionLogInserter(sessionLogs, SessionLogsUploader(
                    com.server.auditor.ssh.client.app.TermiusStorage.getInstance(), LastConnectionRepository.getInstance(), sessionLogs, files,
                )).insertSessionLog(connection(title, createdAt).copy(id = id), 12, "2026-12-14T03:00:00Z", "sum")
            }
        }

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNodeWithText(context.getString(R.string.vaults_navigation_logs)).performClick()
            compose.waitUntil(60_000) {
                listOf("staging", "production").all { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
            }
            assertTrue(rowTop("production") < rowTop("staging"))

            compose.onNodeWithText(context.getString(R.string.session_logs_table_column_date)).performClick()
            compose.waitUntil(60_000) { rowTop("staging") < rowTop("production") }
            // and back (the column's sort state is stored for the next opening)
            compose.onNodeWithText(context.getString(R.string.session_logs_table_column_date)).performClick()
            compose.waitUntil(60_000) { rowTop("production") < rowTop("staging") }

            compose.onNodeWithText("staging").performClick()
            compose.waitForIdle()
            scenario.onActivity { activity ->
                assertEquals(
                    "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ViewLogsOnDesktopPromoScreen",
                    shadowOf(activity).nextStartedActivity?.component?.className,
                )
            }
        }
    }
    /**
     * A log's comment opens the screen's comment editor sheet on it: Cancel closes it and keeps the
     * comment; an edited comment is saved as the log's bookmark and shown in the table.
     */
    @Test
    @Config(qualifiers = "w800dp-h1600dp")
    fun commentOpensTheEditorSheetThatSavesTheComment() {
        val context = RuntimeEnvironment.getApplication()
        val files = SessionLogsStorageRepository()
        val sessionLogs = SessionLogRepository.getInstance()
        val storage = com.server.auditor.ssh.client.app.TermiusStorage.getInstance()
        storage.insensitiveKeyValueRepository.edit().putInt("user_profile_user_id", 5).commit()
        val id = runBlocking {
            val id = LastConnectionRepository.getInstance().insertConnection(connection("staging"))
            SessionLogInserter(sessionLogs, SessionLogsUploader(
                storage, LastConnectionRepository.getInstance(), sessionLogs, files,
            )).insertSessionLog(connection("staging").copy(id = id), 12, "2026-12-14T03:00:00Z", "sum")
            SessionLogBookmarkUpdater(
                sessionLogs, LastConnectionRepository.getInstance(),
                LastConnectionVaultChecker(storage, LastConnectionRepository.getInstance(), VaultKeyAccessChecker()),
                AnalyticsTracker.getInstance(),
            ).updateSessionLogBookmark(id, "deploy")
            id
        }
        val editTitle = context.getString(R.string.session_log_edit_comment)

        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText(context.getString(R.string.vaults_navigation_logs)).performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("deploy").fetchSemanticsNodes().isNotEmpty() }

            compose.onNodeWithText("deploy").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText(editTitle).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(context.getString(R.string.cancel)).performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText(editTitle).fetchSemanticsNodes().isEmpty() }
            assertEquals("deploy", runBlocking { sessionLogs.getSessionLogById(id)!!.bookmark!!.comment })

            compose.onNodeWithText("deploy").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText(editTitle).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextReplacement("rollback")
            compose.onNodeWithText(context.getString(R.string.save)).performClick()
            waitFor("the saved comment") {
                runBlocking { sessionLogs.getSessionLogById(id)!!.bookmark?.comment }?.takeIf { it == "rollback" }
            }
            compose.waitUntil(60_000) { compose.onAllNodesWithText("rollback").fetchSemanticsNodes().isNotEmpty() }
            assertTrue(compose.onAllNodesWithText(editTitle).fetchSemanticsNodes().isEmpty())
        }
    }
    /**
     * A log recorded by a team member shows the member in its User cell, with the member's avatar
     * placeholder, as the vaults dashboard's Logs row opens the table.
     */
    @Test
    @Config(qualifiers = "w800dp-h1600dp")
    fun aTeamMembersLogShowsTheMemberInTheTable() {
        val context = RuntimeEnvironment.getApplication()
        val sessionLogs = SessionLogRepository.getInstance()
        val storage = com.server.auditor.ssh.client.app.TermiusStorage.getInstance()
        app.team.cache.TeamMembersOnlineCacheWriter(storage.getKeyValueStorage(), kotlinx.serialization.json.Json).saveTeamUsers(
            listOf(com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository.TeamUser(9, "mia@company.example", "Mia Tran")),
        )
        runBlocking {
            val id = LastConnectionRepository.getInstance().insertConnection(connection("staging").copy(actorId = 9))
            SessionLogInserter(sessionLogs, SessionLogsUploader(
                storage, LastConnectionRepository.getInstance(), sessionLogs, SessionLogsStorageRepository(),
            )).insertSessionLog(connection("staging").copy(id = id, actorId = 9), 12, "2026-12-14T03:00:00Z", "sum")
        }

        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText(context.getString(R.string.vaults_navigation_logs)).performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Mia Tran").fetchSemanticsNodes().isNotEmpty() }
            compose.waitForIdle()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(compose.onAllNodesWithText("staging").fetchSemanticsNodes().isNotEmpty())
        }
    }

    /**
     * The session logs screen's Manage (and the security settings' logs row) opens the logs storage
     * screen: it lists the vaults with their session logs settings, and a team vault's owner on a
     * paid plan turns its logs on through the dropdown, then off once the dialog is confirmed; the
     * cloud takes each change and the stored setting follows it; turned off, the vault's logs are
     * deleted, files and records, and another vault's stay.
     */
    @Test
    fun logsStorageScreenTurnsAVaultsLogsOnAndOff() {
        val context = RuntimeEnvironment.getApplication()
        val server = apiserver.ApiServer()
        try {
            val storage = com.server.auditor.ssh.client.app.TermiusStorage.getInstance()
            storage.preferences.edit().putString(
                com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl,
            ).commit()
            val account = server.createAccount("owner@company.example")
            storage.setApiKey(com.server.auditor.ssh.client.synchronization.api.models.ApiKey(account.username, account.token, account.salt, account.hmacSalt))
            storage.insensitiveKeyValueRepository.edit().putInt("user_profile_user_id", 5).putString("key_current_plan_type", "Team").commit()
            account.vaults.add(kotlinx.serialization.json.buildJsonObject {
                put("id", kotlinx.serialization.json.JsonPrimitive(5)); put("name", kotlinx.serialization.json.JsonPrimitive("Ops"))
                put("is_default", kotlinx.serialization.json.JsonPrimitive(false)); put("role", kotlinx.serialization.json.JsonPrimitive("owner"))
            })
            // The vault's logs are off in the cloud: the screen reads that as it opens.
            account.vaultLogs[5L] = kotlinx.serialization.json.buildJsonObject { put("enabled", kotlinx.serialization.json.JsonPrimitive(false)) }
            val database = AppDatabase.getInstance(context)
            runBlocking {
                VaultRepository(database.vaultKeyDao()).saveVault(VaultKeyDbModel(5, "Ops", 5, 55L, "Owner", false, true))
                // A log of the vault, and one of the personal vault: turning the vault's logs off deletes only the first.
                for ((key, name) in listOf(55L to "ops", null to "mine")) {
                    val id = LastConnectionRepository.getInstance().insertConnection(connection(name).copy(_encryptedWith = key))
                    File(SessionLogsStorageRepository().getSessionLogPath(context, name)!!).writeText("log of $name")
                    SessionLogRepository.getInstance().insertSessionLog(SessionLogDbModel(id, -1, 10, "sum", "now", "now", SessionLogUploadStatus.CREATED, null, null, null, 0, 0))
                }
            }
            val enabled = context.getString(R.string.enabled)
            val disabled = context.getString(R.string.disabled)

            ActivityScenario.launch<com.server.auditor.ssh.client.ui.sessionlogs.presentation.LogsStorageScreen>(
                android.content.Intent(context, com.server.auditor.ssh.client.ui.sessionlogs.presentation.LogsStorageScreen::class.java),
            ).use {
                compose.waitUntil(60_000) { compose.onAllNodesWithText("Ops").fetchSemanticsNodes().isNotEmpty() }
                compose.waitUntil(60_000) { compose.onAllNodesWithText(disabled).fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText(disabled).performClick()
                compose.waitUntil(60_000) { compose.onAllNodesWithText(enabled).fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText(enabled).performClick()
                waitFor("the vault's logs turned on") {
                    runBlocking { database.vaultLogsSettingsDao().getSettingByVaultId(5) }?.takeIf { it.isEnabled }
                }
                assertEquals("true", account.vaultLogs[5L]?.let { (it as kotlinx.serialization.json.JsonObject)["enabled"].toString() })
                compose.waitUntil(60_000) { compose.onAllNodesWithText(disabled).fetchSemanticsNodes().isEmpty() }
                assertTrue(compose.onAllNodesWithText(enabled).fetchSemanticsNodes().isNotEmpty())

                compose.onNodeWithText(enabled).performClick()
                compose.waitUntil(60_000) { compose.onAllNodesWithText(disabled).fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText(disabled).performClick()
                val disableLogs = context.getString(R.string.disable_logs)
                compose.waitUntil(60_000) { compose.onAllNodesWithText(disableLogs).fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText(disableLogs).performClick()
                waitFor("the vault's logs turned off") {
                    runBlocking { database.vaultLogsSettingsDao().getSettingByVaultId(5) }?.takeIf { !it.isEnabled }
                }
                assertEquals("false", account.vaultLogs[5L]?.let { (it as kotlinx.serialization.json.JsonObject)["enabled"].toString() })
                waitFor("the vault's log record deleted") {
                    runBlocking { SessionLogsAndLastConnectionsRepository.getInstance().getAll() }.map { it.lastConnection.title }.takeIf { it == listOf("mine") }
                }
                assertNull(runBlocking { SessionLogsStorageRepository().findSessionLog(context, "ops") })
                assertTrue(runBlocking { SessionLogsStorageRepository().findSessionLog(context, "mine") } != null)
                compose.waitUntil(60_000) { compose.onAllNodesWithText(disableLogs).fetchSemanticsNodes().isEmpty() }
            }
        } finally {
            server.close()
        }
    }
}
