package com.valmenex.termius.libtermius

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import java.nio.file.Files
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J22 on the SFTP page: a file copied from the selection's more menu is pasted into another folder
 * from the toolbar's more menu, and the transfer worker writes it there on the server.
 */
@RunWith(RobolectricTestRunner::class)
class TransferFilesOnSftpPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shows(text: String) =
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aCopiedFileIsPastedIntoAnotherFolder() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // As the manifest's startup provider would (Robolectric runs none); once a JVM, as WorkManager allows.
        if (!WorkManager.isInitialized()) WorkManagerInitializer().create(context)
        LoopbackSshServer(null).use { server ->
            Files.write(server.root.resolve("notes.txt"), "hello".toByteArray())
            Files.createDirectory(server.root.resolve("docs"))
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val key = server.connectSftpSession()
            val intent = Intent(context, TerminalActivity::class.java).putExtra("parameter_history", key.toInt())
            ActivityScenario.launch<TerminalActivity>(intent).use {
                compose.waitUntil(20_000) { shows("notes.txt") && shows("docs") }
                compose.onAllNodesWithText("notes.txt").onFirst().performTouchInput { longClick() }
                compose.waitUntil(20_000) { shows("1 selected") }
                compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("1 selected"))).onLast().performClick()
                compose.waitUntil(20_000) { shows("Copy") }
                compose.onAllNodesWithText("Copy").onFirst().performClick()
                compose.waitUntil(20_000) { !shows("1 selected") }

                compose.onAllNodesWithText("docs").onFirst().performClick()
                compose.waitUntil(20_000) { !shows("notes.txt") }
                // The toolbar's buttons without text beside the path and upload: more, then search.
                compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Upload")) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
                    .onFirst().performClick()
                compose.waitUntil(20_000) { shows("Paste") }
                compose.onAllNodesWithText("Paste").onFirst().performClick()
                LoopbackSshServer.waitFor("the pasted file") {
                    server.root.resolve("docs").resolve("notes.txt").takeIf { Files.exists(it) && String(Files.readAllBytes(it)) == "hello" }
                }
            }
            WorkManager.getInstance(context).cancelUniqueWork("sftp_file_transfer")
            SessionManager.getInstance().disconnectAllSftpSessions()
        }
    }
}
