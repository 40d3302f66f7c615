package app.lifecycle.flow

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import app.di.ServiceContainer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ExecuteSnippetConnectionsScreenViewModel
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.SessionManager
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.apache.sshd.server.auth.UserAuthNoneFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import javax.crypto.spec.SecretKeySpec

/**
 * J42: a snippet runs on two saved hosts of the loopback server at once (the run grid starts a
 * session a host, each runs the script and exits); the summary counts both runs completed, and
 * each host's run wrote its line.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunSnippetOnHostsTest {

    @Test
    fun snippetRunsOnTwoHostsAndCompletes() {
        LoopbackSshServer(listOf(UserAuthNoneFactory.INSTANCE)).use { server ->
            // The device's local key, as signing in stores it (the SSH options read it).
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val db = ServiceContainer.getInstance()
            val out = File.createTempFile("snippet-run", ".txt")
            val hostKey = server.sshd.keyPairProvider.loadKeys(null).first().public
            db.knownHostsDBAdapter.add(KnownHostsDBModel("[127.0.0.1]:${server.port()}", PublicKeyEntry.toString(hostKey)))
            val hostIds = arrayListOf<Int>()
            for (name in listOf("web", "db")) {
                val identityId = db.identityDBAdapter.add(IdentityDBModel(LoopbackSshServer.USER, "", name, false))
                val configId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = server.port() })
                db.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(configId, identityId))
                hostIds += db.hostDBAdapter.add(HostDBModel().apply { title = name; address = "127.0.0.1"; sshConfigId = configId }).toInt()
            }
            // The stand-in shell has no pty: the script ends its own line, and the run's " ; exit\r" stays a comment.
            val snippetId = db.snippetDBAdapter.add(SnippetDBModel("mark", "echo ran >> ${out.path}; exit\n#"))
            val snippet = SnippetItem(db.snippetDBAdapter.getItemByLocalId(snippetId)).apply { isExecute = true }

            ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
                activity.supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, ExecuteSnippetView.newInstanceWithExtension(snippet, true, hostIds), "run")
                    .commitNow()
                val view = activity.supportFragmentManager.findFragmentByTag("run")!!
                val model = ViewModelProvider(view)[ExecuteSnippetConnectionsScreenViewModel::class.java]
                waitFor { model.summaryStatus.value == "2 of 2 completed" }
                assertEquals("'mark' completed", model.screenTitle.value)
                assertEquals(false, model.isCancelableMode.value)
                assertEquals(listOf("ran", "ran"), out.readLines())
            }
            SessionManager.getInstance().disconnectAllTerminalSessions()
        }
    }

    private fun waitFor(check: () -> Boolean) {
        repeat(400) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS) // the screen polls every 700 ms
            if (check()) return
            Thread.sleep(50)
        }
        fail("the run did not complete")
    }
}
