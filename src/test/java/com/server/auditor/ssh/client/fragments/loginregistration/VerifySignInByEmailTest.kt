package com.server.auditor.ssh.client.fragments.loginregistration

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import apiserver.AccountServiceFixture
import app.connections.TeamDevicesRepository
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A sign-in that the account service holds until it is approved from the account's email goes
 * from the password step to the verification by email step; Continue waits a moment for the email,
 * a Continue before the approval stays on the step, and after it signs in and closes the flow.
 */
@RunWith(RobolectricTestRunner::class)
class VerifySignInByEmailTest {

    private val service = AccountServiceFixture()

    @get:Rule
    val compose = createEmptyComposeRule()

    /** As in SignInFromLoginScreenTest: the team cleanup must not keep a closed database's DAO. */
    @Before
    fun dropStaleTeamDevicesRepository() = TeamDevicesRepository.setInstance(null)

    /** The sign-in's API key and keys are kept by a process-wide storage: they go with the test. */
    @After
    fun stop() {
        service.storage.setApiKey(null)
        service.storage.setPersonalKeys(null, null, null)
        service.close()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(condition())
    }

    /** Whether a Compose screen shows [text] (false while the activity shows no Compose content). */
    private fun shows(text: String) =
        runCatching { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)

    @Test
    fun approvedSignInGoesOnFromTheVerifyByEmailStep() {
        val app = RuntimeEnvironment.getApplication()
        val email = "approve@example.com"
        service.signUp(email, "correct horse")
        service.auth.account(email)!!.signInApprovalPending = true
        val intent = Intent(app, LoginActivity::class.java)
            .setAction("loginFlowAction")
            .putExtras(
                SignInChooserScreenDirections.actionToSignInEnterPasswordScreen(
                    122, EmailAuthentication(email), true, true
                ).arguments
            )
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<EditText>(R.id.password_edit_text)!!.setText("correct horse")
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.unlock_button)!!.performClick()
        idleUntil { shows(app.getString(R.string.welcome_sign_in_verify_email_title)) }
        compose.onNodeWithText(email).assertExists()
        compose.onNodeWithText(app.getString(R.string.welcome_sign_in_verify_email_button_waiting)).assertIsNotEnabled()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val verified = app.getString(R.string.have_verified_this_device)
        idleUntil { shows(verified) }
        compose.onNodeWithText(verified).performClick()
        idleUntil { shows(verified) }
        compose.onNodeWithText(verified).assertIsEnabled()
        assertFalse(activity.isFinishing)
        assertFalse(service.storage.isLoggedIn)

        service.auth.approveSignIn(email)
        compose.onNodeWithText(verified).performClick()
        idleUntil { activity.isFinishing }
        assertEquals(1, shadowOf(activity).resultCode)
        assertTrue(service.storage.isLoggedIn)
    }
}
