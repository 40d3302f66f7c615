package com.server.auditor.ssh.client.ui.chooseplan.presentation

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import apiserver.ApiServer
import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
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
import org.robolectric.annotation.Config

/**
 * J64: when the team subscription of the account's own team has expired, the home screen opens the
 * expired-team notice; renewing opens the web billing page with the account's email, and logging
 * out opens the account's logout flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ExpiredTeamSubscriptionNoticeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val api = ApiServer()

    @After
    fun stop() {
        api.close()
        ServiceLocator.secureStorage.preferences.edit().remove("expired_screen_type").commit()
    }

    @Test
    fun expiredTeamOwnerRenewsOnTheBillingPageOrLogsOut() {
        val app = RuntimeEnvironment.getApplication()
        val storage = TermiusStorage.getInstance()
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
        storage.setApiKey(ApiKey("ann@example.com", "token", "salt", "hmac"))
        ServiceLocator.secureStorage.preferences.edit().putString("expired_screen_type", "TEAM_OWNER").commit()

        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val flow = shadowOf(app).nextStartedActivity
        assertEquals(EndOfTrialActivity::class.java.name, flow.component?.className)
        val notice = Robolectric.buildActivity(EndOfTrialActivity::class.java, flow).setup()

        compose.waitUntil(30_000) { compose.onAllNodesWithText("Your team subscription has expired").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Renew now").performClick()
        compose.waitUntil(30_000) { shadowOf(app).peekNextStartedActivity()?.data != null }
        assertEquals(api.baseUrl + "billing?email=ann%40example.com", shadowOf(app).nextStartedActivity.data.toString())

        compose.onNodeWithText("Log out").performClick()
        compose.waitUntil(30_000) { shadowOf(notice.get()).peekNextStartedActivityForResult() != null }
        val logout = shadowOf(notice.get()).nextStartedActivityForResult.intent
        assertEquals(NavigationPopUpWhenLargeActivity::class.java.name, logout.component?.className)
        notice.pause().stop()
    }
}
