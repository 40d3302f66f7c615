/*
 * Starts LoginActivity directly on the password step by passing the navigation arguments as intent
 * extras. It taps forgot password and waits for the reset step's "Get instructions" button. The
 * account service fixture runs in process; the first test keeps it up and the second closes it
 * once the step is showing. Each outcome is checked on screen and by asking the fixture whether a
 * reset token exists.
 */
package com.server.auditor.ssh.client.fragments.loginregistration

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import apiserver.AccountServiceFixture
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Reset the password from the sign-in's password step: "forgot password" opens the reset
 * password step for the account's email, whose "get instructions" has the account service mail the
 * reset instructions and goes on to the instructions-sent step.
 * Without the service, the step says the connection failed and stays.
 */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordFromSignInTest {

    private val service = AccountServiceFixture()

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = service.close()

    /**
     * The account email goes in as the EmailAuthentication argument; 122 and the two flags are
     * passed through as they are.
     */
    private fun openResetStep(email: String): android.app.Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .setAction("loginFlowAction")
            .putExtras(
                SignInChooserScreenDirections.actionToSignInEnterPasswordScreen(
                    122, EmailAuthentication(email), true, true
                ).arguments
            )
        // setup() takes the activity to resumed, and idling the main looper runs its queued work
        // before the button is looked up.
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.forgot_password_button)!!.performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Get instructions").fetchSemanticsNodes().isNotEmpty() }
        return activity
    }

    @Test
    fun forgotPasswordMailsTheResetInstructions() {
        val email = "reset@example.com"
        service.signUp(email, "correct horse")
        openResetStep(email)
        compose.onNodeWithText(email).assertExists()

        compose.onNodeWithText("Get instructions").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Check your email").fetchSemanticsNodes().isNotEmpty() }
        // A stored reset token shows the request reached the service.
        assertNotNull(service.auth.passwordResetToken(email))
    }

    @Test
    fun resetWithoutTheServiceSaysTheConnectionFailed() {
        val email = "offline@example.com"
        service.signUp(email, "correct horse")
        openResetStep(email)
        // The service is closed only after the step has loaded, so only the instructions request
        // can fail.
        service.close()

        compose.onNodeWithText("Get instructions").performClick()
        val message = RuntimeEnvironment.getApplication().getString(R.string.toast_internet_available)
        compose.waitUntil(30_000) { compose.onAllNodesWithText(message).fetchSemanticsNodes().isNotEmpty() }
        // Neither the next step nor a token appears when the request fails.
        assertTrue(compose.onAllNodesWithText("Check your email").fetchSemanticsNodes().isEmpty())
        assertNull(service.auth.passwordResetToken(email))
    }
}
