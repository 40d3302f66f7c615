/*
 * Drives LoginActivity, opened with the sign-up chooser's arguments alone, through one pass on
 * Robolectric's main looper. It waits for the feature's title, then presses the Apple, sign-in and
 * back buttons in turn, checking after each which activity was started or that the activity is
 * finishing. Every wait sleeps, idles the main looper and checks again. All of them share the one
 * deadline set before the first, so the whole test has 20 seconds in all rather than 20 per step.
 */
package com.server.auditor.ssh.client.fragments.loginregistration

import android.content.Intent
import android.widget.TextView
import com.google.android.gms.common.GooglePlayServicesUtilLight
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.auth.AppleSsoWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A feature's offer of an account (the chooser's arguments alone, here the AI assistant's)
 * opens the sign-up chooser with that feature's header; its Apple option opens the Apple page, its
 * sign-in button the sign-in chooser with the same arguments, and closing it ends the flow.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpFromFeatureOfferTest {

    @Test
    fun aiAssistantOfferShowsTheChooserWhoseOptionsGoOn() {
        // Puts Play services' version in the application's meta-data, as
        // declarePlayServicesVersion does, before the activity is built so the chooser's Google
        // client can read it.
        val application = RuntimeEnvironment.getApplication()
        val info = shadowOf(application.packageManager).getInternalMutablePackageInfo(application.packageName).applicationInfo!!
        info.metaData = (info.metaData ?: android.os.Bundle()).apply {
            putInt("com.google.android.gms.version", GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        }
        val intent = Intent(application, LoginActivity::class.java)
            .putExtras(SignUpChooserScreenArgs.Builder(127, true, true).build().toBundle())
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()

        val expected = application.getString(R.string.enable_ai_in_termius)
        val deadline = System.currentTimeMillis() + 20_000
        // The title is compared as a string on each pass; a missing view gives null, which keeps
        // the loop going until the deadline.
        while (activity.findViewById<TextView>(R.id.title)?.text?.toString() != expected && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(expected, activity.findViewById<TextView>(R.id.title)!!.text.toString())

        activity.findViewById<android.view.View>(R.id.continue_with_apple_button)!!.performClick()
        var started: Intent? = null
        while (started == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            started = shadowOf(activity).nextStartedActivityForResult?.intent
        }
        assertEquals(AppleSsoWebViewActivity::class.java.name, started?.component?.className)

        activity.findViewById<android.view.View>(R.id.sign_in_button)!!.performClick()
        // The sign-in chooser is started as a plain activity, not for a result, so it is read from
        // nextStartedActivity.
        var signIn: Intent? = null
        while (signIn == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            signIn = shadowOf(activity).nextStartedActivity
        }
        assertEquals("loginFlowAction", signIn?.action)
        assertEquals(127, signIn?.getIntExtra("featureType", 0))

        activity.findViewById<android.view.View>(R.id.action_bar_back_button)!!.performClick()
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(activity.isFinishing)
    }
}
