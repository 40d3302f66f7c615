package com.server.auditor.ssh.client.keymanager

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import org.apache.sshd.server.auth.pubkey.UserAuthPublicKeyFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Generate an SSH key from the keychain screen: its add menu opens the key generator, whose
 * save generates an Ed25519 key in the native core and stores it and opens it in the key editor;
 * back from the editor, the keychain list shows it; set on a host, it signs in to a loopback server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GenerateSshKeyFromKeychainTest {

    val compose = createAndroidComposeRule<MainActivity>()

    /** The database is closed once the activity is gone too, so no later test reads this one's keys. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun after() {
            val field = SQLiteHelper::class.java.getDeclaredField("instance")
            field.isAccessible = true
            (field.get(null) as SQLiteHelper?)?.close()
            field.set(null, null)
            ServiceContainer.reset()
        }
    }).around(compose)

    private fun shown(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text && view.id == R.id.header_text
        is ViewGroup -> (0 until view.childCount).any { shown(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun generateSshKeyFromKeychain() {
        compose.onNodeWithText("Keychain").performClick()
        compose.onNodeWithContentDescription("Add to keychain").performClick()
        compose.onNodeWithText("New SSH key").performClick()
        compose.onNodeWithText("Generate key").performClick()
        compose.waitForIdle()
        compose.waitUntil(30000) { compose.activity.findViewById<EditText>(R.id.title_gen_key) != null }
        compose.runOnUiThread { compose.activity.findViewById<EditText>(R.id.title_gen_key)!!.setText("deploy") }

        compose.onNodeWithContentDescription("Save").performClick()
        compose.waitUntil(30000) { ServiceContainer.getInstance().sshKeyDBAdapter.storageKeysItemListView.isNotEmpty() }
        // The generator reports after at least a second (its delay may be posted only once the key is stored,
        // so the looper's clock goes on while waiting); then the key editor opens on the new key,
        // and back from it the keychain list shows it.
        compose.waitUntil(30000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.activity.findViewById<EditText>(R.id.edit_for_title_of_public_key)?.text?.toString() == "deploy"
        }
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(30000) { shadowOf(Looper.getMainLooper()).idle(); shown(compose.activity.window.decorView, "deploy") }

        val stored = ServiceContainer.getInstance().sshKeyDBAdapter.storageKeysItemListView.single()
        val key = ServiceContainer.getInstance().sshKeyDBAdapter.getItemByLocalId(stored.id.toLong())
        assertEquals("deploy", key.label)
        assertTrue(key.publicKey.startsWith("ssh-ed25519 "))
        assertEquals(key.publicKey.split(" ")[1], Keygen.generatePublicFromPrivate(key.privateKey, "").split(" ")[1])

        // Set on a host, the key signs in to a loopback server that takes only it.
        LoopbackSshServer(listOf(UserAuthPublicKeyFactory.INSTANCE)).use { server ->
            server.authorize(key.publicKey)
            val hostId = server.saveHost(IdentityDBModel(LoopbackSshServer.USER, null, "tester", stored.id.toLong(), null, false, null), true)
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(ServiceContainer.getInstance().hostMapper2.getHostById(hostId)!!) { ids.add(it) }
            LoopbackSshServer.waitFor("a session signed in with the key") {
                ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected }
            }
            SessionManager.getInstance().disconnectAllTerminalSessions()
        }
    }
}
