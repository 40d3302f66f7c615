package com.server.auditor.ssh.client.synchronization.retrofit

import app.utils.SharedStateHolder
import com.server.auditor.ssh.client.synchronization.api.adapters.UnauthorizedApiResponseEvent
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Builds the clients of the cloud API. Its address is the setting [API_BASE_URL_KEY] of the app's
 * preferences; an authenticated client signs each call with the stored API key.
 */
class SyncRestApiClientFactory(
    private val termiusStorage: () -> TermiusStorage,
    private val json: Json,
) {

    /** A client signed with the signed-in account's API key; null when no account is signed in. */
    fun createAuthenticatedRestApiClient(): SyncRestInterface? {
        val apiKey = termiusStorage().getApiKey() ?: return null
        return create(apiKey, isAccountKey = true)
    }

    fun createCustomApiKeyApiClient(apiKey: ApiKey): SyncRestInterface = create(apiKey)

    /** A client for the calls that need no account. */
    fun createRegularRestApiClient(): SyncRestInterface = create(null)

    private fun create(apiKey: ApiKey?, isAccountKey: Boolean = false): SyncRestInterface {
        val baseUrl = termiusStorage().getPreferences().getString(API_BASE_URL_KEY, null)
            ?: throw IllegalStateException("The API base URL setting is not set")
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            if (apiKey != null) {
                request.header("Authorization", "ApiKey ${apiKey.username}:${apiKey.token}")
            }
            val response = chain.proceed(request.build())
            // The signed-in account's key is refused: the screen in front asks for the master password again.
            if (isAccountKey && response.code == 401) SharedStateHolder.getInstance().post(UnauthorizedApiResponseEvent())
            response
        }.build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(SyncRestInterface::class.java)
    }

    companion object {
        /** The preference that holds the cloud API's base URL, e.g. http://127.0.0.1:8080/. */
        const val API_BASE_URL_KEY = "api_base_url"
    }
}
