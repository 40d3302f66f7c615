/*
 * Drives BulkSyncClient against a local ApiServer through a SyncRestApiClientFactory that reads
 * the storage singleton and ignores unknown JSON keys. A fetch before any API key is stored must
 * yield UnknownError. After an account is created and its key stored, a bulk post of one host must
 * come back with the same local id and a positive remote id. A fetch with an empty last-synced
 * value must then return that host's content under the same remote id.
 */
package app.sync2

import apiserver.ApiServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModel
import com.server.auditor.ssh.client.synchronization.api.models.host.HostBulkV5
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The wire: a bulk put stores what was sent and answers with remote ids; a bulk get returns it.
 */
@RunWith(RobolectricTestRunner::class)
class BulkSyncClientTest {

    private val server = ApiServer()

    @After
    fun stop() = server.close()

    @Test
    fun bulkPutIsReturnedByBulkGetAndUnsignedCallsAreRefused() = runBlocking {
        val storage = TermiusStorage.getInstance()
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        // ignoreUnknownKeys lets the parser accept response fields that the bulk models do not
        // declare.
        val factory = SyncRestApiClientFactory({ storage }, Json { ignoreUnknownKeys = true })
        val client = BulkSyncClient(factory, Dispatchers.IO)
        assertEquals(BulkSyncClient.BulkResult.UnknownError, client.fetchDataLastSynced("x"))

        val account = server.createAccount("user@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, account.salt, account.hmacSalt))
        // Only the host's content and local id are set; the remote id is whatever the server
        // assigns.
        val put = client.postBulk(BulkModel(hosts = listOf(HostBulkV5(content = "sealed", localId = 7))))
        put as BulkSyncClient.BulkResult.Success
        val stored = put.bulkModel.hosts.single()
        assertEquals(7L, stored.localId)
        assertTrue(stored.id > 0)

        // With an empty last-synced value, the only host returned is the one just posted, carrying
        // the remote id the post reported.
        val all = client.fetchDataLastSynced("") as BulkSyncClient.BulkResult.Success
        assertEquals("sealed", all.bulkModel.hosts.single().content)
        assertEquals(stored.id, all.bulkModel.hosts.single().id)
    }
}
