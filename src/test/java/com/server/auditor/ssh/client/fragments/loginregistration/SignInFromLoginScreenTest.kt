package com.server.auditor.ssh.client.fragments.loginregistration

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import apiserver.AccountServiceFixture
import apiserver.DevicesServer
import app.connections.TeamDevicesRepository
import app.di.ServiceContainer
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.navigation.auth.AppleSsoWebViewActivity
import com.server.auditor.ssh.client.navigation.auth.EnterpriseSsoWebViewActivity
import com.google.android.gms.common.GooglePlayServicesUtilLight
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Sign in on the login screen's password step, as the sign-in chooser's action opens it in
 * LoginActivity, against the account service stand-in: a wrong password is refused with the
 * server's message under the field, the right one signs in (the API key is stored, this device's
 * state is sent to the cloud, which lists it among the account's devices) and the activity closes
 * with result 1; an account with two-factor sign-in goes on from the right password to the
 * code step, where an empty or wrong code is refused and the right one signs in. Opened as the
 * settings' account row opens it (the chooser's arguments alone), the email step comes first: Continue
 * stays off for a malformed email, a well-formed one goes on to the welcome password step for that
 * account, which refuses a wrong password with the server's message and signs in with the right one;
 * an email no account has shows the account-not-found step, which goes back or on to sign-up; an
 * account whose company signs in with enterprise single sign-on opens its domain's sign-on page,
 * whose token goes on to the password step. That
 * row opens the sign-in chooser first: an Apple account the service knows goes on to the password
 * step, one it does not know to the sign-up's; a cancelled Apple page says so and leaves the options on.
 */
@RunWith(RobolectricTestRunner::class)
class SignInFromLoginScreenTest {

    private val service = AccountServiceFixture()
    private val devices = DevicesServer(service.api)

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Earlier tests close the process's Room database; the team devices repository, a process-wide
     * singleton that the sign-in's team cleanup uses, would keep the closed database's DAO, whose
     * calls end the sign-in's coroutine as cancelled (no callback, no key stored).
     */
    @Before
    fun dropStaleTeamDevicesRepository() = TeamDevicesRepository.setInstance(null)

    /**
     * The chooser's Google client reads Play services' version from the application's meta-data,
     * which a device's build merges into the manifest from the Play services library; this build's
     * manifest lacks it, so the test puts it where the package manager reads it.
     */
    @Before
    fun declarePlayServices() = declarePlayServicesVersion()

