package com.server.auditor.ssh.client.fragments.sshkeys

import android.hardware.biometrics.BiometricManager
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import java.security.KeyStore

/**
 * Create a biometric key from the keychain screen: its add menu opens the biometric key
 * generator, whose save makes an EC key pair in the device keystore behind biometric
 * authentication and stores its public key under the keystore alias; the generator closes and the
 * keychain list shows the key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class CreateBiometricKeyTest {

    val compose = createAndroidComposeRule<MainActivity>()

    /** The database is closed once the activity is gone too, so no later test reads this one's keys. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val biometrics = RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)
            val shadow = Shadow.extract<ShadowBiometricManager>(biometrics)
            shadow.setCanAuthenticate(true)
            shadow.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }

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

    /** From the start: the keychain's add menu opens the biometric key generator, and the title is typed. */
    private fun openGeneratorWithTitle(title: String) {
        compose.onNodeWithText("Keychain").performClick()
        compose.onNodeWithContentDescription("Add to keychain").performClick()
        compose.onNodeWithText("Generate biometric key").performClick()
        compose.waitForIdle()
        compose.waitUntil(20_000) { compose.activity.findViewById<EditText>(R.id.key_title_edit) != null }
        compose.runOnUiThread { compose.activity.findViewById<EditText>(R.id.key_title_edit)!!.setText(title) }
    }

    @Test
    fun createBiometricKeyFromKeychain() {
        openGeneratorWithTitle("laptop")

        // A title shows the top bar's save, which asks the form to generate.
        compose.onNodeWithContentDescription("Save").performClick()
        // The generator goes back to the main thread between its steps, so the main looper is run while waiting.
        compose.waitUntil(10000) {
            shadowOf(Looper.getMainLooper()).idle()
            ServiceContainer.getInstance().sshKeyDBAdapter.storageKeysItemListView.isNotEmpty()
        }
        // Once stored, the generator closes and the keychain list shows the key.
        compose.waitUntil(10000) {
            shadowOf(Looper.getMainLooper()).idle()
            shown(compose.activity.window.decorView, "laptop") && compose.activity.findViewById<View>(R.id.key_title_edit) == null
        }

        val stored = ServiceContainer.getInstance().sshKeyDBAdapter.storageKeysItemListView.single()
        val key = ServiceContainer.getInstance().sshKeyDBAdapter.getItemByLocalId(stored.id.toLong())
        assertEquals("laptop", key.label)
        assertTrue(key.publicKey.startsWith("ecdsa-sha2-nistp256 "))
        assertEquals(null, key.privateKey)
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        assertTrue(keyStore.containsAlias(key.biometricAlias))
        assertFalse(key.biometricAlias.isNullOrEmpty())
    }

    /** Without enrolled biometrics the keystore makes no key: the form shows its note and nothing is stored. */
    @Test
    fun withoutEnrolledBiometricsNoKeyIsMade() {
        val biometrics = RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(biometrics).setCanAuthenticate(false)
        openGeneratorWithTitle("laptop")

        compose.runOnUiThread { compose.activity.findViewById<View>(R.id.generate_button)!!.performClick() }
        compose.waitUntil(10000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.activity.findViewById<View>(R.id.error_not_enrolled_biometric)?.visibility == View.VISIBLE
        }
        assertTrue(compose.activity.findViewById<View>(R.id.generate_button)!!.isEnabled)
        assertTrue(ServiceContainer.getInstance().sshKeyDBAdapter.storageKeysItemListView.isEmpty())
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        // The program's own AES keys stay; no biometric key pair ("hw_" aliases) was made.
        assertTrue(keyStore.aliases().toList().none { it.startsWith("hw_") })
    }
}
