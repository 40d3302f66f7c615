/*
 * Starts the home activity, has it launch onboarding for result, and builds the onboarding
 * activity from the intent it captured. The test waits for the screen's title, checks which
 * sections show, then presses create account. It checks the intent that launch produced and the
 * result onboarding leaves behind.
 */
package com.server.auditor.ssh.client.onboarding

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The sync promo's onboarding, opened over the home screen for a signed-out user, shows the
 * promo and the create-account section; creating an account opens the sign-up flow and closes it.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingAndWelcomeTest {

    @Test
    fun signedOutOnboardingShowsThePromoAndOpensSignUp() {
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clears earlier launches, so the next started activity read below is the one start()
        // made.
        shadowOf(app).clearNextStartedActivities()
        // The 105 passed here is the featureType extra asserted on the sign-up intent.
        OnboardingActivity.start(home, 105)
        val intent = shadowOf(home).nextStartedActivityForResult.intent
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()

        // The title can still be empty right after setup. The loop idles the main looper until it
        // is filled or 10 s pass; if time runs out, the assertion below reports the empty title.
        val deadline = System.currentTimeMillis() + 10_000
        while (onboarding.findViewById<TextView?>(R.id.onboarding_title)?.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Sync", onboarding.findViewById<TextView>(R.id.onboarding_title)!!.text.toString())
        assertEquals(View.VISIBLE, onboarding.findViewById<View>(R.id.create_account_section_layout)!!.visibility)
        assertEquals(View.GONE, onboarding.findViewById<View>(R.id.upgrade_section_layout)!!.visibility)

        onboarding.findViewById<View>(R.id.create_account_button)!!.performClick()
        // Read from the onboarding's shadow, because the button launches sign-up from onboarding,
        // not from home.
        val signUp = shadowOf(onboarding).nextStartedActivityForResult.intent
        assertEquals(LoginActivity::class.java.name, signUp.component?.className)
        assertEquals("registrationFlowAction", signUp.action)
        assertEquals(105, signUp.getIntExtra("featureType", 0))
        // Onboarding finishes with RESULT_OK right after starting sign-up.
        assertTrue(onboarding.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).resultCode)
    }
}
