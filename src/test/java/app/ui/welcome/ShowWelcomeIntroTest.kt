package app.ui.welcome

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The welcome flow opened from its start (a plain intent to LoginActivity) shows the intro:
 * the title, then "get started" once the animation has played most of the way, which goes on to
 * the sign-up chooser, whose email option opens the sign-up's email step; back on the intro
 * closes the flow.
 */
@RunWith(RobolectricTestRunner::class)
class ShowWelcomeIntroTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun hasText(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun introGetsStartedOnTheSignUpChooserAndBackClosesIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()

        compose.waitUntil(20_000) { hasText("SSH Client") }
        compose.waitUntil(20_000) { hasText("Get started") }
        compose.onNodeWithText("Get started").performClick()
        compose.waitUntil(20_000) { hasText("Set up your vault") && !hasText("Get started") }
        compose.onNodeWithText("Continue with email").performClick()
        compose.waitUntil(20_000) { hasText("Email") && !hasText("Set up your vault") }
        assertFalse(activity.isFinishing)

        val again = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        compose.waitUntil(20_000) { hasText("SSH Client") }
        again.onBackPressedDispatcher.onBackPressed()
        compose.waitUntil(20_000) { again.isFinishing }
        assertTrue(again.isFinishing)
    }

    /** A fresh install's start opens the welcome; "continue without sync" lands on the dashboard, and the next start shows no welcome. */
    @Test
    fun firstStartOpensTheWelcomeAndContinuingWithoutSyncLandsOnTheDashboardForGood() {
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit().remove(WelcomeFlowViewModel.keyPrefOnboarding).commit()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val welcome = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        compose.waitUntil(20_000) { hasText("Get started") }
        compose.onNodeWithText("Get started").performClick()
        compose.waitUntil(20_000) { hasText("Continue without sync and AI") }
        compose.onNodeWithText("Continue without sync and AI").performClick()
        compose.waitUntil(20_000) { welcome.isFinishing }
        compose.waitUntil(20_000) { hasText(home.getString(R.string.vaults_navigation_hosts)) }

        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(generateSequence { shadowOf(again).nextStartedActivity }.none { it.component?.className == LoginActivity::class.java.name })
    }
}
