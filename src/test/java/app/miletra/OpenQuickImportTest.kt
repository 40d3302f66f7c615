/*
 * Drives the import flow from the main screen under Robolectric against a local fake API server.
 * The test points the stored API base URL at the server, signs in with a fresh account, and clicks
 * Hosts, Add host and Import on the Compose screen. It then takes the intent that click started
 * and builds that activity itself. Inside its navigation host it opens the option screen, starts
 * the import to reach the desktop promo, presses the email action and polls for the status text.
 * Finally it checks whom the fake server emailed, and the API key is cleared afterwards.
 */
package app.miletra

import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import apiserver.PromoEmailServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The hosts screen's Add > Import opens the quick import; an option's Start import goes on
 * to the desktop app promo, whose email action asks the cloud to email the link to the account.
 * No row of the main screen names an option, so the test opens the option screen in the flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class OpenQuickImportTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val api = ApiServer()
    private val promo = PromoEmailServer(api)

    @After
    fun stop() {
        api.close()
        TermiusStorage.getInstance().setApiKey(null)
    }

    @Test
    fun importOpensTheQuickImportAndItsDesktopPromoEmailsTheLink() {
        val storage = TermiusStorage.getInstance()
        // commit writes synchronously, so the URL is in place before any request is built.
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
        val account = api.createAccount("ann@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, "salt", "hmac"))

        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("Import").performClick()
        var started: android.content.Intent? = null
        // Robolectric records activities started from an activity rather than launching them; the
        // test takes the recorded intent.
        compose.activityRule.scenario.onActivity { started = shadowOf(it).nextStartedActivity }
        val flow = Robolectric.buildActivity(NavigationPopUpWhenLargeActivity::class.java, started).setup().get()
        val host = flow.supportFragmentManager.findFragmentById(R.id.mile_tra_nav_host) as NavHostFragment
        val shown: () -> Fragment = { host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.last() }
        assertTrue(shown() is MileTraMainScreen)
        assertEquals("Import", flow.findViewById<TextView>(R.id.action_bar_title)!!.text.toString())

        host.navController.navigate(R.id.mileTraOptionScreen)
        // Runs the posted fragment transaction so the option screen's view exists before its
        // button is looked up.
        ShadowLooper.idleMainLooper()
        shown().requireView().findViewById<View>(R.id.start_import_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        val desktopPromo = shown()
        assertTrue(desktopPromo is MileTraDesktopPromoScreen)
        desktopPromo.requireView().findViewById<View>(R.id.get_link_via_email_button)!!.performClick()
        val message = desktopPromo.requireView().findViewById<TextView>(R.id.error_message)!!
        // Waits in real time, up to 20 s, and drains the main looper on each pass, so a reply
        // posted to the main thread can fill the message.
        val deadline = System.currentTimeMillis() + 20_000
        while (message.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertEquals("Link sent by email", message.text.toString())
        assertEquals(listOf("ann@example.com"), promo.emailedTo)
    }
}
