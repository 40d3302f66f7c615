package com.server.auditor.ssh.client.navigation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.content.IntentCompat
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import apiserver.AccountServiceFixture
import apiserver.RecaptchaStandIn
import app.connections.TeamDevicesRepository
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A signed-in account whose personal keys are gone (the sync answers 401 without them) is
 * asked for its master password when the home screen comes to the front: MainActivity's
 * MasterPasswordLauncher opens MasterPasswordNavActivity on the email step, with the account's
 * email filled in; Continue (after reCAPTCHA) goes on to the password step, which signs in again
 * against the account service stand-in: a wrong password is refused under the field, the right
 * one stores the account's keys and ends the flow with result 1. An account with two-factor
 * authentication goes on to the code step, which refuses a wrong code and unlocks with the right one.
 * A sign-in the service holds for its approval from the email goes on to the verification by email
 * step, which unlocks once it is approved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecaptchaStandIn::class], instrumentedPackages = ["com.google.android.gms.safetynet"])
class UnlockWithMasterPasswordTest {

    private val service = AccountServiceFixture()
    private val storage = service.storage

    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        RecaptchaStandIn.requests = 0
    }

    /** Earlier tests close the process's Room database, which the sign-in's team cleanup reaches through this singleton. */
    @Before
    fun dropStaleTeamDevicesRepository() = TeamDevicesRepository.setInstance(null)

    @After
    fun signOut() {
        storage.setApiKey(null)
        storage.setPersonalKeys(null, null, null)
        service.close()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** Signs up, loses the keys, and goes from the home screen's email step to the password step. */
    private fun openPasswordStep(email: String): MasterPasswordNavActivity {
        service.signUp(email, "correct horse")
        signedInWithoutKeys(email)
        val activity = openEmailStep(startHome()!!)
        activity.findViewById<View>(R.id.continue_button)!!.performClick()
        idleUntil { activity.findViewById<View?>(R.id.unlock_button) != null }
        assertEquals(1, RecaptchaStandIn.requests)
        assertEquals(email, activity.findViewById<TextView>(R.id.username_info)!!.text.toString())
        return activity
    }

    private fun signedInWithoutKeys(email: String) {
        storage.setApiKey(ApiKey(email, "token", "salt", "hmac-salt"))
        storage.setPersonalKeys(null, null, null)
    }

    /** Starts the program's home screen and returns the intent it started for the master password. */
    private fun startHome(): Intent? {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Other screens the home screen opens (an earlier test's stored end of trial) are passed over.
        return generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }
            .firstOrNull { it.component?.className == MasterPasswordNavActivity::class.java.name }
    }

    private fun openEmailStep(intent: Intent): MasterPasswordNavActivity {
        val activity = Robolectric.buildActivity(MasterPasswordNavActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun homeAsksForTheMasterPasswordWithTheAccountsEmail() {
        signedInWithoutKeys("unlock@example.com")
        val intent = startHome()!!
        assertEquals(MasterPasswordNavActivity::class.java.name, intent.component!!.className)

        val activity = openEmailStep(intent)
        val email = activity.findViewById<EditText>(R.id.email_edit_text)!!
        val continueButton = activity.findViewById<View>(R.id.continue_button)!!
        assertEquals("unlock@example.com", email.text.toString())
        assertTrue(continueButton.isEnabled)

        email.setText("not an email")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(continueButton.isEnabled)

        // Back leaves the flow with the result that clears the launcher's request.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(1001, shadowOf(activity).resultCode)
    }

    /** Logout on the email step opens the logout flow over it instead of failing to find its destination. */
    @Test
    fun logoutOnTheEmailStepOpensTheLogoutFlow() {
        signedInWithoutKeys("logout@example.com")
        val activity = openEmailStep(startHome()!!)
        activity.findViewById<View>(R.id.action_bar_logout_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The home screen's start queued its own; the logout flow's is the one after them.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }
            .firstOrNull { it.component?.className == NavigationPopUpWhenLargeActivity::class.java.name }!!
        assertEquals(
            NavigationPopUpWhenLargeActivity.NavigationDestination.AccountLogoutFlow,
            IntentCompat.getParcelableExtra(started, "navigation_destination", NavigationPopUpWhenLargeActivity.NavigationDestination::class.java)
        )
    }

    @Test
    fun passwordStepRefusesAWrongPassword() {
        val activity = openPasswordStep("wrong@example.com")
        val password = activity.findViewById<EditText>(R.id.password_edit_text)!!
        val unlock = activity.findViewById<View>(R.id.unlock_button)!!
        val error = activity.findViewById<TextView>(R.id.email_error)!!

        password.setText("wrong horse")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(unlock.isEnabled)
        unlock.performClick()
        idleUntil { error.visibility == View.VISIBLE }
        assertEquals("Invalid username/password.", error.text.toString())
        assertTrue(storage.isMasterPasswordRequired)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun rightPasswordStoresTheKeysAndEndsTheFlow() {
        val activity = openPasswordStep("right@example.com")
        activity.findViewById<EditText>(R.id.password_edit_text)!!.setText("correct horse")
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.unlock_button)!!.performClick()
        idleUntil { activity.isFinishing }
        assertEquals(1, shadowOf(activity).resultCode)
        assertFalse(storage.isMasterPasswordRequired)
    }

    @Test
    fun signInHeldForApprovalUnlocksFromTheVerificationByEmailStep() {
        val email = "approve@example.com"
        val activity = openPasswordStep(email)
        service.auth.account(email)!!.signInApprovalPending = true
        activity.findViewById<EditText>(R.id.password_edit_text)!!.setText("correct horse")
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.unlock_button)!!.performClick()
        val verified = activity.getString(R.string.have_verified_this_device)
        val shows = { runCatching { compose.onAllNodesWithText(verified).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false) }
        idleUntil { shows() || activity.isFinishing }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        idleUntil(shows)

        service.auth.approveSignIn(email)
        compose.onNodeWithText(verified).performClick()
        idleUntil { activity.isFinishing }
        assertEquals(1, shadowOf(activity).resultCode)
        assertFalse(storage.isMasterPasswordRequired)
    }

    @Test
    fun twoFactorAccountGoesOnToTheCodeStepAndUnlocksWithTheCode() {
        val email = "unlock-totp@example.com"
        val secret = ByteArray(20) { (it + 7).toByte() }
        service.signUp(email, "correct horse")
        service.auth.account(email)!!.totpSecret = secret
        val activity = openPasswordStep(email)
        activity.findViewById<EditText>(R.id.password_edit_text)!!.setText("correct horse")
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.unlock_button)!!.performClick()
        idleUntil { activity.findViewById<View?>(R.id.totp_2fa_code_input_field) != null }
        assertTrue(storage.isMasterPasswordRequired)

        val code = activity.findViewById<EditText>(R.id.totp_2fa_code_input_field)!!
        val confirm = activity.findViewById<View>(R.id.confirm_button)!!
        val codeError = activity.findViewById<TextView>(R.id.two_fa_error)!!
        code.setText(if (service.auth.totp(secret) == "000000") "111111" else "000000")
        shadowOf(Looper.getMainLooper()).idle()
        confirm.performClick()
        idleUntil { codeError.visibility == View.VISIBLE }
        assertEquals("Invalid two-factor authentication code.", codeError.text.toString())
        assertTrue(storage.isMasterPasswordRequired)

        code.setText(service.auth.totp(secret))
        shadowOf(Looper.getMainLooper()).idle()
        confirm.performClick()
        idleUntil { activity.isFinishing }
        assertEquals(1, shadowOf(activity).resultCode)
        assertFalse(storage.isMasterPasswordRequired)
    }

    @Test
    fun noMasterPasswordWhileTheKeysAreStoredOrNobodyIsSignedIn() {
        assertNull(startHome())

        // The home's start syncs the vault: the account is one the cloud knows, so its key is taken.
        val account = service.api.createAccount("keys@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, account.salt, account.hmacSalt))
        storage.setPersonalKeys(byteArrayOf(1), byteArrayOf(2), byteArrayOf(3))
        assertNull(startHome())
        idleUntil { "POST /v1/sync/bulk" in account.requests }
    }
}
