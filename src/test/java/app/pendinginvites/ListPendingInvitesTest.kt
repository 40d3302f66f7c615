/*
 * Checks listing a team's pending invitations against a local fake API server and team server.
 * Signed out, the fetcher returns a failure with an empty message. After a fresh account signs in,
 * an invitation sent through the inviter appears both in the fetched list and in the team server's
 * record for that account. The stored base URL and API key are shared state, so the key is cleared
 * after the test.
 */
package app.pendinginvites

import apiserver.ApiServer
import apiserver.TeamServer
import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The team's pending invitations are listed from the cloud: an address invited through the
 * app's inviter is among them; signed out, nothing is asked.
 */
@RunWith(RobolectricTestRunner::class)
class ListPendingInvitesTest {

    private val api = ApiServer()
    private val team = TeamServer(api)
    private val storage = TermiusStorage.getInstance()

    @After
    fun stop() {
        api.close()
        storage.setApiKey(null)
    }

    @Test
    fun anInvitedAddressIsListedAsPending() = runBlocking {
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
        val fetcher = PendingInvitesFetcher(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher)
        // The key is cleared here as well, so the first fetch runs signed out whatever an earlier
        // test left stored.
        storage.setApiKey(null)
        assertEquals(PendingInvitesFetcher.PendingInvitesResult.Failed(""), fetcher.fetchPendingInvites())

        val account = api.createAccount("ann@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, "salt", "hmac"))
        val inviter = ShareInviter(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher)
        assertEquals(ShareInviter.InviteResult.Success, inviter.invite("bob@example.com", "member"))

        val result = fetcher.fetchPendingInvites() as PendingInvitesFetcher.PendingInvitesResult.Success
        assertEquals(listOf("bob@example.com"), result.inviteResponse.results.map { it.email })
        assertEquals(listOf("bob@example.com"), team.invitations[account.username])
    }
}
