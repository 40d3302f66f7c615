/*
 * Writes a first-version local database file straight from the helper's FIRST_VERSION statements,
 * with one host and its ssh_config row, before the main activity starts. It then drives the
 * Compose screens to the hosts list and checks three things: the host is listed, the file's
 * version was raised to DATABASE_VERSION, and the host still points at its port-2254 config. The
 * rule chain fixes the order of set-up and tear-down. First the helper singleton is cleared and
 * the file is written, then the activity rule runs, and afterwards the helper is cleared again.
 */
package com.server.auditor.ssh.client.database

import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.di.ServiceContainer
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * From the start: a local database file of the first version, left by an older install, is
 * patched when the program opens it, and the host saved in it is listed on the hosts screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class StoreAndMigrateLocalDataFromStartTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * This rule has no annotation of its own; it runs only inside the chain below, so the activity
     * never starts before the old file is written.
     */
    val compose = createAndroidComposeRule<MainActivity>()

    /** The old file is in place before the activity starts, with the helper let go as in a new process. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            // Closing and nulling the singleton first means the next getInstance opens the file
            // anew, as a fresh process would.
            closeHelper()
            writeFirstVersionFile()
        }

        override fun after() = closeHelper()
    }).around(compose)

    private fun closeHelper() {
        val field = SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as SQLiteHelper?)?.close()
        field.set(null, null)
        ServiceContainer.reset()
    }

    private fun writeFirstVersionFile() {
        val firstVersion = SQLiteHelper::class.java.getDeclaredField("FIRST_VERSION").apply { isAccessible = true }.get(null) as Array<*>
        val path = app.getDatabasePath(SQLiteHelper.DATABASE_NAME)
        path.parentFile!!.mkdirs()
        // Deleting the file means FIRST_VERSION's statements run on an empty file; a file left by
        // an earlier test would keep its tables and version.
        path.delete()
        SQLiteDatabase.openOrCreateDatabase(path, null).use { db ->
            firstVersion.forEach { db.execSQL(it as String) }
            db.execSQL("INSERT INTO ssh_config(port) VALUES(2254)")
            // ssh_config_id 1 refers to the row inserted just above, the first row of an empty
            // table.
            db.execSQL("INSERT INTO hosts(title, address, ssh_config_id, is_shared) VALUES('old-install', '10.0.0.54', 1, 0)")
            // Version 1 marks the file as the first version, so the helper must patch it when the
            // program opens it.
            db.version = 1
        }
    }

    @Test
    fun hostOfAFirstVersionFileIsListedOnTheHostsScreen() {
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Keychain").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Hosts").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("Add host").fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(20_000) {
            // performScrollToNode throws until the host's row exists in the scrollable list, so
            // runCatching makes each failure one more retry, until it succeeds or 20 seconds pass.
            runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("old-install")) }.isSuccess
        }

        val db = SQLiteHelper.getInstance(app).readableDatabase
        assertEquals(SQLiteHelper.DATABASE_VERSION, db.version)
        val host = ServiceContainer.getInstance().hostDBAdapter.itemListWhichNotDeleted.single { it.title == "old-install" }
        // Reading port 2254 through the host's sshConfigId shows that the link between the old
        // rows survived the patching.
        assertEquals(2254, ServiceContainer.getInstance().sshConfigDBAdapter.getItemByLocalId(host.sshConfigId).port)
    }
}
