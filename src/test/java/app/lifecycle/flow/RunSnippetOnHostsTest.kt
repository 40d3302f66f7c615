package app.lifecycle.flow

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.SessionManager
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.apache.sshd.server.auth.UserAuthNoneFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit
import javax.crypto.spec.SecretKeySpec

/**
 * From the snippets screen, a tap on a snippet opens the run hosts picker; two saved hosts of
 * the loopback server are picked and the snippet runs on both at once (the run grid starts a
 * session a host, each runs the script and exits); the screen's title tells the run completed, and
 * each host's run wrote its line; the run's rows show their hosts' icons.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class RunSnippetOnHostsTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Before
    @After
    fun freshDatabase() {
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    @Test
    fun snippetRunsOnTwoPickedHostsAndCompletes() {
        LoopbackSshServer(listOf(UserAuthNoneFactory.INSTANCE)).use { server ->
            // The device's local key, as signing in stores it (the SSH options read it).
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val db = ServiceContainer.getInstance()
            val out = File.createTempFile("snippet-run", ".txt")
            val hostKey = server.sshd.keyPairProvider.loadKeys(null).first().public
            db.knownHostsDBAdapter.add(KnownHostsDBModel("[127.0.0.1]:${server.port()}", PublicKeyEntry.toString(hostKey)))
            for (name in listOf("web", "db")) {
                val identityId = db.identityDBAdapter.add(IdentityDBModel(LoopbackSshServer.USER, "", name, false))
                val configId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = server.port() })
                db.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(configId, identityId))
                db.hostDBAdapter.add(HostDBModel().apply { title = name; address = "127.0.0.1"; sshConfigId = configId })
            }
            // The stand-in shell has no pty: the script ends its own line, and the run's " ; exit\r" stays a comment.
            db.snippetDBAdapter.add(SnippetDBModel("mark", "echo ran >> ${out.path}; exit\n#"))

            compose.onNodeWithText("Snippets").performClick()
            compose.waitUntil(20_000) { (findList()?.childCount ?: 0) > 1 }
            compose.runOnUiThread { findList()!!.getChildAt(1).performClick() }
            compose.waitUntil(20_000) { compose.onAllNodes(hasText("db")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("web").performClick()
            compose.onNodeWithText("db").performClick()
            compose.onNode(hasText("Set Target") and hasClickAction()).performClick()

            repeat(400) {
                compose.mainClock.advanceTimeBy(50)
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) // the screen polls every 700 ms
                // The run screen's title tells the run completed.
                if (compose.onAllNodes(hasText("'mark' completed")).fetchSemanticsNodes().isNotEmpty()) {
                    assertEquals(listOf("ran", "ran"), out.readLines())
                    val icon = compose.activity.findViewById<android.view.View>(R.id.terminal_item_background_holder)!!.findViewById<ImageView>(R.id.imageView)!!
                    val drawn = Bitmap.createBitmap(icon.width, icon.height, Bitmap.Config.ARGB_8888).also { icon.draw(Canvas(it)) }
                    assertEquals(0xFF30A46C.toInt(), drawn.getPixel(icon.width / 2, icon.height / 2))
                    SessionManager.getInstance().disconnectAllTerminalSessions()
                    return
                }
                Thread.sleep(50)
            }
            fail("the run did not complete: ${out.readLines()}")
        }
    }

    private fun findList(): RecyclerView? = find(compose.activity.window.decorView)

    private fun find(view: android.view.View): RecyclerView? = view as? RecyclerView
        ?: (view as? android.view.ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
}