    @After
    fun stop() = service.close()

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(state(), condition())
    }

    private var current: android.app.Activity? = null

    /** What the screen shows, for a failure's message. */
    private fun state(): String {
        val activity = current ?: return ""
        val error = activity.findViewById<TextView?>(R.id.password_error)
        val codeError = activity.findViewById<TextView?>(R.id.two_fa_error)
        return "password error: ${error?.visibility} ${error?.text}; code error: ${codeError?.visibility} ${codeError?.text}; " +
            "signed in: ${service.storage.isLoggedIn}; api key: ${service.storage.apiKey != null}; finishing: ${activity.isFinishing}"
    }

    private fun openPasswordStep(email: String): android.app.Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .setAction("loginFlowAction")
            .putExtras(
                SignInChooserScreenDirections.actionToSignInEnterPasswordScreen(
                    122, EmailAuthentication(email), true, true
                ).arguments
            )
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        current = activity
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun wrongPasswordIsRefusedAndTheRightOneSignsIn() {
        val email = "screen@example.com"
        service.signUp(email, "correct horse")
        val activity = openPasswordStep(email)

        assertEquals(email, activity.findViewById<TextView>(R.id.username_info)!!.text.toString())
        val password = activity.findViewById<EditText>(R.id.password_edit_text)!!
        val unlock = activity.findViewById<View>(R.id.unlock_button)!!
        val error = activity.findViewById<TextView>(R.id.password_error)!!

        password.setText("wrong horse")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(unlock.isEnabled)
        unlock.performClick()
        idleUntil { error.visibility == View.VISIBLE }
        assertEquals("Invalid username/password.", error.text.toString())
        assertFalse(service.storage.isLoggedIn)

        password.setText("correct horse")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, error.visibility)
        unlock.performClick()
        idleUntil { activity.isFinishing }
        assertEquals(1, shadowOf(activity).resultCode)
        assertTrue(service.storage.isLoggedIn)
        assertEquals(service.api.account(email)!!.token, service.storage.apiKey!!.token)
        idleUntil { devices.devices[email].orEmpty().any { it.isCurrent && !it.token.isNullOrEmpty() } }
    }

    @Test
    fun twoFactorAccountSignsInWithTheCode() {
        val email = "totp@example.com"
        service.signUp(email, "correct horse")
        val secret = ByteArray(20) { it.toByte() }
        service.auth.account(email)!!.totpSecret = secret
        val activity = openPasswordStep(email)

        activity.findViewById<EditText>(R.id.password_edit_text)!!.setText("correct horse")
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.unlock_button)!!.performClick()
        idleUntil { activity.findViewById<View?>(R.id.totp_2fa_code_input_field) != null }
        assertFalse(service.storage.isLoggedIn)

        val code = activity.findViewById<EditText>(R.id.totp_2fa_code_input_field)!!
        val confirm = activity.findViewById<View>(R.id.confirm_button)!!
        val codeError = activity.findViewById<TextView>(R.id.two_fa_error)!!
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.required_field), codeError.text.toString())

        code.setText(if (service.auth.totp(secret) == "000000") "111111" else "000000")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, codeError.visibility)
        confirm.performClick()
        idleUntil { codeError.visibility == View.VISIBLE }
        assertEquals("Invalid two-factor authentication code.", codeError.text.toString())
        assertFalse(service.storage.isLoggedIn)

        code.setText(service.auth.totp(secret))
        shadowOf(Looper.getMainLooper()).idle()
        confirm.performClick()
        idleUntil { activity.isFinishing }
        assertEquals(1, shadowOf(activity).resultCode)
        assertTrue(service.storage.isLoggedIn)
    }

    /** Opens LoginActivity as AccountPreferences does (the chooser's arguments alone) and goes through the email step. */
    private fun openWelcomePasswordStep(email: String): android.app.Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .setAction("loginFlowAction")
            .putExtras(SignInChooserScreenArgs.Builder(122, true, true).build().toBundle())
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        current = activity

        compose.onNodeWithText("Continue with email").performClick()
        compose.onNodeWithText("Email").performTextInput(email.substringBefore('@') + "@")
        compose.onNodeWithText("Continue").assertIsNotEnabled()
        compose.onNodeWithText("Email").performTextReplacement(email)
        compose.onNodeWithText("Continue").assertIsEnabled().performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Enter your password").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(email).assertExists()
        return activity
    }

    @Test
    fun accountRowSignsInThroughTheEmailStep() {
        val email = "row@example.com"
        service.signUp(email, "correct horse")
        val activity = openWelcomePasswordStep(email)

        compose.onNodeWithText("Continue").assertIsNotEnabled()
        compose.onNodeWithText("Password").performTextInput("wrong horse")
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Invalid username/password.").fetchSemanticsNodes().isNotEmpty() }
        assertFalse(service.storage.isLoggedIn)

        compose.onNodeWithText("Password").performTextReplacement("correct horse")
        compose.onNodeWithText("Continue").performClick()
        idleUntil { activity.isFinishing }
        assertEquals(1, shadowOf(activity).resultCode)
        assertEquals(service.api.account(email)!!.token, service.storage.apiKey!!.token)
    }

    /** A sign-in syncs by itself: the first sends the hosts saved before; on a wiped install one brings them back. */
    @Test
    fun signInOnAWipedInstallBringsTheAccountsHostsBack() {
        val email = "hosts@example.com"
        service.signUp(email, "correct horse")
        ServiceContainer.getInstance().hostsApiAdapter.postItem(HostWithTagsModel("web", "10.0.0.7"))
        compose.signInThroughTheEmailStep(email, "correct horse")
        idleUntil { service.api.account(email)!!.objects["host_set"].orEmpty().size == 1 }

        service.wipeInstall()
        val hosts = ServiceContainer.getInstance().hostDBAdapter
        assertTrue(hosts.getItemListWhichNotDeleted().isEmpty())
        compose.signInThroughTheEmailStep(email, "correct horse")
        idleUntil { hosts.getItemListWhichNotDeleted().map { it.address } == listOf("10.0.0.7") }
    }

    @Test
    fun twoFactorAccountSignsInThroughTheWelcomeCodeStep() {
        val email = "welcome-totp@example.com"
        service.signUp(email, "correct horse")
        val secret = ByteArray(20) { it.toByte() }
        service.auth.account(email)!!.totpSecret = secret
        val activity = openWelcomePasswordStep(email)

        compose.onNodeWithText("Password").performTextInput("correct horse")
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Enter the two-factor code").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Continue").assertIsNotEnabled()

        val wrongCode = if (service.auth.totp(secret) == "000000") "111111" else "000000"
        compose.onNodeWithText("Code").performTextInput(wrongCode)
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Invalid two-factor authentication code.").fetchSemanticsNodes().isNotEmpty() }
        assertFalse(service.storage.isLoggedIn)

        compose.onNodeWithText(wrongCode).performTextReplacement(service.auth.totp(secret))
        compose.onNodeWithText("Continue").performClick()
        idleUntil { activity.isFinishing }
        assertEquals(1, shadowOf(activity).resultCode)
        assertTrue(service.storage.isLoggedIn)
    }

    /** Turned midway (the activity made again), the sign-in keeps its step: the email step, then the password step with no chooser over it. */
    @Test
    fun turningTheDeviceKeepsTheSignInStep() {
        val email = "turn@example.com"
        service.signUp(email, "correct horse")
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .setAction("loginFlowAction")
            .putExtras(SignInChooserScreenArgs.Builder(122, true, true).build().toBundle())
        val flow = Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
        current = flow.get()
        compose.onNodeWithText("Continue with email").performClick()
        compose.onNodeWithText("Email").performTextInput(email)

        flow.recreate()
        current = flow.get()
        compose.onNodeWithText("Continue with email").assertDoesNotExist()
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Enter your password").fetchSemanticsNodes().isNotEmpty() }

        flow.recreate()
        current = flow.get()
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText("Continue with email").assertDoesNotExist()
        compose.onNodeWithText("Enter your password").assertExists()
        compose.onNodeWithText(email).assertExists()
    }

    @Test
    fun unknownEmailShowsAccountNotFoundWhichGoesBackOrOnToSignUp() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .setAction("loginFlowAction")
            .putExtras(SignInChooserScreenArgs.Builder(122, true, true).build().toBundle())
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        current = activity

        compose.onNodeWithText("Continue with email").performClick()
        compose.onNodeWithText("Email").performTextInput("nobody@example.com")
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("No account found").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sign in with another email").performClick()
        compose.onNodeWithText("Email").assertExists()
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Create an account").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Create an account").performClick()
        idleUntil { activity.findViewById<View?>(R.id.password_encryption) != null }
        assertFalse(service.storage.isLoggedIn)
    }

    @Test
    fun singleSignOnAccountOpensItsDomainsPageWhoseTokenGoesOnToThePassword() {
        val email = "worker@corp.example"
        service.signUp(email, "correct horse")
        service.auth.ssoDomains += "corp.example"
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .setAction("loginFlowAction")
            .putExtras(SignInChooserScreenArgs.Builder(122, true, true).build().toBundle())
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        current = activity

        compose.onNodeWithText("Continue with email").performClick()
        compose.onNodeWithText("Email").performTextInput(email)
        compose.onNodeWithText("Continue").performClick()
        var page: Intent? = null
        // Screens a plan state left by an earlier test may open on the way (the end of trial) are passed over.
        idleUntil {
            page = page ?: generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component!!.className == EnterpriseSsoWebViewActivity::class.java.name }
            page != null
        }
        assertTrue(page!!.getStringExtra("auth_url")!!.contains("/sso/corp.example?redirect_path=/enterprise/sso/mobile/"))

        shadowOf(activity).receiveResult(page, android.app.Activity.RESULT_OK, Intent().putExtra("one_token", "one-time"))
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Enter your password").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(email).assertExists()
    }

    @Test
    fun chooserSendsAnAppleAccountToSignInOrSignUp() {
        service.signUp("apple@example.com", "correct horse")
        var opened: org.robolectric.android.controller.ActivityController<LoginActivity>? = null
        fun openChooser(): android.app.Activity {
            opened?.pause()?.stop()?.destroy()
            val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
                .setAction("loginFlowAction")
                .putExtras(SignInChooserScreenArgs.Builder(122, true, true).build().toBundle())
            opened = Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
            return opened!!.get().also { current = it }
        }
        fun answerApplePage(activity: android.app.Activity, resultCode: Int, email: String?) {
            compose.onNodeWithText("Continue with Apple").performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val page = shadowOf(activity).nextStartedActivityForResult
            assertEquals(AppleSsoWebViewActivity::class.java.name, page.intent.component!!.className)
            val answer = email?.let {
                Intent().putExtra("apple_sso_firebase_token_key", "firebase-standin:$it").putExtra("apple_sso_email_key", it)
            }
            shadowOf(activity).receiveResult(page.intent, resultCode, answer)
        }

        val cancelled = openChooser()
        answerApplePage(cancelled, android.app.Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Sign in with Apple was cancelled.", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("Continue with Apple").assertIsEnabled()

        val known = openChooser()
        answerApplePage(known, android.app.Activity.RESULT_FIRST_USER, "apple@example.com")
        idleUntil { known.findViewById<View?>(R.id.username_info) != null }
        assertEquals("apple@example.com", known.findViewById<TextView>(R.id.username_info)!!.text.toString())

        val unknown = openChooser()
        answerApplePage(unknown, android.app.Activity.RESULT_FIRST_USER, "new-apple@example.com")
        idleUntil { unknown.findViewById<View?>(R.id.password_encryption) != null }
        assertFalse(service.storage.isLoggedIn)
    }
}

