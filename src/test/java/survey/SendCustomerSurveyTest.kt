/*
 * Runs the customer survey sender from ServiceLocator against a local ApiServer whose base URL is
 * written into the stored preferences. It covers three outcomes: no API key, a created account's
 * key, and a closed server.
 */
package survey

import apiserver.ApiServer
import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Dismissing the customer survey tells the cloud (action and start time) and marks the survey
 * handled; signed out, nothing is sent but the dismissal still counts; a server that can't be reached
 * is a network error.
 */
@RunWith(RobolectricTestRunner::class)
class SendCustomerSurveyTest {

    private val api = ApiServer()
    private val storage = TermiusStorage.getInstance()
    /**
     * A getter, so the flag is read fresh on each access; it is false when the key is missing.
     */
    private val handled get() = storage.insensitiveKeyValueRepository.getBoolean("customer_survey_handled", false)

    @After
    fun stop() {
        api.close()
        storage.setApiKey(null)
        // Clears the handled flag, so each test starts with the survey not yet handled.
        storage.insensitiveKeyValueRepository.edit().remove("customer_survey_handled").commit()
    }

    @Test
    fun aDismissedSurveyReachesTheCloud() {
        // The base URL must be stored before the sender makes any request, so that calls reach the
        // local server.
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
        val sender = ServiceLocator.customerSurveySender
        storage.setApiKey(null)
        // Without an API key the result is Failed, yet the next line shows the survey is still
        // marked handled.
        assertEquals(CustomerSurveySender.SurveyResult.Failed, sender.dismissSurvey(0L))
        assertTrue(handled)

        val account = api.createAccount("ann@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, "salt", "hmac"))
        // The epoch-millisecond start time comes back as started_at in seconds precision with no
        // zone suffix, as the next assertions check.
        assertEquals(CustomerSurveySender.SurveyResult.Success, sender.dismissSurvey(1_311_322_125_000L))
        val survey = account.surveys.single()
        assertEquals("dismissed", survey["action"]?.jsonPrimitive?.content)
        assertEquals("2011-07-22T08:08:45", survey["started_at"]?.jsonPrimitive?.content)

        api.close()
        // With the server closed, the same call reports NetworkError instead of Failed.
        assertEquals(CustomerSurveySender.SurveyResult.NetworkError, sender.dismissSurvey(0L))
    }
}
