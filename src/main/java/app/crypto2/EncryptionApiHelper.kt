package app.crypto2

import app.di.ServiceLocator
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedPersonalKeySet
import com.server.auditor.ssh.client.synchronization.retrofit.NewEncryptedEncryptionKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.runBlocking
import retrofit2.Response

/**
 * The key calls of the cloud API for the team-key manager, made with the API key it was given and
 * answered on the calling thread: a value with its status code, or the status code alone.
 */
class EncryptionApiHelper(
    private val restApiClientFactory: SyncRestApiClientFactory = ServiceLocator.syncRestApiClientFactory
) {
    private var apiKey: ApiKey? = null

    fun setApiKey(apiKey: ApiKey) {
        this.apiKey = apiKey
    }

    private fun client() = restApiClientFactory.createCustomApiKeyApiClient(checkNotNull(apiKey) { "No API key" })

    private fun <T> result(response: Response<T>): ValueHolder =
        if (response.isSuccessful && response.body() != null) ValueResult<T>(response.code(), response.body())
        else EmptyResult(response.code(), null)

    fun getTeamEncryptionKey(): ValueHolder = result(client().requestMyEncryptedEncryptionKey().execute())

    internal fun postTeamEncryptionKey(key: NewEncryptedEncryptionKey): ValueHolder = runBlocking {
        result(client().postMyEncryptedEncryptionKey(ServiceLocator.jsonDefault.encodeToJsonElement(NewEncryptedEncryptionKey.serializer(), key)))
    }

    fun getPersonalKeySet(): ValueHolder = runBlocking { result(client().fetchMyEncryptedKeySet()) }

    fun postPersonalKeySet(keySet: EncryptedPersonalKeySet): ValueHolder = runBlocking { result(client().postMyEncryptedKeySet(keySet)) }

    /** The account's data (its team, whether it owns it); an error when the call fails. */
    fun getAccount(): BulkAccountResponse = runBlocking {
        val response = client().requestBulkAccount()
        checkNotNull(response.body()) { "Account request failed: ${response.code()}" }
    }
}