internal fun declarePlayServicesVersion() {
    val application = RuntimeEnvironment.getApplication()
    val info = shadowOf(application.packageManager).getInternalMutablePackageInfo(application.packageName).applicationInfo!!
    info.metaData = (info.metaData ?: android.os.Bundle()).apply {
        putInt("com.google.android.gms.version", GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
    }
}

/** Signs in as the settings' account row opens the sign-in (its email option, the email and password steps) and waits for the flow's end. */
internal fun ComposeTestRule.signInThroughTheEmailStep(email: String, password: String) {
    declarePlayServicesVersion()
    val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
        .setAction("loginFlowAction")
        .putExtras(SignInChooserScreenArgs.Builder(122, true, true).build().toBundle())
    val flow = Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
    onNodeWithText("Continue with email").performClick()
    onNodeWithText("Email").performTextInput(email)
    onNodeWithText("Continue").performClick()
    waitUntil(20_000) { onAllNodesWithText("Enter your password").fetchSemanticsNodes().isNotEmpty() }
    onNodeWithText("Password").performTextInput(password)
    onNodeWithText("Continue").performClick()
    val deadline = System.currentTimeMillis() + 20_000
    while (!flow.get().isFinishing && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue("signed in", flow.get().isFinishing)
    flow.pause().stop().destroy()
}
