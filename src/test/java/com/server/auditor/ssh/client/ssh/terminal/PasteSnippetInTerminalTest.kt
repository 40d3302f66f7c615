package com.server.auditor.ssh.client.ssh.terminal

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.rensaza.model.RensaZaContent
import app.rensaza.model.TerminalSnippetItem
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.ssh.terminal.extrapanel.domain.RensaZaPanelViewModel
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import hostinfo.request.RequestController
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * In the terminal screen a connection opened, the snippets panel lists the saved snippets; a
 * snippet run or pasted from the panel reaches the session's shell, which runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PasteSnippetInTerminalTest {

    @Test
    fun snippetsRunAndPasteFromThePanelIntoTheSession() {
        LoopbackSshServer(null).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val db = ServiceContainer.getInstance()
            val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
            val ran = db.getSnippetDBAdapter().add(SnippetDBModel("answer", "echo ran-\$((6*7))"))
            val pasted = db.getSnippetDBAdapter().add(SnippetDBModel("", "echo pasted-\$((40+2))"))

            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(db.getHostMapper2().getHostById(hostId)!!) { ids.add(it) }
            val session = LoopbackSshServer.waitFor("a connected terminal session") {
                val s = ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }
                // and the flow heard of the success, so that the next connection may start
                val status = ServiceLocator.recentConnectionsStore.status
                if (s != null && s.isConnected && status !is RequestController.RequestStatus.Idle &&
                    NewConnectionFlowActivity.ACTION_SUCCESS == status.request.action) s else null
            }!!

            // The connection flow opens the terminal screen for its session.
            val intent = Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
                .putExtra("parameter_history", ids[0])
            val activity = Robolectric.buildActivity(TerminalActivity::class.java, intent).setup().get()
            val panel = ViewModelProvider(activity)[RensaZaPanelViewModel::class.java]
            // The panel shows its content as long as it is open.
            var content = RensaZaContent()
            activity.lifecycleScope.launch { panel.snippetsPanelContent.collect { content = it } }
            val shown = LoopbackSshServer.waitFor("both snippets in the panel") {
                content.rootSection.snippets.map { it as TerminalSnippetItem }.filter { it.id == ran || it.id == pasted }.takeIf { it.size == 2 }
            }!!
            // A snippet without a title shows its script's first line.
            assertEquals(setOf("answer", "echo pasted-\$((40+2))"), shown.map { it.title }.toSet())
            LoopbackSshServer.waitFor("the session selected") { SessionManager.getInstance().lastInteractedSessionId }

            // Run: the script and Enter, which a pty turns into a newline; the stand-in shell has
            // none, so the test types the newline.
            panel.onExecuteSnippetClick(ran)
            shadowOf(Looper.getMainLooper()).idle()
            session.sendChars("\n".toCharArray())
            LoopbackSshServer.waitFor("the run snippet's output") { if (session.terminal.text.contains("ran-42")) true else null }
            // Paste: the script alone, run once Enter is typed.
            panel.onPasteSnippetClick(pasted)
            shadowOf(Looper.getMainLooper()).idle()
            session.sendChars("\n".toCharArray())
            LoopbackSshServer.waitFor("the pasted snippet's output") { if (session.terminal.text.contains("pasted-42")) true else null }
            SessionManager.getInstance().disconnectAllTerminalSessions()
            // The ended session leaves a log record, which the session log tests after this one
            // would take for theirs: it goes once written.
        }
    }
}
