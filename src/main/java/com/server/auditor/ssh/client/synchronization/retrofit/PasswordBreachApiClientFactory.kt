package com.server.auditor.ssh.client.synchronization.retrofit

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.HaveIBeenPwnedRestInterface
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Builds the client of the breached passwords range service. Its address is the setting
 * [BASE_URL_KEY] of the app's preferences; the answers are plain text.
 */
class PasswordBreachApiClientFactory {

    fun createRegularRestApiClient(): HaveIBeenPwnedRestInterface {
        val baseUrl = TermiusStorage.getInstance().getPreferences().getString(BASE_URL_KEY, null)
            ?: throw IllegalStateException("The password breach service URL setting is not set")
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(object : Converter.Factory() {
                override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
                    if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
            })
            .build()
            .create(HaveIBeenPwnedRestInterface::class.java)
    }

    companion object {
        /** The preference that holds the range service's base URL, e.g. http://127.0.0.1:8080/. */
        const val BASE_URL_KEY = "password_breach_base_url"
    }
}
