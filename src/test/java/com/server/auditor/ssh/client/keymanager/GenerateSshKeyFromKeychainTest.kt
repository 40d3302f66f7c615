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
import com.valmenex.termius.libtermius.Keygen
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
import java.time.Duration

/**
 * J34, generate an SSH key from the keychain screen: its add menu opens the key generator, whose
 * save generates an Ed25519 key in the native core and stores it and opens it in the key editor;
 * back from the editor, the keychain list shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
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
    }
}
