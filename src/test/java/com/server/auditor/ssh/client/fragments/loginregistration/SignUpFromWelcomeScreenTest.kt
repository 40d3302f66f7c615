package com.server.auditor.ssh.client.fragments.loginregistration

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.TextLayoutResult
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeColors
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import org.junit.Rule
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import apiserver.AccountServiceFixture
import apiserver.PasswordBreachServer
import apiserver.RecaptchaStandIn
import app.di.ServiceContainer
import app.di.ServiceLocator
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ScreenDump
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.navigation.FreeTrialCongratulationAfterSignUpActivity
import com.server.auditor.ssh.client.synchronization.retrofit.PasswordBreachApiClientFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Sign up on the sign-up password step, as the welcome flow's sign-up chooser hands it the
 * new account's email (registrationFlowAction in LoginActivity), against the account service
 * stand-in: a weak password keeps Continue off, a breached one is flagged by the breach check; a
 * strong one goes through reCAPTCHA (stand-in) to the gRPC sign-up, which stores the password's
 * SRP verifier, and on to the sign-in; an email already taken is answered with the existing
 * account dialog. Opened as the onboarding opens it (the sign-up chooser's arguments alone), the
 * welcome email step comes first: a free email gets a code by email (after reCAPTCHA), and the code
 * entered on the check-email step goes with the sign-up, made on the welcome password step and the
 * init-vault step after it (which signs in); a taken email shows the
 * already-have-an-account step, which goes back to the email or on to the sign-in's password step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecaptchaStandIn::class], instrumentedPackages = ["com.google.android.gms.safetynet"])
class SignUpFromWelcomeScreenTest {

    private val service = AccountServiceFixture()

    @get:Rule
    val compose = createEmptyComposeRule()
    private val breaches = PasswordBreachServer(service.api)

    init {
        service.storage.getPreferences().edit()
            .putString(PasswordBreachApiClientFactory.BASE_URL_KEY, service.api.baseUrl).commit()
        RecaptchaStandIn.requests = 0
        declarePlayServicesVersion() // read once a run, by the first sign-in screen
    }

    @After
    fun stop() = service.close()

    private fun idleUntil(activity: Activity, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val error = activity.findViewById<com.google.android.material.textfield.TextInputLayout?>(R.id.password_input_layout)?.error
        assertTrue("password error: $error; signed in: ${service.storage.isLoggedIn}; finishing: ${activity.isFinishing}", condition())
    }

    private fun openPasswordStep(email: String): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .setAction("registrationFlowAction")
            .putExtras(
                SignUpChooserDirections.actionToSignUpEnterPasswordScreen(
                    122, EmailAuthentication(email), true, true
                ).arguments
            )
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun strongPasswordMakesTheAccountAndSignsIn() {
        val email = "welcome@example.com"
        val activity = openPasswordStep(email)
        val password = activity.findViewById<EditText>(R.id.password_edit_text)!!
        val continueButton = activity.findViewById<View>(R.id.continue_button)!!

        password.setText("abc")
        idleUntil(activity) { !continueButton.isEnabled }

        password.setText("Violet-Harbor-Quartz-91-Lantern")
        idleUntil(activity) { continueButton.isEnabled }
        continueButton.performClick()
        idleUntil(activity) { activity.isFinishing }

        assertEquals(1, RecaptchaStandIn.requests)
        assertNotNull(service.auth.account(email))
        assertTrue(service.storage.isLoggedIn)
        assertEquals(3, shadowOf(activity).resultCode)
        assertEquals(
            FreeTrialCongratulationAfterSignUpActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className
        )
        assertTrue(service.signIn(email, "Violet-Harbor-Quartz-91-Lantern").startsWith("onAccountLoaded"))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun breachedPasswordIsFlaggedAndATakenEmailIsAnsweredWithTheExistingAccountDialog() {
        val email = "taken@example.com"
        service.signUp(email, "correct horse")
        breaches.addBreached("Violet-Harbor-Quartz-91-Lantern")
        val activity = openPasswordStep(email)
        val password = activity.findViewById<EditText>(R.id.password_edit_text)!!
        val continueButton = activity.findViewById<View>(R.id.continue_button)!!
        val checkBreach = activity.findViewById<View>(R.id.check_password_breach)!!
        val warning = activity.findViewById<TextView>(R.id.warning)!!

        password.setText("Violet-Harbor-Quartz-91-Lantern")
        idleUntil(activity) { continueButton.isEnabled && checkBreach.visibility == View.VISIBLE }
        ScreenDump.png(activity, File("target/sign-up-password-breach-check.png"))
        ScreenDump.tap(checkBreach)
        val breached = activity.getString(R.string.password_was_breached_message)
        idleUntil(activity) { warning.visibility == View.VISIBLE && warning.text.toString() == breached }
        assertFalse(continueButton.isEnabled)

        password.setText("Amber-Falcon-Meadow-47-Copper")
        idleUntil(activity) { continueButton.isEnabled }
        continueButton.performClick()
        val existingAccount = activity.getString(R.string.existing_account_dialog_text)
        idleUntil(activity) {
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().any {
                it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == existingAccount
            }
        }
        assertFalse(service.storage.isLoggedIn)
        assertNull(service.storage.apiKey)
    }

    private fun openEmailStep(): Activity {
        // As OnboardingActivity opens it: the sign-up chooser's arguments alone.
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .setAction("registrationFlowAction")
            .putExtras(SignUpChooserScreenArgs.Builder(122, true, true).build().toBundle())
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    @Test
    fun onboardingSignUpGoesThroughTheEmailCodeToTheAccount() {
        val email = "fresh@example.com"
        // A host saved before signing up reaches the cloud, encrypted, with no other step.
        ServiceContainer.getInstance().hostsApiAdapter.postItem(HostWithTagsModel("web", "10.0.0.7"))
        val activity = openEmailStep()

        compose.onNodeWithText("Email").performTextInput(email)
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Verification code").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, RecaptchaStandIn.requests)
        // The code comes from the clipboard through the paste button (the first button with no text).
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        val pasteButton = SemanticsMatcher("a button with no text") {
            it.config.contains(SemanticsActions.OnClick) && !it.config.contains(SemanticsProperties.Text) &&
                !it.config.contains(SemanticsProperties.EditableText)
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "not a code!"))
        compose.onAllNodes(pasteButton)[0].performClick()
        compose.onNodeWithText("The clipboard holds no code.").assertExists()
        clipboard.setPrimaryClip(ClipData.newPlainText("code", service.auth.emailCode(email)!!))
        compose.onAllNodes(pasteButton)[0].performClick()
        compose.onNodeWithText("Continue").assertIsEnabled().performClick()

        // The welcome password step: Continue is off until a password is typed, and stays off for a
        // common one (zxcvbn scores it below 3); a strong one goes on. Typed key by key, the field
        // shows a dot a key.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Create a password").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Continue").assertIsNotEnabled()
        val typed = { text: String -> text.forEach { compose.onNodeWithText("Password").performTextInput("$it") } }
        typed("qwerty")
        compose.onNodeWithText("Password").assert(hasText("\u2022".repeat(6)))
        compose.waitUntil(20_000) { compose.onAllNodesWithText("This is a top-10 common password.").fetchSemanticsNodes().isNotEmpty() }
        // The warning is drawn light on the welcome's dark background, whatever the stored theme.
        val layouts = mutableListOf<TextLayoutResult>()
        compose.onNodeWithText("This is a top-10 common password.").performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        assertTrue(layouts.single().layoutInput.style.color.luminance() - Color(WelcomeColors.getBackgroundColor().toULong()).luminance() > 0.5f)
        compose.onNodeWithText("Continue").assertIsNotEnabled()
        compose.onNodeWithText("Password").performTextClearance()
        typed("Violet-Harbor-Quartz-91-Lantern")
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Continue") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Continue").performClick()
        // The init-vault step makes the account with the code and the password, then signs in.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("I saved my password").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("I saved my password").performClick()
        // The sign-in ends on the main looper, the step's answer in a composition frame: drive both.
        val deadline = System.currentTimeMillis() + 20_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            Thread.sleep(50)
        }
        assertEquals(3, shadowOf(activity).resultCode)
        assertNotNull(service.auth.account(email))
        assertTrue(service.storage.isLoggedIn)
        val hosts = { service.api.account(email)!!.objects["host_set"].orEmpty().values.map { it.json.toString() } }
        idleUntil(activity) { hosts().size == 1 }
        assertFalse(hosts().single().contains("10.0.0.7"))
        // Logged out, the same typed password signs in again and opens the vault: the host comes back.
        if (!WorkManager.isInitialized()) WorkManagerInitializer().create(RuntimeEnvironment.getApplication())
        val logout = CoroutineScope(Dispatchers.IO).launch { ServiceLocator.instance.getSyncServiceRepository().isLogoutWatched(false) }
        idleUntil(activity) { logout.isCompleted }
        assertTrue(ServiceContainer.getInstance().hostDBAdapter.itemListWhichNotDeleted.isEmpty())
        compose.signInThroughTheEmailStep(email, "Violet-Harbor-Quartz-91-Lantern")
        idleUntil(activity) { ServiceContainer.getInstance().hostDBAdapter.itemListWhichNotDeleted.any { it.address == "10.0.0.7" } }
    }

    @Test
    fun onboardingSignUpWithATakenEmailGoesOnToTheSignIn() {
        val email = "taken@example.com"
        service.signUp(email, "correct horse")
        val activity = openEmailStep()

        compose.onNodeWithText("Email").performTextInput(email)
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("You already have an account").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(email).assertExists()
        compose.onNodeWithText("Sign up with another email").performClick()
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Enter password").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Enter password").performClick()
        idleUntil(activity) { activity.findViewById<View?>(R.id.unlock_button) != null }
        assertEquals(email, activity.findViewById<android.widget.TextView>(R.id.username_info)!!.text.toString())
        assertEquals(0, RecaptchaStandIn.requests)
    }
}
