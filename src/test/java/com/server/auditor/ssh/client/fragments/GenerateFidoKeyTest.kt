package com.server.auditor.ssh.client.fragments

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import apiserver.SecurityKeyStandIn
import app.di.ServiceContainer
import com.google.android.gms.fido.Fido
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ScreenDump
import com.server.auditor.ssh.client.settle
import com.server.auditor.ssh.client.tapInForm
import com.server.auditor.ssh.client.typeKeys
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.navigation.MainActivity
import com.valmenex.termius.libtermius.Keygen
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Create a FIDO2 security-key SSH key from the keychain screen: its add menu opens the FIDO key
 * generator; on a device that reaches a security key (NFC) the form asks one to register, and with no
 * security key answering it shows its error, stores nothing and keeps the form for another try;
 * with one answering, its credential becomes the stored key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GenerateFidoKeyTest {

    val compose = createAndroidComposeRule<MainActivity>()

    /** The database is closed once the activity is gone too, so no later test reads this one's keys. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        }

        override fun after() {
            val field = SQLiteHelper::class.java.getDeclaredField("instance")
            field.isAccessible = true
            (field.get(null) as SQLiteHelper?)?.close()
            field.set(null, null)
            ServiceContainer.reset()
        }
    }).around(compose)

    private fun <T : View> view(id: Int): T? = compose.activity.findViewById(id)

    @Test
    fun generateFidoKeyFromKeychain() {
        compose.onNodeWithText("Keychain").performClick()
        compose.onNodeWithContentDescription("Add to keychain").performClick()
        compose.onNodeWithText("Generate FIDO2 key").performClick()
        // The device check reaches the form after its debounce: the "no security key reachable" note goes.
        compose.waitUntil(20_000) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            view<View>(R.id.network_error_layout)?.visibility == View.GONE
        }
        assertTrue(view<View>(R.id.generate_key_button)!!.isEnabled)

        compose.runOnUiThread { view<View>(R.id.generate_key_button)!!.performClick() }
        // No security key answers: the form shows the error and is enabled again.
        compose.waitUntil(20_000) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shownText(compose.activity.window.decorView, "No security key answered") &&
            view<View>(R.id.generate_key_button)?.isEnabled == true
        }
        assertTrue(view<View>(R.id.input_name_layout)!!.isEnabled)
        assertTrue(ServiceContainer.getInstance().sshKeyDBAdapter.storageKeysItemListView.isEmpty())
    }

    /**
     * With a security key answering (the stand-in device), the registration becomes an sk-ecdsa key,
     * encrypted with the form's passphrase, that opens in the key editor; saved, the keychain lists it,
     * with the passphrase, as the form's save passphrase option (tapped at 411x891) asks.
     */
    @Test
    @Config(
        qualifiers = "w411dp-h891dp", shadows = [SecurityKeyStandIn::class],
        instrumentedPackages = ["com.google.android.gms.fido.fido2.Fido2ApiClient"],
    )
    fun generateFidoKeyOnASecurityKey() {
        compose.onNodeWithText("Keychain").performClick()
        compose.onNodeWithContentDescription("Add to keychain").performClick()
        compose.onNodeWithText("Generate FIDO2 key").performClick()
        until { view<View>(R.id.generate_key_button)?.isEnabled == true && view<View>(R.id.network_error_layout)?.visibility == View.GONE }
        // The fields say what they are; the passphrase is masked until its eye button is touched, and again after.
        assertEquals("Label", view<TextInputLayout>(R.id.input_name_layout)!!.hint.toString())
        assertEquals("Passphrase", view<TextInputLayout>(R.id.input_passphrase_layout)!!.hint.toString())
        compose.typeKeys(view(R.id.input_name)!!, "yubikey")
        compose.typeKeys(view(R.id.input_passphrase)!!, "secret")
        val passphrase = view<EditText>(R.id.input_passphrase)!!
        assertTrue(passphrase.transformationMethod is PasswordTransformationMethod)
        // The save passphrase option says what it is; a tap on it checks its box.
        assertEquals("Save passphrase", view<TextView>(R.id.save_passphrase_label)!!.text.toString())
        compose.tapInForm(view(R.id.save_passphrase_label)!!)
        compose.settle { view<CheckBox>(R.id.save_passphrase_checkbox)!!.isChecked }
        // The keychain's list has given way to the generator (its transition run) before the picture.
        compose.settle { "No keys yet" !in ScreenDump.texts(compose.activity) }
        ScreenDump.png(compose.activity, File("target/fido-key-generator.png"))
        compose.tapInForm(view(R.id.passphrase_eye_button)!!)
        compose.settle { passphrase.transformationMethod == null }
        ScreenDump.png(compose.activity, File("target/fido-key-passphrase-shown.png"))
        compose.tapInForm(view(R.id.passphrase_eye_button)!!)
        compose.settle { passphrase.transformationMethod is PasswordTransformationMethod }
        compose.tapInForm(view(R.id.generate_key_button)!!)
        // The app launches the FIDO2 client's register intent; the security key's answer comes back to it.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        until { app.peekNextStartedActivity() != null }
        val answer = SecurityKeyStandIn.answer(app.nextStartedActivity)
        val request = shadowOf(compose.activity).lastIntentSenderRequest
        compose.runOnUiThread { compose.activity.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, answer) }

        val title = { view<EditText>(R.id.edit_for_title_of_public_key) }
        until { title()?.text?.toString() == "yubikey" }
        val save = hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)
        until { compose.onAllNodes(save).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(save).performSemanticsAction(SemanticsActions.OnClick)
        until { title() == null && shownText(compose.activity.window.decorView, "yubikey") }

        val adapter = ServiceContainer.getInstance().sshKeyDBAdapter
        val key = adapter.getItemByLocalId(adapter.storageKeysItemListView.single().id.toLong())
        assertTrue(key.publicKey.startsWith("sk-ecdsa-sha2-nistp256@openssh.com "))
        // Listed with its type, as the keychain's row shows it.
        assertEquals("ECDSA-SK", key.keyType)
        assertTrue(Keygen.checkPrivateKeyEncrypted(key.privateKey))
        assertEquals("secret", key.passphrase)
        val credential = PublicKeyCredential.deserializeFromBytes(answer.getByteArrayExtra(Fido.FIDO2_KEY_CREDENTIAL_EXTRA)!!)
        val info = Keygen.getSKKeyInfoFromOpenSSHPrivateKey(key.privateKey, "secret")
        assertEquals("ssh:", info.application)
        assertArrayEquals(credential.rawId, info.keyHandle)
    }

    private fun until(condition: () -> Boolean) = compose.waitUntil(20_000) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    private fun shownText(view: View, text: String): Boolean = when (view) {
        is android.widget.TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { shownText(view.getChildAt(it), text) }
        else -> false
    }
}
