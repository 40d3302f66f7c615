/*
 * Drives the expired-subscription notice end to end under Robolectric, with a local API server
 * standing in for the backend. openNotice seeds the stored account, API base URL and expired type,
 * boots MainActivity and opens the notice from the intent it started. Each test then waits for the
 * notice's heading, clicks its buttons and reads the intents Robolectric recorded.
 * Application-level starts are read from the application's shadow, and starts-for-result from the
 * notice activity's own shadow. The stored expired type is shared preference state, so stop clears
 * it after every test.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import apiserver.ApiServer
import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.MasterPasswordNavActivity
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * When the team subscription of the account's own team has expired, the home screen opens the
 * expired-team notice; renewing opens the web billing page with the account's email, and logging
 * out opens the account's logout flow; a member of that team may email the team's owner or log out. An expired Enterprise plan's notice offers to contact sales
 * and closes once the plan is renewed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ExpiredTeamSubscriptionNoticeTest {

    /**
     * The empty rule hosts no activity of its own; it finds compositions in activities built
     * elsewhere, so node lookups only work after openNotice has set one up.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A new server per test instance; its baseUrl becomes the stored API base URL and the expected
     * prefix of the billing link.
     */
    private val api = ApiServer()

    @After
    fun stop() {
        api.close()
        // commit writes synchronously, so the next test's MainActivity starts without a leftover
        // expired type.
        ServiceLocator.secureStorage.preferences.edit().remove("expired_screen_type").commit()
    }

    @Test
    fun expiredTeamOwnerRenewsOnTheBillingPageOrLogsOut() {
        val app = RuntimeEnvironment.getApplication()
        val notice = openNotice("TEAM_OWNER")

        // waitUntil polls for up to 30 seconds; fetchSemanticsNodes returns an empty list rather
        // than throwing while the heading is not yet composed.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Your team subscription has expired").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Renew now").performClick()
        // peek leaves the intent queued for the next line to pop; requiring data skips any queued
        // intent that carries no URI.
        compose.waitUntil(30_000) { shadowOf(app).peekNextStartedActivity()?.data != null }
        assertEquals(api.baseUrl + "billing?email=ann%40example.com", shadowOf(app).nextStartedActivity.data.toString())

        compose.onNodeWithText("Log out").performClick()
        // Logout is started for a result from the notice, so it is recorded on the activity's
        // shadow and not on the application's.
        compose.waitUntil(30_000) { shadowOf(notice.get()).peekNextStartedActivityForResult() != null }
        val logout = shadowOf(notice.get()).nextStartedActivityForResult.intent
        assertEquals(NavigationPopUpWhenLargeActivity::class.java.name, logout.component?.className)
        notice.pause().stop()
    }

    @Test
    fun expiredEnterpriseOffersToContactSalesAndClosesOnceRenewed() {
        val app = RuntimeEnvironment.getApplication()
        val notice = openNotice("ENTERPRISE")

        compose.waitUntil(30_000) { compose.onAllNodesWithText("Your Enterprise plan has expired").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Contact sales").performClick()
        compose.waitUntil(30_000) { shadowOf(app).peekNextStartedActivity()?.data != null }
        assertEquals("https://sales.example/", shadowOf(app).nextStartedActivity.data.toString())

        // Once the plan is renewed the stored type is cleared, and the notice closes itself.
        ServiceLocator.secureStorage.preferences.edit().putString("expired_screen_type", "").commit()
        // Finishing is not visible in the compose tree, so this polls the activity directly and
        // fails with the given message after 30 seconds.
        val until = System.currentTimeMillis() + 30_000
        while (!notice.get().isFinishing) {
            check(System.currentTimeMillis() < until) { "the notice stayed open" }
            // Runs work posted to the main thread, such as the reaction to the changed preference;
            // the sleep gives other threads time between checks.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        notice.pause().stop()
    }

    @Test
    fun expiredTeamMemberEmailsTheOwnerOrLogsOut() {
        val app = RuntimeEnvironment.getApplication()
        val keyValueStorage = TermiusStorage.getInstance().getKeyValueStorage()
        // The owner's address is stored as raw bytes and is expected back as the single EMAIL
        // extra.
        keyValueStorage.put("key_team_owner", "olga@example.com".toByteArray())
        TermiusStorage.getInstance().setTeamName("Ops")
        try {
            val notice = openNotice("TEAM_MEMBER")

            // The second argument allows a substring match, so the heading may hold more text
            // around the team name.
            compose.waitUntil(30_000) { compose.onAllNodesWithText("The subscription of Ops has expired", true).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Email the team owner").performClick()
            compose.waitUntil(30_000) { shadowOf(app).peekNextStartedActivity() != null }
            val email = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_SENDTO, email.action)
            assertEquals("mailto:", email.data.toString())
            assertEquals(listOf("olga@example.com"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

            compose.onNodeWithText("Log out").performClick()
            compose.waitUntil(30_000) { shadowOf(notice.get()).peekNextStartedActivityForResult() != null }
            val logout = shadowOf(notice.get()).nextStartedActivityForResult.intent
            assertEquals(NavigationPopUpWhenLargeActivity::class.java.name, logout.component?.className)
            notice.pause().stop()
        } finally {
            // Runs even when an assertion fails, so later tests do not see this owner or team
            // name.
            keyValueStorage.remove("key_team_owner")
            TermiusStorage.getInstance().setTeamName(null)
        }
    }

    private fun openNotice(expiredType: String): ActivityController<EndOfTrialActivity> {
        val app = RuntimeEnvironment.getApplication()
        val storage = TermiusStorage.getInstance()
        // Committed before MainActivity is built, so its API clients read this server's URL.
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
        storage.setApiKey(ApiKey("ann@example.com", "token", "salt", "hmac"))
        ServiceLocator.secureStorage.preferences.edit().putString("expired_screen_type", expiredType).commit()

        // setup drives create, start and resume; idling the main looper then runs the navigation
        // work they posted.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The account has no personal keys here, so the master password screen opens too.
        val flow = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className != MasterPasswordNavActivity::class.java.name }
        // generateSequence stops at the first null, so if no other activity was started, first
        // throws before this check.
        assertEquals(EndOfTrialActivity::class.java.name, flow.component?.className)
        return Robolectric.buildActivity(EndOfTrialActivity::class.java, flow).setup()
    }
}
