package com.server.auditor.ssh.client.fragments

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.navigation.MainActivity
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
import java.time.Duration

/**
 * J38, create a FIDO2 security-key SSH key from the keychain screen: its add menu opens the FIDO key
 * generator; on a device that reaches a security key (NFC) the form asks one to register, and with no
 * security key answering it shows its error, stores nothing and keeps the form for another try.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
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

    private fun shownText(view: View, text: String): Boolean = when (view) {
        is android.widget.TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { shownText(view.getChildAt(it), text) }
        else -> false
    }
}
